/*
 * Wraps an UncheckedFilterInputStream as a raw IOSupplier: get passes the stored stream to
 * UncheckedFilterInputStream.g and returns that result as Object. asSupplier hands this instance
 * to IoSupplierAdapters.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterInputStream;

/**
 * {@code UncheckedFilterInputStream} supplier adapter.
 */
public final class UncheckedFilterInputStreamSupplier implements IOSupplier {

	/**
	 * Assigned once with no null check, so a null stream is forwarded to g on every get.
	 */
	public final UncheckedFilterInputStream	stream;

	public UncheckedFilterInputStreamSupplier(final UncheckedFilterInputStream stream) {
		this.stream = stream;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	@Override
	public final Object get() {
		return UncheckedFilterInputStream.g(stream);
	}
}
