/*
 * One labelled column of numbers; callers set the label and append values directly.
 */
package dataObjects;

import java.util.ArrayList;

public class MatrixColumn {

	public MatrixColumn() {
	}
	
	public String column;
	public ArrayList<Double> columnValues = new ArrayList<Double>();
	
}
