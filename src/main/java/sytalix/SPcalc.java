/*
 * For each entry of the TF list, computes Spearman's rank correlation against every gene of the
 * gene list in a parallel loop. It then writes a table to ./<folder>.txt: a header of gene names,
 * then one row per TF with its name and correlations. The spearman calls share the matrix field,
 * which calc resets on each call.
 */
package sytalix;

import dataObjects.Genes;
import dataObjects.MatrixColumn;

import quaviRa.BufferedWriter;

import java.util.Vector;

import oblenix.ForParallel;
import oblenix.IterationInterface;

import org.apache.commons.math3.stat.correlation.SpearmansCorrelation;

public class SPcalc {

	final String folder;
	
	Vector <MatrixColumn> matrix;
	
	public SPcalc(String folder) {
		
		this.folder = folder;

	}
	
	public void calc(final Genes geneList, final Genes tfList) {
		
		
		System.out.println("start the shit" + geneList.getGeneListSize());
		System.out.println("start the shit" + tfList.getGeneListSize());
		matrix = new Vector<MatrixColumn>();		
		 		

		ForParallel pfor = new ForParallel(0, tfList.getGeneListSize());
		pfor.loop(new IterationInterface() {
			
			@Override
			public void iteration(int y) {
				spearman(geneList, tfList, y);				
			}
		});
		
		System.out.println("./" + folder + ".txt");
		
		BufferedWriter writer = new BufferedWriter("./" + folder + ".txt");
		
		StringBuilder buildmeup = new StringBuilder();
		
		// The header has no cell above the TF-name column, so each data row has one more field
		// than this line.
		for (int i = 0; i < geneList.getGeneListSize(); i++) {
			
			buildmeup.append(geneList.getGene(i).getName() + "\t");
			
		}
		
		buildmeup.append("\n");
		
		writer.writer(buildmeup.toString());
		
		// Rows follow the order in which columns were added to matrix; each field, including the
		// last, ends with a tab.
		for (int k = 0; k < matrix.size(); k++) {
			
			buildmeup = new StringBuilder();
			
			buildmeup.append(matrix.get(k).column + "\t");
			
			for (int i = 0; i < matrix.get(k).columnValues.size(); i++) {
				
				buildmeup.append(matrix.get(k).columnValues.get(i) + "\t");
				
			}
			
			buildmeup.append("\n");
			
			writer.writer(buildmeup.toString());
			
		}
		writer.close();
		
		System.out.println("Shit is done");
		
	}
	
	/**
	 * Correlates TF i with every gene in gene-list order; both value arrays must have equal
	 * length, or SpearmansCorrelation throws.
	 */
	private void spearman(Genes geneList, Genes tfList, int i) {
		
		SpearmansCorrelation sp = new SpearmansCorrelation();
		
		MatrixColumn col = new MatrixColumn();
		
		col.column = tfList.getGene(i).getName();
		
		double[] geneA = new double[tfList.getGene(i).getList().size()];
		
		for (int k = 0; k < tfList.getGene(i).getList().size(); k++) {
			geneA[k] = tfList.getGene(i).getExp(k);
		}
		
		for ( int j = 0; j < geneList.getGeneListSize(); j++) {
			
			double[] geneB = new double[geneList.getGene(j).getList().size()];
			
			for (int k = 0; k < geneList.getGene(j).getList().size(); k++) {
				geneB[k] = geneList.getGene(j).getExp(k);
			}
			
			double overAllCorr = sp.correlation(geneA, geneB);
			
			col.columnValues.add(overAllCorr);
			
		}
		
		matrix.add(col);
		
	}
	
}
