/*
 * Builds an AutoPlayManagerImpl. The device and video managers come from the main component; the
 * product manager, remote config and YouTube API come from the static application graph provider.
 */
package com.evmevel.allvideodownloader;

public final class AutoPlayModule {

    public final AutoPlayManager createAutoPlayManager() {
        MainComponent graphComponent = YApp.Companion.getMainComponent();
        DeviceManager deviceManager = graphComponent.getDeviceManager();
        ApplicationGraph.GraphAccessor graph = ApplicationGraph.provider;
        return new AutoPlayManagerImpl(deviceManager, graph.provideProductManager(), graph.provideRemoteConfig(), graphComponent.getVideoManager(), graph.provideYoutubeBlackApi());
    }
}
