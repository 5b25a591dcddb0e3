/*
 * Binds an UncheckedBufferedReader to a three-argument IOTriFunction: apply casts its arguments to
 * char[], Integer and Integer and forwards them in that order to UncheckedBufferedReader.j, and
 * andThen defers to IoTriFunctionAdapters.
 */
package app.adapt;

import defaults.IoTriFunctionAdapters;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedBufferedReader;

/**
 * {@code UncheckedBufferedReader} adapter taking a char array and two integers.
 */
public final class UncheckedBufferedReaderReadFunction implements IOTriFunction {

	public final UncheckedBufferedReader	reader;

	public UncheckedBufferedReaderReadFunction(final UncheckedBufferedReader reader) {
		this.reader = reader;
	}

	@Override
	public IOTriFunction andThen(final IOFunction after) {
		return IoTriFunctionAdapters.andThen(this, after);
	}

	/**
	 * Argument order is kept as given, so apply(buf, 0, 8) calls j(reader, buf, 0, 8), while
	 * apply(buf, 0L, 8) fails the second cast with ClassCastException.
	 */
	@Override
	public final Object apply(final Object t, final Object u, final Object v) {
		return UncheckedBufferedReader.j(reader, (char[]) t, (Integer) u, (Integer) v);
	}
}
