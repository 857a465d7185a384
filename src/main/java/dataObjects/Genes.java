/*
 * Keeps Gene objects in insertion order for lookup by index; adding the same gene twice stores two
 * entries.
 */
package dataObjects;

import java.util.ArrayList;

public class Genes {

	private ArrayList<Gene> geneList = new ArrayList<Gene>();
	
	public void addGene(Gene gene) {
		this.geneList.add(gene);
	}
	
	public Gene getGene(int i) {
		return this.geneList.get(i);
	}
	
	public int getGeneListSize() {
		return this.geneList.size();
	}
	
}
