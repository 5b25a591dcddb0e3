/*
 * Loads and saves the floating player's opening.
 */
package com.evmevel.allvideodownloader;

public interface PlayerFloatingSizeOpeningStorage {
    PlayerFloatingSizeOpening getOpening();
    void saveOpening(PlayerFloatingSizeOpening playerFloatingSizeOpening);
}
