/*
 * Reads, for each input file, a tab-separated matrix of transcription factor (TF) weights on
 * genes, computes a pairwise overlap score for every pair of TFs, and writes the score matrix and
 * a 20-bin histogram next to the input. For each file, startCalculation calls readData, zeroes
 * self-regulation, builds TV, multiplies the matrix by its transpose into c, sums absolute row
 * weights, and then calls calcWTO for each pair. Every intermediate matrix lives in a shared field
 * and is replaced file by file.
 */
package wto;

import quaviRa.BufferGzip;
import quaviRa.Reader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class CalcWTO {
	/**
	 * Transpose of TFvsGene (genes by TFs). It is needed only as the right operand of the product
	 * and is released afterwards.
	 */
	double[][] GenevsTF;
	double[][] TFvsGene;

	ArrayList<String> tf;
	ArrayList<String> gene;
	/**
	 * TF-by-TF product of TFvsGene and its transpose, which gives the shared-target term of the
	 * score.
	 */
	double[][] c;
	double[][] w;
	/**
	 * Direct weight of one TF on the gene entry of another TF, with a zero diagonal.
	 */
	double[][] TV;
	double[] k_sum;

	// observed WTO range and histogram of the WTO values
	double min = Double.MAX_VALUE;
	double max = Double.MIN_NORMAL;
	int[] bins = new int[20];

	int tfa = 0;
	private int tfb = 0;

	public void startCalculation(ArrayList<String> files, int threads) {
		// iterate over filenames
		for (int i = 0; i < files.size(); i++) {
			// Bins are cleared for each file, while min and max keep accumulating across files.
			Arrays.fill(bins, 0);

			// read the data
			readData(files.get(i));

			// removes regulations of a transcription factor onto it self
			TV = new double[TFvsGene.length][TFvsGene.length];
			ArrayList<Integer> positions = new ArrayList<Integer>();
			for (int j = 0; j < tf.size(); j++) {
				// find the position in the array of the TF
				String tfname = tf.get(j);
				// Every TF name must appear in the header, otherwise indexOf returns -1 and the
				// next line throws ArrayIndexOutOfBoundsException.
				int posi = gene.indexOf(tfname);
				positions.add(posi);
				// Zeroing happens before the product and the row sums, so neither of them counts
				// self-edges.
				TFvsGene[j][posi] = 0.0;
				GenevsTF[posi][j] = 0.0;
			}

			// set TV
			for (int j = 0; j < TFvsGene.length; j++) {
				for (int k = 0; k < TFvsGene.length; k++) {
					if (j == k) {
						TV[j][k] = 0.0;
					} else {
						// Entry j,k is the weight of TF j on the gene that is TF k.
						TV[j][k] = TFvsGene[j][positions.get(k)];
					}
				}
			}

			MatrixMultiplication mult = new MatrixMultiplication();
			// c was sized TFs by TFs in readData and is filled in place.
			c = mult.threadedMatrixMultiply(TFvsGene, GenevsTF,
					c, threads);
			GenevsTF = null;
			System.gc();

			k_sum = new double[TV.length];
			for (int j = 0; j < TV.length; j++) {
				k_sum[j] = sumUp(j);
			}

			w = new double[TV.length][TV.length];
			for (int j = 0; j < c.length; j++) {
				for (int k = 0; k < c.length; k++) {
					w[j][k] = calcWTO(j, k);
				}
			}

			// put wto values in the bins
			for (int j = 0; j < w.length; j++) {
				for (int k = 0; k < w.length; k++) {

					if (w[j][k] < 0.0) {
						// Example: -0.35 gives floor(-3.5)+10 = 6, the -0.4_-0.3 bin, and 0.35
						// gives 3+10 = 13, the 0.3_0.4 bin.
						bins[(int) Math.floor(w[j][k] * 10) + 10]++;
					}
					if (w[j][k] > 0.0) {
						// Exactly 1.0 would give index 20, so it is put into the top bin 19
						// instead. Exact zeros fall into no bin.
						if (w[j][k] == 1.0) {
							bins[(int) Math.floor(w[j][k] * 10) + 9]++;
						} else {
							bins[(int) Math.floor(w[j][k] * 10) + 10]++;
						}
					}
				}
			}

			writeWTO(files.get(i));
			writeBins(files.get(i));
		}
	}

	/**
	 * Example: c=0.5, TV=0.2, k_sum 2 and 1 give 0.7/(1+1-0.2) ≈ 0.389. Each call also widens the
	 * min and max fields.
	 */
	private double calcWTO(int i, int j) {
		double wto1 = (c[i][j] + TV[i][j])
				/ (Math.min(k_sum[i], k_sum[j]) + 1.0 - Math.abs(TV[i][j]));

		if (wto1 < min) {
			min = wto1;
		}
		if (wto1 > max) {
			max = wto1;
		}

		return wto1;
	}

	/**
	 * Computes k_sum for row j: the sum of the absolute weights in that TF row, after
	 * self-regulation was zeroed.
	 */
	private double sumUp(int j) {
		double sum = 0.0;
		for (double add : TFvsGene[j]) {
			sum += Math.abs(add);
		}
		return sum;
	}

	public void readData(String file) {
		Reader read = new Reader();

		ArrayList<String> table = read.readFile(file);

		// The first line lists the gene names. Each later line is a TF name followed by its
		// weights in header order.
		String[] line = table.get(0).split("\t");

		System.out.println("Genes: " + line.length);
		System.out.println("TF: " + (table.size() - 1));

		// store the tf and the genes in two different arrays
		tf = new ArrayList<String>();
		gene = new ArrayList<String>();
		GenevsTF = new double[line.length][table.size() - 1];
		TFvsGene = new double[table.size() - 1][line.length];
		c = new double[table.size() - 1][table.size() - 1];

		// read genes from the header line
		for (String name : line) {
			gene.add(name);
		}

		// read matrix
		for (int i = 1; i < table.size(); i++) {
			line = table.get(i).split("\t");

			tf.add(line[0]);

			for (int j = 1; j < line.length; j++) {
				// Field j maps to gene j-1 because the leading TF name is skipped, and both
				// orientations are filled at once.
				GenevsTF[j - 1][i - 1] = Double.parseDouble(line[j]);
				TFvsGene[i - 1][j - 1] = Double.parseDouble(line[j]);
			}
		}
	}

	/**
	 * Normalize a value to a defined range
	 */
	public double normalize(double x, double dmin, double dmax, double normL,
			double normH) {
		// Example: x=5 on 0..10 mapped to -1..1 gives 0.5*2-1 = 0. If dmax equals dmin, the result
		// is NaN or infinite.
		return ((x - dmin) / (dmax - dmin)) * (normH - normL) + normL;
	}

	/**
	 * Write the WTO matrix to the input path with the ".wto" suffix
	 * 
	 * @param path
	 *            input filename
	 */
	private void writeWTO(String path) {
		BufferGzip writer = new BufferGzip(path + ".wto");
		StringBuilder buildmeup = new StringBuilder();

		for (String name : tf) {
			buildmeup.append(name + "\t");
		}
		buildmeup.append("\n");
		writer.writer(buildmeup.toString());

		System.out.println("W0 " + w[0].length);
		System.out.println("W " + w.length);
		for (int i = 0; i < w[0].length; i++) {
			buildmeup = new StringBuilder();

			buildmeup.append(tf.get(i) + "\t");
			for (int j = 0; j < w.length; j++) {
				// Locale.ENGLISH keeps the decimal point a dot. Each score gets six decimals and a
				// trailing tab.
				buildmeup.append(String.format(Locale.ENGLISH, "%1.6f", w[i][j])
						+ "\t");
			}
			buildmeup.append("\n");
			writer.writer(buildmeup.toString());
		}

		writer.close();
	}

	private void writeBins(String path) {
		BufferGzip writer = new BufferGzip(path + ".bins");
		StringBuilder buildmeup = new StringBuilder();

		// Labels run from -1.0_-0.9 at index 0 to 0.9_1.0 at index 19, matching the index
		// arithmetic above.
		double bin = -10;
		for (int i = 0; i < bins.length; i++) {
			buildmeup
					.append((bin / 10) + "_" + (((bin + 1) / 10) + "\t"));

			buildmeup.append(bins[i] + "\n");
			bin++;
		}

		writer.writer(buildmeup.toString());
		writer.close();

		System.out.println("Shit is done for " + path);
	}

}
