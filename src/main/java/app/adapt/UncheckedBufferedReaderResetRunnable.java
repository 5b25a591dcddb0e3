/*
 * Wraps an UncheckedBufferedReader as a raw IORunnable. Each run calls the static
 * UncheckedBufferedReader.g on the stored reader, and asRunnable goes through IoRunnableAdapters.
 */
package app.adapt;

import defaults.IoRunnableAdapters;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

@SuppressWarnings("javadoc")
public final class UncheckedBufferedReaderResetRunnable implements IORunnable {

	/**
	 * Set once; a null passed to the constructor is kept and forwarded to g.
	 */
	public final UncheckedBufferedReader	reader;

	public UncheckedBufferedReaderResetRunnable(final UncheckedBufferedReader reader) {
		this.reader = reader;
	}

	@Override
	public Runnable asRunnable() {
		return IoRunnableAdapters.asRunnable(this);
	}

	@Override
	public final void run() {
		UncheckedBufferedReader.g(reader);
	}
}
