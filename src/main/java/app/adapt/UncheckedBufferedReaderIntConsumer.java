/*
 * Binds an UncheckedBufferedReader to a raw IOConsumer: accept casts its argument to Integer and
 * passes it with the reader to UncheckedBufferedReader.f. andThen and asConsumer delegate to
 * static helpers on i_2.
 */
package app.adapt;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.i_2;
import org.apache.commons.io.input.UncheckedBufferedReader;

@SuppressWarnings("javadoc")
public final class UncheckedBufferedReaderIntConsumer implements IOConsumer {

	public final UncheckedBufferedReader	reader;

	public UncheckedBufferedReaderIntConsumer(final UncheckedBufferedReader reader) {
		this.reader = reader;
	}

	/**
	 * Only an Integer passes the cast; a Long such as 5L or a Short throws ClassCastException even
	 * when its value fits in an int.
	 */
	@Override
	public final void accept(final Object t) {
		UncheckedBufferedReader.f(reader, (Integer) t);
	}

	@Override
	public IOConsumer andThen(final IOConsumer after) {
		return i_2.a(this, after);
	}

	@Override
	public Consumer asConsumer() {
		return i_2.b(this);
	}
}
