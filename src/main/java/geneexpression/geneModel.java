/*
 * Reads a tab-separated expression table and shuffles each sample column. It then rebuilds one
 * Gene per row from the shuffled columns and passes them to the Spearman calculator. readData
 * fills geneNames and expvalues, which are appended to and never cleared.
 */
package geneexpression;

import dataObjects.Gene;
import dataObjects.Genes;

import quaviRa.Reader;

import java.util.ArrayList;
import java.util.Collections;

import spearman.SPcalc;

public class geneModel {

	public Genes geneList = new Genes();
	
	ArrayList<String> geneNames = new ArrayList<String>(); 
	ArrayList<ArrayList<Double>> expvalues = new ArrayList<ArrayList<Double>>();
	
	public void start(String file, String subset, String iteration) {
		
		this.readData(file);
		
		// Each column is shuffled on its own, so afterwards a gene's row mixes values from
		// different original rows.
		for (ArrayList<Double> genes : this.expvalues) {
			Collections.shuffle(genes);
		}
		
		for (String name : this.geneNames) {
			System.out.println(name);
		}
		
		for (int i = 0; i < this.geneNames.size(); i ++) {
			
			Gene temp = new Gene(this.geneNames.get(i));
			
			for (int j = 0; j < this.expvalues.size(); j++) {
				temp.addExpression(this.expvalues.get(j).get(i));
			}
			
			this.geneList.addGene(temp);
		}
	
		SPcalc sp = new SPcalc(file, Integer.parseInt(subset), Integer.parseInt(iteration));
		sp.calc(this.geneList);
	}
	
	public void readData(String file) {
		
		Reader read = new Reader();
		
		ArrayList<String> table = read.readFile("./data/" + file);
		
		String[] line = table.get(0).split("\t");
		
		for (int i = 0; i < line.length; i ++) {
			expvalues.add(new ArrayList<Double>());
		}
		
		for (int i = 1; i < table.size(); i ++) {
			
			line = table.get(i).split("\t");
			
			this.geneNames.add(line[0]);
			
			// Field j goes to list j-1, so each row needs one more field than the header for every
			// list to get one value per gene.
			for (int j = 1; j < line.length; j ++) {
				expvalues.get(j-1).add(Double.parseDouble(line[j]));
			}
			
		}
		
	}
	
}
