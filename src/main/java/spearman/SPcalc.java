/*
 * Runs a set number of rounds, and each round draws a random subset of genes. Each drawn gene is
 * correlated with every gene of the full list using Spearman's rank correlation, in a parallel
 * loop. The results of each round go to a file named after the round index. The spearman calls of
 * a round share the matrix field, which calc resets at the start of each round and reads after the
 * parallel loop returns.
 */
package spearman;

import dataObjects.Genes;
import dataObjects.MatrixColumn;

import quaviRa.BufferGzip;

import java.util.Random;
import java.util.Vector;

import oblenix.ForParallel;
import oblenix.IterationInterface;

import org.apache.commons.math3.stat.correlation.SpearmansCorrelation;

public class SPcalc {

	final String folder;
	final int randompicks;
	final Integer iteration;
	
	/**
	 * Shared by all spearman calls of a round; Vector's add is synchronized.
	 */
	Vector <MatrixColumn> matrix;
	
	public SPcalc(String folder, Integer subset, Integer iteration) {
		
		this.folder = folder;
		this.randompicks = subset;
		this.iteration = iteration;
		
	}
	
	public void calc(final Genes geneList) {
		
		System.out.println("start the shit" + geneList.getGeneListSize());
		
		for (int j = 0; j < iteration; j++) {
						
			matrix = new Vector<MatrixColumn>();		
			
			final Genes randomSubSet = new Genes();
						
			final int run = j;
			
			for (int i = 0; i < this.randompicks; i++) {
				
				// Drawing is with replacement, so a gene can be picked more than once and appear
				// as several columns.
				int randInt = randInt(0, geneList.getGeneListSize() - 1);
				randomSubSet.addGene(geneList.getGene(randInt));
				
			}
			
			System.out.println(randomSubSet.getGeneListSize());
			
			ForParallel pfor = new ForParallel(0, randomSubSet.getGeneListSize());
			pfor.loop(new IterationInterface() {
				
				@Override
				public void iteration(int y) {
					spearman(geneList, randomSubSet, y, run);				
				}
			});
			
			BufferGzip writer = new BufferGzip("./" + folder + "/" + run + ".txt");
			
			StringBuilder buildmeup = new StringBuilder();
				
			// Writes the matrix transposed: one line per full-list gene, with one tab-terminated
			// value per column in the order the columns were added. Needs at least one column, so
			// randompicks must be positive.
			for (int k = 0; k < matrix.get(0).columnValues.size(); k++) {
				
				for (int i = 0; i < matrix.size(); i++) {
					
					buildmeup.append(matrix.get(i).columnValues.get(k) + "\t");
					
				} buildmeup.append("\n");
				
			}
												
			writer.writer(buildmeup.toString());
			writer.close();
			
			System.out.println("Shit is done for " + j);
			
		}
		
	}
	
    /**
     * Returns a value in [min, max] inclusive; for randInt(0, 9), nextInt(10) yields 0 to 9.
     */
    public int randInt(int min, int max) {

	    Random rand = new Random();

	    int randomNum = rand.nextInt((max - min) + 1) + min;

	    return randomNum;
	}
	
	/**
	 * Correlates subset gene i with every gene of the full list, in list order, and appends the
	 * filled column to the shared matrix.
	 */
	private void spearman(Genes geneList, Genes randomSubSet, int i, int run) {
		
		SpearmansCorrelation sp = new SpearmansCorrelation();
		
		MatrixColumn col = new MatrixColumn();
		
		col.column = randomSubSet.getGene(i).getName();
		
		double[] geneA = new double[randomSubSet.getGene(i).getList().size()];
		
		for (int k = 0; k < randomSubSet.getGene(i).getList().size(); k++) {
			geneA[k] = randomSubSet.getGene(i).getExp(k);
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
