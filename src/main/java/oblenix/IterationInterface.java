package oblenix;

/**
 * Different i may run concurrently, so shared state written here needs thread-safe access.
 */
public interface IterationInterface {

	/**
	 * Defines the Code which should be processed in the parallel for loop.
	 *
	 * @param i the number of the current iteration.
	 */
	public void iteration(int i);

}
