/*
 * Declares no members and holds no state or behavior.
 */
package com.evmevel.allvideodownloader;

public final class SlidingPanelAutoPlay {
}
