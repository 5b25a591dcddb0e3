/*
 * Wraps a SequenceReader as a raw IOSupplier. Each get passes the stored reader to the static
 * SequenceReader.a and returns its result as an untyped Object, so callers must cast it.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.SequenceReader;

@SuppressWarnings("javadoc")
public final class SequenceReaderSupplier implements IOSupplier {

	/**
	 * Assigned once in the constructor with no null check, so a null here is forwarded to
	 * SequenceReader.a on every get.
	 */
	public final SequenceReader	reader;

	public SequenceReaderSupplier(final SequenceReader reader) {
		this.reader = reader;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	@Override
	public final Object get() {
		return SequenceReader.a(reader);
	}
}
