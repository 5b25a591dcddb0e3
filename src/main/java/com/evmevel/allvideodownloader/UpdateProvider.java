package com.evmevel.allvideodownloader;

public interface UpdateProvider {
    UpdateManager provideUpdateManager();
}
