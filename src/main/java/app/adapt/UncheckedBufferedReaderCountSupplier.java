/*
 * Exposes UncheckedBufferedReader.c as a raw IOSupplier bound to one reader; get returns c's
 * result as an Object, so callers cast it.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

@SuppressWarnings("javadoc")
public final class UncheckedBufferedReaderCountSupplier implements IOSupplier {

	/**
	 * Fixed at construction; a null reader is not rejected here and reaches c on each get.
	 */
	public final UncheckedBufferedReader	reader;

	public UncheckedBufferedReaderCountSupplier(final UncheckedBufferedReader reader) {
		this.reader = reader;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	@Override
	public final Object get() {
		return UncheckedBufferedReader.c(reader);
	}
}
