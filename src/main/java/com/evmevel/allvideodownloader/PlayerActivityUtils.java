/*
 * Formats a count of seconds as minutes and seconds, or as hours, minutes and seconds from 3600
 * up. Separators and zero padding come from looked-up strings, and a negative input returns the
 * fallback string.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

class PlayerActivityUtils {
   /**
    * Under an hour, 125 gives minutes 2 and secs 5, and secs < 10 selects the padding string. 3725
    * gives hours 1, minutes 2 after % 60, and secs 5, with both minutes and secs padded. Hours are
    * not wrapped.
    */
   static String formatTime(long seconds) {
      String fallback = Deobfuscator$sources$Release.a(-523776527662196L);
      if (seconds < 0L) {
         return fallback;
      } else {
         int minutes = (int)(seconds / 60L) % 60;
         int secs = (int)(seconds % 60L);
         StringBuilder builder;
         if (seconds < 3600L) {
            builder = (new StringBuilder()).append(minutes).append(Deobfuscator$sources$Release.a(-523763642760308L));
            // Padding starts as the fallback string and is replaced only for single-digit values.
            String secondsPadding = fallback;
            if (secs < 10) {
               secondsPadding = Deobfuscator$sources$Release.a(-523651973610612L);
            }

            return builder.append(secondsPadding).append(secs).toString();
         } else {
            int hours = (int)(seconds / 3600L);
            builder = (new StringBuilder()).append(hours).append(Deobfuscator$sources$Release.a(-523643383676020L));
            String minutesPadding = fallback;
            if (minutes < 10) {
               minutesPadding = Deobfuscator$sources$Release.a(-523669153479796L);
            }

            builder = builder.append(minutesPadding).append(minutes).append(Deobfuscator$sources$Release.a(-523660563545204L));
            String secondsPadding = fallback;
            if (secs < 10) {
               secondsPadding = Deobfuscator$sources$Release.a(-523686333348980L);
            }

            return builder.append(secondsPadding).append(secs).toString();
         }
      }
   }
}
