/*
 * Reads a thread count from the first argument and passes it, with the remaining arguments as file
 * paths, to CalcWTO.startCalculation; fewer than two arguments only print usage.
 */
package wto;

import java.util.ArrayList;
import java.util.Arrays;

public class start_wto {
	
	public static void main(String[] args) {
		
		if (args.length < 2) {
			
			System.out.println("You forgot some arguments\n correct arguments: Threads File [File ...]");
			
		} else {
			
			CalcWTO wto = new CalcWTO();
			wto.startCalculation(new ArrayList<String>(Arrays.asList(args).subList(1, args.length)), Integer.parseInt(args[0]));
			
		}
		
	}
	
}
