/*
 * Command-line entry: with at least two arguments, runs the correlation on the named TF file and
 * gene file.
 */
package sytalix;

public class start_correlation {
	
	public static void main(String[] args) {
		
		if (args.length < 2) {
			
			System.out.println("You forgot some arguments\n correct arguments: TF_File Gene_File");
			
		} else {
			
			geneModel model = new geneModel();
			model.start(args[0], args[1]);
			
		}
		
	}
	
}
