/*
 * Multiplies an m-by-n matrix by an n-by-p matrix on a fixed thread pool and writes into a
 * caller-supplied m-by-p result. Each task owns a separate block of result columns, so no two
 * tasks write the same cell.
 */
package wto;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class MatrixMultiplication {

	public double[][] threadedMatrixMultiply(
			final double[][] a,
			final double[][] b,
			final double[][] c,
			int numTasks) {
		// multiply a m-by-n matrix with an n-by-p matrix.
		final int m = a.length;
		final int n = b.length;

		final int p = b[0].length;
		ExecutorService executor = Executors.newFixedThreadPool(numTasks);
		int interval = numTasks;
		int end = p;
		// Example: p=10 and numTasks=4 give size 3 and blocks [7,10), [4,7), [1,4), [0,1). With
		// p=2, later blocks become empty once end drops to 0.
		int size = (int) Math.ceil(p * 1.0 / numTasks);
		// each task computes a block of columns, starting from the last one
		while (interval > 0) {
			final int toO = end;
			final int fromO = Math.max(0, end - size);
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					// Copying the column of b into Bcolj gives contiguous reads in the inner loop.
					double[] Bcolj = new double[n];
					for (int j = fromO; j < toO; j++) {
						for (int k = 0; k < n; k++)
							Bcolj[k] = b[k][j];
						for (int i = 0; i < m; i++) {
							double[] Arowi = a[i];
							double s = 0;
							for (int k = 0; k < n; k++)
								s += Arowi[k] * Bcolj[k];
							c[i][j] = s;
						}
					}
				}
			};
			executor.execute(runnable);
			interval--;
			end -= size;
		}
		try {
			executor.shutdown();
			// Waiting here ensures c is fully written before it is returned, unless the wait is
			// interrupted or times out.
			executor.awaitTermination(2, TimeUnit.DAYS);
		} catch (InterruptedException e) {
			System.out.println("Interrupted.");
		}
		return c;
	}
}
