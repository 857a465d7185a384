/*
 * Runs the WTO entry point with two threads on two files holding the same correlation table, then
 * checks the gzip-compressed WTO matrix and histogram written for corr.txt.
 */
package wto;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class start_wtoTest {

	@Test
	public void writesTheWTOOfEveryPairOfTFsAndTheirHistogram() throws Exception {
		Files.deleteIfExists(Paths.get("corr.txt.wto"));
		Files.deleteIfExists(Paths.get("corr.txt.bins"));
		// A header of column names, then one row per TF with its correlations to A, B and g; each
		// field ends with a tab. The WTO output keeps only the TF columns.
		String table = "A\tB\tg\t\nA\t1.0\t-0.5\t0.8\t\nB\t-0.5\t1.0\t0.4\t\n";
		Files.writeString(Paths.get("first.txt"), table);
		Files.writeString(Paths.get("corr.txt"), table);

		// the histogram of corr.txt counts its own values only, not those of first.txt
		start_wto.main(new String[] { "2", "first.txt", "corr.txt" });

		// self correlations set to 0: k_A = 1.3, k_B = 0.9, c_AB = 0.8 * 0.4 = 0.32
		// w_AB = (0.32 - 0.5) / (0.9 + 1 - 0.5), w_AA = 0.89 / 2.3, w_BB = 0.41 / 1.9
		assertEquals("A\tB\t\nA\t0.386957\t-0.128571\t\nB\t-0.128571\t0.215789\t\n", unzip("corr.txt.wto"));
		String[] bins = unzip("corr.txt.bins").split("\n");
		// Twenty bins of width 0.1 span -1.0 to 1.0, each labelled low_high.
		assertEquals(20, bins.length);
		assertEquals("-1.0_-0.9\t0", bins[0]);
		// The histogram counts WTO values: w_AB = -0.128571 appears twice, w_BB = 0.215789 and
		// w_AA = 0.386957 once each.
		assertEquals("-0.2_-0.1\t2", bins[8]);
		assertEquals("0.2_0.3\t1", bins[12]);
		assertEquals("0.3_0.4\t1", bins[13]);
		assertEquals("0.9_1.0\t0", bins[19]);
	}

	private String unzip(String path) throws Exception {
		return new String(new GZIPInputStream(Files.newInputStream(Paths.get(path))).readAllBytes());
	}
}
