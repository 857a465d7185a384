/*
 * Reads a TF table and a gene table, both tab-separated files under ./data/ with a header line and
 * rows of a name plus values. It turns each row back into a Gene and hands both collections to
 * SPcalc. Each read method stores its table column by column, and start rebuilds the rows from
 * those columns.
 */
package sytalix;

import dataObjects.Gene;
import dataObjects.Genes;

import quaviRa.Reader;

import java.util.ArrayList;

public class geneModel {

	public Genes geneList = new Genes();
	public Genes tfList = new Genes();
	
	ArrayList<String> TFNames = new ArrayList<String>(); 
	ArrayList<ArrayList<Double>> TFexpvalues = new ArrayList<ArrayList<Double>>();
	
	ArrayList<String> GeneNames = new ArrayList<String>(); 
	ArrayList<ArrayList<Double>> Geneexpvalues = new ArrayList<ArrayList<Double>>();
	
	public void start(String fileTF, String fileGenes) {
		
		this.readTFData(fileTF);
		this.readGeneData(fileGenes);
		
		for (int i = 0; i < this.GeneNames.size(); i ++) {
			
			Gene temp = new Gene(this.GeneNames.get(i));
			
			// Value j of gene i comes from column j at row i; for a row "g1\t0.5\t1.2", g1 gets
			// [0.5, 1.2].
			for (int j = 0; j < this.Geneexpvalues.size(); j++) {
				temp.addExpression(this.Geneexpvalues.get(j).get(i));
			}
			
			this.geneList.addGene(temp);
		}
		
		for (int i = 0; i < this.TFNames.size(); i ++) {
			
			Gene temp = new Gene(this.TFNames.get(i));
			
			for (int j = 0; j < this.TFexpvalues.size(); j++) {
				temp.addExpression(this.TFexpvalues.get(j).get(i));
			}
			
			this.tfList.addGene(temp);
		}
	
		// The TF file name also names the output, written to ./<fileTF>.txt relative to the
		// working directory rather than under ./data/.
		SPcalc sp = new SPcalc(fileTF);
		sp.calc(this.geneList, this.tfList);
	}
	
	public void readTFData(String file) {
		
		Reader read = new Reader();
		
		ArrayList<String> table = read.readFile("./data/" + file);
		
		String[] line = table.get(0).split("\t");
		
		for (int i = 0; i < line.length; i ++) {
			TFexpvalues.add(new ArrayList<Double>());
		}
		
		for (int i = 1; i < table.size(); i ++) {
			
			line = table.get(i).split("\t");
			
			this.TFNames.add(line[0]);
			
			// Field j goes to list j-1, so each row needs one more field than the header.
			for (int j = 1; j < line.length; j ++) {
				TFexpvalues.get(j-1).add(Double.parseDouble(line[j]));
			}
			
		}
		
	}
	
	public void readGeneData(String file) {
		
		Reader read = new Reader();
		
		ArrayList<String> table = read.readFile("./data/" + file);
		
		String[] line = table.get(0).split("\t");
		
		for (int i = 0; i < line.length; i ++) {
			Geneexpvalues.add(new ArrayList<Double>());
		}
		
		for (int i = 1; i < table.size(); i ++) {
			
			line = table.get(i).split("\t");
			
			this.GeneNames.add(line[0]);
			
			for (int j = 1; j < line.length; j ++) {
				Geneexpvalues.get(j-1).add(Double.parseDouble(line[j]));
			}
			
		}
		
	}
	
}
