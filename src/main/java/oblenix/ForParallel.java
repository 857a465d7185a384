/*
 * Runs a loop body once for each index from start (inclusive) to end (exclusive) on a thread pool
 * sized to the processor count. The indices run concurrently and in no fixed order. If start is
 * not below end, no task is submitted and the pool shuts down at once.
 */
package oblenix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ForParallel {

	final int start;
	final int end;

	public ForParallel(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public void loop(final IterationInterface body) {
		ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		// one task per iteration, returns when all are done
		for (int i = start; i < end; i++) {
			final int iteration = i;
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					body.iteration(iteration);
				}
			};
			executor.execute(runnable);
		}
		try {
			executor.shutdown();
			// Waits at most two days; if interrupted, the method prints a message and returns
			// while submitted tasks may still be running.
			executor.awaitTermination(2, TimeUnit.DAYS);
		} catch (InterruptedException e) {
			System.out.println("Interrupted.");
		}
	}
}
