/*
 * Declares setters for buffering percent, duration, position, playing state and text color.
 */
package com.evmevel.allvideodownloader;

public interface PlayerActivityContract {
   void setBufferPercent(int percent);

   void setDuration(int duration);

   void setPlaying(boolean playing);

   void setPosition(int position);

   void setTextPrimaryColorRes(int colorRes);
}
