package com.evmevel.allvideodownloader;

import android.content.Context;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

/**
 * The page template of the web player. Its only variable part is the video id placeholder that
 * PlayerUtils.buildPage replaces; the outside player script it would load is not part of the app.
 */
public final class PlayerHtml {
    public static final PlayerHtml INSTANCE = new PlayerHtml();

    private PlayerHtml() {
    }

    public String read(Context context) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                + "<body style=\"margin:0;background:#000\"><div id=\"player\" data-video=\""
                + Deobfuscator$sources$Release.a(-495786225794164L)
                + "\"></div></body></html>";
    }
}
