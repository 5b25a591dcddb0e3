package com.evmevel.allvideodownloader;

public final class UpdateModule {
    private final UpdateProvider first;
    private final UpdateProvider second;

    public UpdateModule(UpdateProvider first, UpdateProvider second) {
        this.first = first;
        this.second = second;
    }

    public final UpdateManager provideUpdateManager() {
        ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
        return new UpdateManagerImpl(graph.getContext(), graph.provideRemoteConfig());
    }
}
