/*
 * One-method contract for something that receives a PlayerFloatingContainerView through
 * attachView.
 */
package com.evmevel.allvideodownloader;

public interface PlayerFloatingContainer {
   void attachView(PlayerFloatingContainerView view);
}
