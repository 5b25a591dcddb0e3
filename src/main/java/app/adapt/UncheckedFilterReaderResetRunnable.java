/*
 * Adapts an UncheckedFilterReader to a raw IORunnable whose run calls UncheckedFilterReader.b on
 * the stored reader. asRunnable goes through IoRunnableAdapters.
 */
package app.adapt;

import defaults.IoRunnableAdapters;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

/**
 * {@code UncheckedFilterReader} runnable adapter.
 */
public final class UncheckedFilterReaderResetRunnable implements IORunnable {

	/**
	 * Set once in the constructor; a null reader is kept and passed to b.
	 */
	public final UncheckedFilterReader	reader;

	public UncheckedFilterReaderResetRunnable(final UncheckedFilterReader reader) {
		this.reader = reader;
	}

	@Override
	public Runnable asRunnable() {
		return IoRunnableAdapters.asRunnable(this);
	}

	@Override
	public final void run() {
		UncheckedFilterReader.b(reader);
	}
}
