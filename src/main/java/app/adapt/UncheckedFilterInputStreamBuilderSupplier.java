/*
 * Exposes an UncheckedFilterInputStream.Builder through the raw IOSupplier interface: get passes
 * the stored builder to the static Builder.b and returns the outcome as Object, and asSupplier
 * hands this instance to IoSupplierAdapters.
 */
package app.adapt;

import java.util.function.Supplier;

import defaults.IoSupplierAdapters;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UncheckedFilterInputStream;

@SuppressWarnings("javadoc")
public final class UncheckedFilterInputStreamBuilderSupplier implements IOSupplier {

	public final UncheckedFilterInputStream.Builder	builder;

	public UncheckedFilterInputStreamBuilderSupplier(final UncheckedFilterInputStream.Builder builder) {
		this.builder = builder;
	}

	@Override
	public Supplier asSupplier() {
		return IoSupplierAdapters.asSupplier(this);
	}

	/**
	 * Nothing is cached, so each get calls Builder.b again with the same builder.
	 */
	@Override
	public final Object get() {
		return UncheckedFilterInputStream.Builder.b(builder);
	}
}
