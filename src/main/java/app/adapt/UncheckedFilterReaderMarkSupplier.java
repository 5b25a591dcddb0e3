/*
 * Wraps an UncheckedFilterReader as a raw IOSupplier: get forwards the stored reader to
 * UncheckedFilterReader.a and returns its result as Object, and asSupplier delegates to
 * IoSupplierAdapters.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterReader;

/**
 * {@code UncheckedFilterReader} supplier adapter.
 */
public final class UncheckedFilterReaderMarkSupplier implements IOSupplier {

	public final UncheckedFilterReader	reader;

	public UncheckedFilterReaderMarkSupplier(final UncheckedFilterReader reader) {
		this.reader = reader;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	/**
	 * No caching: every get makes a new call to a on the same reader.
	 */
	@Override
	public final Object get() {
		return UncheckedFilterReader.a(reader);
	}
}
