/*
 * Adapts an UncheckedFilterInputStream to a raw IORunnable whose run forwards the stored stream to
 * UncheckedFilterInputStream.d. asRunnable delegates to IoRunnableAdapters.
 */
package app.adapt;

import defaults.IoRunnableAdapters;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterInputStream;

/**
 * {@code UncheckedFilterInputStream} runnable adapter.
 */
public final class UncheckedFilterInputStreamCloseRunnable implements IORunnable {

	public final UncheckedFilterInputStream	stream;

	public UncheckedFilterInputStreamCloseRunnable(final UncheckedFilterInputStream stream) {
		this.stream = stream;
	}

	@Override
	public Runnable asRunnable() {
		return IoRunnableAdapters.asRunnable(this);
	}

	/**
	 * Repeated runs are not guarded here; each one calls d on the same stream.
	 */
	@Override
	public final void run() {
		UncheckedFilterInputStream.d(stream);
	}
}
