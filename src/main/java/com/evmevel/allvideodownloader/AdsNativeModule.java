/*
 * Wires an AdsNativeManagerImpl to its dependencies. The RemoteConfig and the Context both come
 * from ApplicationGraph.provider and are looked up again on every call. PackageCheckerImpl reaches
 * the PackageManager through this module. createAdsNativeManager builds a new manager on each
 * call, each with a new PackageCheckerImpl.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AdsNativeModule {
    private final ContextProvider contextProvider = ContextProvider.INSTANCE;
    private final PackageManagerProvider packageManagerProvider = new PackageManagerProvider(this);
    private final RemoteConfigProvider remoteConfigProvider = RemoteConfigProvider.INSTANCE;

    private PackageCheckerImpl createPackageChecker() {
        return new PackageCheckerImpl(this);
    }

    private RemoteConfig getRemoteConfig() {
        return remoteConfigProvider.getRemoteConfig();
    }

    public Context getContext() {
        return contextProvider.getContext();
    }

    /**
     * Asks the module for the Context on every call, so it uses whatever ApplicationGraph.provider
     * returns at that moment.
     */
    static final class PackageManagerProvider {
        final AdsNativeModule module;

        PackageManagerProvider(AdsNativeModule module) {
            this.module = module;
        }

        public final PackageManager getPackageManager() {
            return module.getContext().getPackageManager();
        }
    }

    public PackageManager getPackageManager() {
        return packageManagerProvider.getPackageManager();
    }

    /**
     * Nothing is cached: each call returns a distinct manager, and each one registers its own
     * listener on the RemoteConfig.
     */
    public AdsNativeManager createAdsNativeManager() {
        return new AdsNativeManagerImpl(getRemoteConfig(), createPackageChecker());
    }

    static final class RemoteConfigProvider {
        public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

        public final RemoteConfig getRemoteConfig() {
            return ApplicationGraph.provider.provideRemoteConfig();
        }
    }

    static final class ContextProvider {
        public static final ContextProvider INSTANCE = new ContextProvider();

        public final Context getContext() {
            return ApplicationGraph.provider.getContext();
        }
    }

    public static final class PackageCheckerImpl implements AdsNativeManagerImpl.PackageChecker {
        final AdsNativeModule module;

        PackageCheckerImpl(AdsNativeModule module) {
            this.module = module;
        }

        /**
         * getPackageInfo throws NameNotFoundException when no package of that name exists, and
         * this is mapped to false. Any other exception still propagates to the caller.
         */
        @Override
        public boolean isPackageInstalled(String packageName) {
            try {
                module.getPackageManager().getPackageInfo(packageName, 1);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
