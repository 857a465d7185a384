/*
 * Runs the gene correlation entry point on a table of five genes over four samples in
 * data/model.txt, once without the iteration count and once with a subset of 3 and 2 iterations,
 * then reads back each iteration's gzip output.
 */
package geneexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class start_correlationTest {

	@Test
	public void writesOneGzipTableOfCorrelationsPerIteration() throws Exception {
		new File("data").mkdirs();
		// The output directory takes the gene file's name, and stale results are deleted so only
		// this run's files can pass the checks.
		new File("model.txt").mkdirs();
		new File("model.txt/0.txt").delete();
		new File("model.txt/1.txt").delete();
		Files.writeString(Paths.get("data/model.txt"), "s1\ts2\ts3\ts4\n"
				+ "a\t1\t2\t3\t4\nb\t8\t6\t7\t5\nc\t0.3\t0.1\t0.4\t0.2\nd\t10\t40\t20\t30\ne\t5\t9\t2\t7\n");

		start_correlation.main(new String[] { "model.txt", "3" });
		// With only two arguments main prints usage and returns, so nothing is written.
		assertEquals(0, new File("model.txt").list().length);

		start_correlation.main(new String[] { "model.txt", "3", "2" });

		for (int run = 0; run < 2; run++) {
			String[] lines = new String(new GZIPInputStream(Files.newInputStream(
					Paths.get("model.txt/" + run + ".txt"))).readAllBytes()).split("\n");
			// One row per input gene (five) and one column per picked gene (three), each value a
			// correlation.
			assertEquals(5, lines.length);
			boolean[] self = new boolean[3];
			for (String line : lines) {
				String[] values = line.split("\t");
				assertEquals(3, values.length);
				for (int k = 0; k < 3; k++) {
					double value = Double.parseDouble(values[k]);
					assertTrue(value >= -1.0 && value <= 1.0);
					self[k] |= value == 1.0;
				}
			}
			// each picked gene meets itself in its own column
			assertTrue(self[0] && self[1] && self[2]);
		}
	}
}
