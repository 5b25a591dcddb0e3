/*
 * Exposes an UncheckedBufferedReader.Builder through the raw IOSupplier interface. Each get
 * forwards the stored builder to the static Builder.b and hands back its result as Object.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedBufferedReader;

@SuppressWarnings("javadoc")
public final class UncheckedBufferedReaderBuilderSupplier implements IOSupplier {

	/**
	 * The one builder given to the constructor serves every get call, so repeated gets all go
	 * through this same instance.
	 */
	public final UncheckedBufferedReader.Builder	builder;

	public UncheckedBufferedReaderBuilderSupplier(final UncheckedBufferedReader.Builder builder) {
		this.builder = builder;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	@Override
	public final Object get() {
		return UncheckedBufferedReader.Builder.b(builder);
	}
}
