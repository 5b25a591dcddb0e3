/*
 * Adapts an UncheckedFilterInputStream to a raw IORunnable. run forwards the stored stream to
 * UncheckedFilterInputStream.c, and asRunnable delegates to IoRunnableAdapters.
 */
package app.adapt;

import defaults.IoRunnableAdapters;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterInputStream;

/**
 * {@code UncheckedFilterInputStream} runnable adapter.
 */
public final class UncheckedFilterInputStreamResetRunnable implements IORunnable {

	/**
	 * Fixed when constructed and exposed publicly; a null is kept as is and handed to c on every
	 * run.
	 */
	public final UncheckedFilterInputStream	stream;

	public UncheckedFilterInputStreamResetRunnable(final UncheckedFilterInputStream stream) {
		this.stream = stream;
	}

	@Override
	public Runnable asRunnable() {
		return IoRunnableAdapters.asRunnable(this);
	}

	@Override
	public final void run() {
		UncheckedFilterInputStream.c(stream);
	}
}
