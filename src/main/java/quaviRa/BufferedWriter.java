/*
 * Wraps a FileWriter at the given path, replacing any existing file; failures in opening, writing
 * or closing are printed, never thrown.
 */
package quaviRa;

import java.io.FileWriter;

public class BufferedWriter {

	private FileWriter writer = null;

	public BufferedWriter(String pfad) {
		try {
			writer = new FileWriter(pfad);
		} catch (Exception e) {
			System.out.println(pfad);
			e.printStackTrace();
		}
	}

	public void writer(String text) {
		try {
			writer.write(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void close() {
		try {
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
