/*
 * Binds an UncheckedFilterReader to a raw IOConsumer: accept casts its argument to Integer and
 * passes it with the reader to UncheckedFilterReader.c. andThen and asConsumer delegate to static
 * helpers on i_2.
 */
package app.adapt;

import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.i_2;
import org.apache.commons.io.input.UncheckedFilterReader;

/**
 * {@code UncheckedFilterReader} integer consumer adapter.
 */
public final class UncheckedFilterReaderIntConsumer implements IOConsumer {

	public final UncheckedFilterReader	reader;

	public UncheckedFilterReaderIntConsumer(final UncheckedFilterReader reader) {
		this.reader = reader;
	}

	/**
	 * accept(16) autoboxes to Integer and reaches c, whereas accept(16L) throws ClassCastException
	 * because a Long is never an Integer.
	 */
	@Override
	public final void accept(final Object t) {
		UncheckedFilterReader.c(reader, (Integer) t);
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
