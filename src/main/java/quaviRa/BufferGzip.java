/*
 * Writes text through a buffered writer into a gzip-compressed file at the given path; close
 * flushes the buffer and finishes the gzip stream.
 */
package quaviRa;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.GZIPOutputStream;

public class BufferGzip {

	private java.io.BufferedWriter writer = null;

	public BufferGzip(String pfad) {
		// If opening fails, the path and stack trace are printed and writer stays null.
		try {
			writer = new java.io.BufferedWriter(new OutputStreamWriter(
					new GZIPOutputStream(new FileOutputStream(pfad))));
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
