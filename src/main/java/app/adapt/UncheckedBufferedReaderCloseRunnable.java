/*
 * Wraps an UncheckedBufferedReader as a raw IORunnable. run forwards the stored reader to the
 * static UncheckedBufferedReader.h, and asRunnable hands this instance to IoRunnableAdapters.
 */
package app.adapt;

import defaults.IoRunnableAdapters;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

@SuppressWarnings("javadoc")
public final class UncheckedBufferedReaderCloseRunnable implements IORunnable {

	public final UncheckedBufferedReader	reader;

	public UncheckedBufferedReaderCloseRunnable(final UncheckedBufferedReader reader) {
		this.reader = reader;
	}

	@Override
	public Runnable asRunnable() {
		return IoRunnableAdapters.asRunnable(this);
	}

	/**
	 * Nothing guards against repeat calls; each run invokes h again on the same reader.
	 */
	@Override
	public final void run() {
		UncheckedBufferedReader.h(reader);
	}
}
