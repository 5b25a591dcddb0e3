/*
 * Stand-in for the initialisation error type of an outside YouTube player SDK (no registry
 * serves it).
 */
package com.evmevel.allvideodownloader;

public class PlayerError {
}
