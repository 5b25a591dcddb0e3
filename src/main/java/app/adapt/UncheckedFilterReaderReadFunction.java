/*
 * Binds an UncheckedFilterReader to a three-argument IOTriFunction: apply casts to char[], Integer
 * and Integer and passes them unchanged, in order, to UncheckedFilterReader.g. andThen is produced
 * by IoTriFunctionAdapters.
 */
package app.adapt;

import defaults.IoTriFunctionAdapters;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterReader;

/**
 * {@code UncheckedFilterReader} adapter taking a char array and two integers.
 */
public final class UncheckedFilterReaderReadFunction implements IOTriFunction {

	public final UncheckedFilterReader	reader;

	public UncheckedFilterReaderReadFunction(final UncheckedFilterReader reader) {
		this.reader = reader;
	}

	@Override
	public IOTriFunction andThen(final IOFunction after) {
		return IoTriFunctionAdapters.andThen(this, after);
	}

	/**
	 * For example, apply(cbuf, 0, 16) becomes g(reader, cbuf, 0, 16); putting a Long such as 16L
	 * in either integer slot fails its cast.
	 */
	@Override
	public final Object apply(final Object t, final Object u, final Object v) {
		return UncheckedFilterReader.g(reader, (char[]) t, (Integer) u, (Integer) v);
	}
}
