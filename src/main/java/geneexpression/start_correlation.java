/*
 * Passes the first three arguments to a new geneModel's start method; with fewer than three it
 * only prints the usage line.
 */
package geneexpression;

public class start_correlation {
	
	public static void main(String[] args) {
		
		if (args.length < 3) {
			
			System.out.println("You forgot some arguments\n correct arguments: Gene_File Subset Iterations");
			
		} else {
			
			geneModel model = new geneModel();
			model.start(args[0], args[1], args[2]);
			
		}
		
	}
	
}
