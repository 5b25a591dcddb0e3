/*
 * Exposes UncheckedFilterReader.h as a raw IOSupplier bound to one reader: get forwards that
 * reader and returns h's result as Object, and asSupplier delegates to IoSupplierAdapters.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterReader;

/**
 * {@code UncheckedFilterReader} supplier adapter.
 */
public final class UncheckedFilterReaderStateSupplier implements IOSupplier {

	public final UncheckedFilterReader	reader;

	public UncheckedFilterReaderStateSupplier(final UncheckedFilterReader reader) {
		this.reader = reader;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	/**
	 * Every get calls h afresh, so callers who need a stable value must keep the first result
	 * themselves.
	 */
	@Override
	public final Object get() {
		return UncheckedFilterReader.h(reader);
	}
}
