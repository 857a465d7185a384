/*
 * Holds one named gene with its expression values in sample order, appended one at a time and read
 * back by index or as a whole list.
 */
package dataObjects;

import java.util.ArrayList;

public class Gene {

	private String name;
	private ArrayList<Double> expression = new ArrayList<Double>();
	
	public Gene(String GeneName) {
		this.name = GeneName;
	}
	
	public void addExpression(Double exp) {
		this.expression.add(exp);
	}

	public Double getExp(int i) {
		return this.expression.get(i);
	}
	
	public ArrayList<Double> getList() {
		return this.expression;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Double> getClonedList() {
		// Shallow copy: a new list holding the same Double objects.
		return (ArrayList<Double>) this.expression.clone();
	}
	
	public int getExpSize() {
		return this.expression.size();
	}
	
	public void removeExp(int i) {
		this.expression.remove(i);
	}
	
	public String getName() {
		return name;
	}
}
