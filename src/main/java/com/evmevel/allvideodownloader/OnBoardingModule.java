/*
 * Creates the onboarding repository and manager. The repository is backed by SharedPreferences
 * from the module's Context. The manager receives that repository plus the connection manager,
 * remote config and screen manager from ApplicationGraph.provider. Creation goes through
 * RepositoryProvider back into createRepository().
 */
package com.evmevel.allvideodownloader;

import android.content.Context;
import android.content.SharedPreferences;

/** Factory/provider for onboarding collaborators. */
public final class OnBoardingModule {
    private final Context context;
    /**
     * Field initializers run before the constructor sets context. That is harmless here, because
     * the provider only keeps a reference to the module and calls createRepository() later.
     */
    private final RepositoryProvider repositoryProvider = new RepositoryProvider(this);

    public OnBoardingModule(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new repository instance over the same preferences file.
     */
    private OnBoardingRepository getRepository() {
        return repositoryProvider.provideRepository();
    }

    public final OnBoardingRepository createRepository() {
        // Mode 0 is Context.MODE_PRIVATE. The preferences file name comes from
        // BoardingRepositoryImpl.keys.getKey().
        SharedPreferences sharedPreferences = context.getSharedPreferences(BoardingRepositoryImpl.keys.getKey(), 0);
        return new BoardingRepositoryImpl(sharedPreferences);
    }

    public final OnBoardingManager createManager() {
        // The collaborators are read from the static ApplicationGraph.provider each time a manager
        // is created.
        ApplicationGraph.GraphAccessor graphAccessor = ApplicationGraph.provider;
        return new OnBoardingManagerImpl(
                getRepository(),
                graphAccessor.getConnectionManager(),
                graphAccessor.provideRemoteConfig(),
                graphAccessor.provideScreenManager()
        );
    }

    /** Supplies the module's {@link OnBoardingRepository}. */
    static final class RepositoryProvider {
        final OnBoardingModule module;

        RepositoryProvider(OnBoardingModule module) {
            this.module = module;
        }

        public final OnBoardingRepository provideRepository() {
            return module.createRepository();
        }
    }
}
