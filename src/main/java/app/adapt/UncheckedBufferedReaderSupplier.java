/*
 * Gives a raw IOSupplier view of an UncheckedBufferedReader: get passes the stored reader to
 * UncheckedBufferedReader.i and returns that result as Object. asSupplier delegates to
 * IoSupplierAdapters.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

@SuppressWarnings("javadoc")
public final class UncheckedBufferedReaderSupplier implements IOSupplier {

	/**
	 * Not null-checked, so whatever the constructor received is what i sees.
	 */
	public final UncheckedBufferedReader	reader;

	public UncheckedBufferedReaderSupplier(final UncheckedBufferedReader reader) {
		this.reader = reader;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	@Override
	public final Object get() {
		return UncheckedBufferedReader.i(reader);
	}
}
