/*
 * Creates a new SecurityStringManagerImpl each time provideSecurityStringManager is called.
 */
package com.evmevel.allvideodownloader;

public final class SecurityStringModule {
    public final SecurityStringManager provideSecurityStringManager() {
        return new SecurityStringManagerImpl();
    }
}
