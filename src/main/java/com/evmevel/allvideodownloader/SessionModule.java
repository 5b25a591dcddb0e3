/*
 * Builds SessionManager instances from a ContextProvider and an UpdateProvider.
 * createSessionManager opens the SharedPreferences file named by SessionManagerImpl.KEYS in mode 0
 * (MODE_PRIVATE) and pairs it with an UpdateManager. Both are fetched through holder objects that
 * ask the providers at call time, and each call returns a new manager.
 */
package com.evmevel.allvideodownloader;

import android.content.Context;

public final class SessionModule {
    public final ContextProvider contextProvider;
    private final ContextHolder contextHolder;
    private final UpdateHolder updateHolder;
    public final UpdateProvider updateProvider;

    public SessionModule(ContextProvider contextProvider, UpdateProvider updateProvider) {
        // The holders are made before the provider fields are set. This works because they read
        // those fields only when called.
        this.contextHolder = new ContextHolder(this);
        this.updateHolder = new UpdateHolder(this);
        this.contextProvider = contextProvider;
        this.updateProvider = updateProvider;
    }

    public final SessionManager createSessionManager() {
        Context context = getContext();
        SessionManagerImpl.SessionKeys keys = SessionManagerImpl.KEYS;
        return new SessionManagerImpl(context.getSharedPreferences(keys.getPreferenceName(), 0), getUpdateManager());
    }

    private final Context getContext() {
        return this.contextHolder.getContext();
    }

    private final UpdateManager getUpdateManager() {
        return this.updateHolder.getUpdateManager();
    }

    static final class UpdateHolder {
        final SessionModule module;

        UpdateHolder(SessionModule module) {
            this.module = module;
        }

        public final UpdateManager getUpdateManager() {
            return module.updateProvider.provideUpdateManager();
        }
    }

    static final class ContextHolder {
        final SessionModule module;

        ContextHolder(SessionModule module) {
            this.module = module;
        }

        public final Context getContext() {
            return module.contextProvider.getContext();
        }
    }
}
