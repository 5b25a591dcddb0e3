/*
 * Supplies a new ShareReceiverManagerImpl on each call.
 */
package com.evmevel.allvideodownloader;

public final class ShareReceiverModule {
    public final ShareReceiverManager provideShareReceiverManager() {
        return new ShareReceiverManagerImpl();
    }
}
