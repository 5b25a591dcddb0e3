/*
 * Adapts an UncheckedBufferedReader to a raw IOFunction taking a Long: apply casts the argument
 * and calls UncheckedBufferedReader.a with the stored reader. asFunction and all andThen and
 * compose overloads pass this instance to static helpers on j_2.
 */
package app.adapt;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.j_2;
import org.apache.commons.io.input.UncheckedBufferedReader;

@SuppressWarnings("javadoc")
public final class UncheckedBufferedReaderLongFunction implements IOFunction {

	public final UncheckedBufferedReader	reader;

	public UncheckedBufferedReaderLongFunction(final UncheckedBufferedReader reader) {
		this.reader = reader;
	}

	@Override
	public IOConsumer andThen(final Consumer consumer) {
		return j_2.a(this, consumer);
	}

	/**
	 * The cast is exact. apply(5L) reaches a, but apply(5) supplies an Integer and fails with
	 * ClassCastException, so callers must pass long values or Long objects.
	 */
	@Override
	public final Object apply(final Object t) {
		return UncheckedBufferedReader.a(reader, (Long) t);
	}

	@Override
	public Function asFunction() {
		return j_2.e(this);
	}

	@Override
	public IOFunction compose(final Function before) {
		return j_2.f(this, before);
	}

	/**
	 * andThen(IOConsumer) and andThen(Consumer) both accept a one-argument void lambda, so such a
	 * lambda needs an explicit target type.
	 */
	@Override
	public IOConsumer andThen(final IOConsumer after) {
		return j_2.b(this, after);
	}

	@Override
	public IOFunction compose(final IOFunction before) {
		return j_2.g(this, before);
	}

	@Override
	public IOFunction andThen(final Function after) {
		return j_2.c(this, after);
	}

	@Override
	public IOSupplier compose(final Supplier before) {
		return j_2.h(this, before);
	}

	@Override
	public IOFunction andThen(final IOFunction after) {
		return j_2.d(this, after);
	}

	@Override
	public IOSupplier compose(final IOSupplier before) {
		return j_2.i(this, before);
	}
}
