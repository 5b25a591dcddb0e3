/*
 * Wraps an UncheckedFilterInputStream so that the raw IOSupplier get forwards the stored stream to
 * UncheckedFilterInputStream.a and returns its result as an untyped Object.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterInputStream;

/**
 * {@code UncheckedFilterInputStream} supplier adapter.
 */
public final class UncheckedFilterInputStreamAvailableSupplier implements IOSupplier {

	public final UncheckedFilterInputStream	stream;

	public UncheckedFilterInputStreamAvailableSupplier(final UncheckedFilterInputStream stream) {
		this.stream = stream;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	/**
	 * Each get makes a fresh call to a and caches nothing, so successive gets can differ if a's
	 * answer depends on stream state.
	 */
	@Override
	public final Object get() {
		return UncheckedFilterInputStream.a(stream);
	}
}
