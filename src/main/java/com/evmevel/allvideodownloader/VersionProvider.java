package com.evmevel.allvideodownloader;

public interface VersionProvider {
    VersionManager provideVersionManager();
}
