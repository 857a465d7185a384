/*
 * Runs the TF correlation entry point with two input tables in data/ and reads back the result
 * table, written to the working directory under the TF file name plus ".txt". A second test checks
 * that a missing argument only prints the usage text.
 */
package sytalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class start_correlationTest {

	@Test
	public void writesTheCorrelationOfEveryTFWithEveryGene() throws Exception {
		new File("data").mkdirs();
		// Remove a previous result so the assertions only see this run's output.
		new File("tf.txt.txt").delete();
		Files.writeString(Paths.get("data/tf.txt"), "s1\ts2\ts3\ts4\nt\t1\t2\t3\t4\nu\t4\t3\t2\t1\n");
		Files.writeString(Paths.get("data/gene.txt"), "s1\ts2\ts3\ts4\ng\t1\t3\t2\t4\nt\t1\t2\t3\t4\n");

		start_correlation.main(new String[] { "tf.txt", "gene.txt" });

		// ranks of g against t differ by 0 1 1 0: 1 - 6 * 2 / (4 * 15) = 0.8
		List<String> lines = Files.readAllLines(Paths.get("tf.txt.txt"));
		assertEquals(3, lines.size());
		// The header lists the genes of gene.txt in their order, and every field, values included,
		// ends with a tab.
		assertEquals("g\tt\t", lines.get(0));
		assertTrue(lines.contains("t\t0.8\t1.0\t"));
		// u is t reversed: its ranks against g differ by 3 0 0 3, giving 1 - 6 * 18 / 60 = -0.8,
		// and against t -1.0.
		assertTrue(lines.contains("u\t-0.8\t-1.0\t"));
	}

	@Test
	public void printsTheUsageWhenAnArgumentIsMissing() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			start_correlation.main(new String[] { "missing.txt" });
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("correct arguments: TF_File Gene_File"));
		// With one argument no result file is created.
		assertFalse(new File("missing.txt.txt").exists());
	}
}
