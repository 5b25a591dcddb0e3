/*
 * Supplies a SecurityApkManager whose getStatus returns VALID on every call. Each call to
 * provideSecurityApkManager creates a new manager object.
 */
package com.evmevel.allvideodownloader;

public final class SecurityApkModule {

    /**
     * This is an inner class, so each instance keeps a reference to the module that created it.
     */
    public final class SecurityApkManagerH implements SecurityApkManager {
        @Override
        public SecurityApkManager.Status getStatus() {
            return SecurityApkManager.Status.VALID;
        }
    }

    public SecurityApkModule() {
        // Touches the holder so that its class gets initialized.
        InstanceHolder holder = InstanceHolder.INSTANCE;
    }

    public final SecurityApkManager provideSecurityApkManager() {
        return new SecurityApkManagerH();
    }

    static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
    }
}
