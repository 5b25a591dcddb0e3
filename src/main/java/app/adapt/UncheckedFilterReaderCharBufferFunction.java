/*
 * Adapts an UncheckedFilterReader to a raw IOFunction over CharBuffer arguments: apply casts the
 * buffer and forwards it, with the stored reader, to UncheckedFilterReader.f. asFunction and every
 * andThen and compose overload delegate to static helpers on j_2, passing this instance.
 */
package app.adapt;

import java.nio.CharBuffer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.j_2;
import org.apache.commons.io.input.UncheckedFilterReader;

@SuppressWarnings("javadoc")
public final class UncheckedFilterReaderCharBufferFunction implements IOFunction {

	public final UncheckedFilterReader	reader;

	public UncheckedFilterReaderCharBufferFunction(final UncheckedFilterReader reader) {
		this.reader = reader;
	}

	@Override
	public IOConsumer andThen(final Consumer consumer) {
		return j_2.a(this, consumer);
	}

	/**
	 * Any CharBuffer, including subclasses, passes the cast; other types throw ClassCastException
	 * and f is not reached.
	 */
	@Override
	public final Object apply(final Object t) {
		return UncheckedFilterReader.f(reader, (CharBuffer) t);
	}

	@Override
	public Function asFunction() {
		return j_2.e(this);
	}

	/**
	 * compose(Function) and compose(IOFunction) both fit a one-argument lambda, so pass a typed
	 * variable or a cast to choose one.
	 */
	@Override
	public IOFunction compose(final Function before) {
		return j_2.f(this, before);
	}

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
