/*
 * Loads a whole text file into memory as a list of lines with terminators stripped.
 */
package quaviRa;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class Reader {

	public ArrayList<String> readFile(String pfad) {
		
		ArrayList<String> lines = new ArrayList<String>();
		
		BufferedReader reader = null;
		
		String line = null;
		
		try {
			reader = new BufferedReader(new FileReader(pfad));
			
			line = reader.readLine();
			
			while (line != null){
				
				lines.add(line);
				
				line = reader.readLine();
			  }
		} catch (Exception e) {
			// On failure the lines read so far are still returned; a file that cannot be opened
			// gives an empty list.
			System.out.println(line);
			e.printStackTrace();
		}
		finally{
			if (reader != null){
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return lines;
	}
	
}
