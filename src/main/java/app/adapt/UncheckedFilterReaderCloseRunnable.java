/*
 * Adapts an UncheckedFilterReader to a raw IORunnable. run forwards the stored reader to
 * UncheckedFilterReader.d, and asRunnable goes through IoRunnableAdapters.
 */
package app.adapt;

import defaults.IoRunnableAdapters;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

/**
 * {@code UncheckedFilterReader} runnable adapter.
 */
public final class UncheckedFilterReaderCloseRunnable implements IORunnable {

	public final UncheckedFilterReader	reader;

	public UncheckedFilterReaderCloseRunnable(final UncheckedFilterReader reader) {
		this.reader = reader;
	}

	@Override
	public Runnable asRunnable() {
		return IoRunnableAdapters.asRunnable(this);
	}

	/**
	 * Each call repeats d on the same reader; nothing records that run has already happened.
	 */
	@Override
	public final void run() {
		UncheckedFilterReader.d(reader);
	}
}
