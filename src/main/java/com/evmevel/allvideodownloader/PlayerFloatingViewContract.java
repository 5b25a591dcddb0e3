package com.evmevel.allvideodownloader;

/**
 * Which player view of a floating window plays: the page player or the local one.
 */
public enum PlayerFloatingViewContract {
    REMOTE,
    LOCAL
}
