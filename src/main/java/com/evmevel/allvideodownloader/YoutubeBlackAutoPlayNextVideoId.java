/*
 * Pulls the next video's id out of a response JSON by walking a fixed chain of nested keys. It
 * returns null when the outer levels are missing and logs a stack trace when a deeper step fails.
 * One shared instance is created in the static initializer and exposed as instance.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import org.json.JSONException;
import org.json.JSONObject;

public final class YoutubeBlackAutoPlayNextVideoId {
    public static final YoutubeBlackAutoPlayNextVideoId instance;

    /**
     * Returns null for a null input or when either of the two guarded levels lacks its key. Below
     * those checks the path assumes every key exists and takes element 0 of the array. Any gap or
     * an empty array throws JSONException, which is caught, leaving result null.
     */
    public final String getNextVideoId(JSONObject obj) {
        String result = null;
        JSONObject jsonObject;

        if (obj != null && obj.has(Deobfuscator$sources$Release.a(-381265217813620L))) {
            try {
                jsonObject = obj.getJSONObject(Deobfuscator$sources$Release.a(-381303872519284L))
                        .getJSONObject(Deobfuscator$sources$Release.a(-381462786309236L));
            } catch (JSONException e) {
                e.printStackTrace();
                // A null here makes the next check return null.
                jsonObject = null;
            }
        } else {
            return null;
        }
        if (jsonObject == null || !jsonObject.has(Deobfuscator$sources$Release.a(-381454196374644L))) {
            return null;
        } else {
            try {
                result = jsonObject.getJSONObject(Deobfuscator$sources$Release.a(-380530778406004L))
                        .getJSONObject(Deobfuscator$sources$Release.a(-380552253242484L))
                        .getJSONArray(Deobfuscator$sources$Release.a(-380453468994676L))
                        .getJSONObject(0)
                        .getJSONObject(Deobfuscator$sources$Release.a(-380492123700340L))
                        .getJSONObject(Deobfuscator$sources$Release.a(-380672512326772L))
                        .getString(Deobfuscator$sources$Release.a(-380612382784628L));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    private YoutubeBlackAutoPlayNextVideoId() {
    }

    static {
        YoutubeBlackAutoPlayNextVideoId created = new YoutubeBlackAutoPlayNextVideoId();
        instance = created;
    }
}
