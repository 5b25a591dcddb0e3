/*
 * Implements SecurityStringManager by routing getFirst and getSecond through small provider
 * objects, which call back into this class for getFirstKey and getSecondKey. Each of those fetches
 * its string through getString with a fixed key on every call, so no result is stored in a field.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class SecurityStringManagerImpl implements SecurityStringManager {
    /**
     * These field initializers pass this before the constructor ends. The providers only keep the
     * reference and use it at call time.
     */
    private final FirstProvider firstProvider = new FirstProvider(this);
    private final SecondProvider secondProvider = new SecondProvider(this);

    private final String loadSecond() {
        return this.secondProvider.provide();
    }

    private final String loadFirst() {
        return this.firstProvider.provide();
    }

    @Override
    public String getFirst() {
        return loadFirst();
    }

    @Override
    public String getSecond() {
        return loadSecond();
    }

    public final String getSecondKey() {
        return Deobfuscator$sources$Release.getString(-449477888408692L);
    }

    public final String getFirstKey() {
        return Deobfuscator$sources$Release.getString(-448992557104244L);
    }

    static final class FirstProvider {
        final SecurityStringManagerImpl manager;

        FirstProvider(SecurityStringManagerImpl manager) {
            this.manager = manager;
        }

        public final String provide() {
            return manager.getFirstKey();
        }
    }

    static final class SecondProvider {
        final SecurityStringManagerImpl manager;

        SecondProvider(SecurityStringManagerImpl manager) {
            this.manager = manager;
        }

        public final String provide() {
            return manager.getSecondKey();
        }
    }
}
