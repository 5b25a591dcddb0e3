/*
 * Builds a ProductManagerImpl from app-wide singletons: the device manager from the main
 * component, and the main thread poster and remote config from the application graph.
 */
package com.evmevel.allvideodownloader;

public final class ProductModule {
    public final ProductManager createProductManager() {
        return new ProductManagerImpl(YApp.Companion.getMainComponent().getDeviceManager(), ApplicationGraph.provider.getMainThreadPost(), null, ApplicationGraph.provider.provideRemoteConfig());
    }
}
