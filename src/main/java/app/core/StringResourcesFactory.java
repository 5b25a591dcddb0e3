/*
 * Builds a QuantityStringProvider from the ApplicationHolder's context and returns it as
 * StringResources, creating a new one on each call.
 */
package app.core;

public final class StringResourcesFactory {
    public final ApplicationHolder applicationHolder;

    public StringResourcesFactory(ApplicationHolder applicationHolder) {
        this.applicationHolder = applicationHolder;
    }

    public final StringResources createStringResources() {
        return new QuantityStringProvider(applicationHolder.getContext());
    }
}
