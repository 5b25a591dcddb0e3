/*
 * Binds an UncheckedFilterInputStream to a three-argument IOTriFunction: apply casts to byte[],
 * Integer and Integer and passes them in the same order to UncheckedFilterInputStream.h, while
 * andThen is built by IoTriFunctionAdapters.
 */
package app.adapt;

import defaults.IoTriFunctionAdapters;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterInputStream;

/**
 * {@code UncheckedFilterInputStream} adapter taking a byte array and two integers.
 */
public final class UncheckedFilterInputStreamReadFunction implements IOTriFunction {

	public final UncheckedFilterInputStream	stream;

	public UncheckedFilterInputStreamReadFunction(final UncheckedFilterInputStream stream) {
		this.stream = stream;
	}

	@Override
	public IOTriFunction andThen(final IOFunction after) {
		return IoTriFunctionAdapters.andThen(this, after);
	}

	/**
	 * For example, apply(bytes, 2, 4) becomes h(stream, bytes, 2, 4); a Long in either integer
	 * slot, such as 4L, fails its cast with ClassCastException.
	 */
	@Override
	public final Object apply(final Object t, final Object u, final Object v) {
		return UncheckedFilterInputStream.h(stream, (byte[]) t, (Integer) u, (Integer) v);
	}
}
