/*
 * Builds a string table when the module is constructed and serves it through getLocalized. The
 * nested ParserDecoder uses that table to turn a source string into a decoded payload for the
 * playlist parser. The table starts with eight puts whose keys and values come from values read
 * through AppConstants.getConfigValue. On the first getLocalized call it may gain five more
 * entries built from app string resources. providePlaylistParser wires the pieces together: it
 * creates a ParserDecoder that holds this module and a Base64 instance, and hands it to a new
 * YoutubePlaylistAssetsParserImpl.
 */
package com.evmevel.allvideodownloader;

import android.util.Log;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.HashMap;
import java.util.Map;

public final class YoutubePlaylistAssetsModule {

  public YoutubePlaylistAssetsModule() {
  }

  /**
   * Filled by an instance initializer, so each module instance runs every configuration lookup
   * once, at construction. In each conditional put, the key is a prefix plus a configuration
   * value, unless the first lookup equals its comparison string; in that case a fixed key is used
   * instead. The value follows the same pattern with its own lookups. HashMap keeps only the last
   * value for equal keys, so two puts that resolve to the same key leave a single entry.
   */
  Map<String, String> strings = new HashMap<String, String>() {{
    put(
        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-360443216362612L),
            Deobfuscator$sources$Release.getString(-360451806297204L))
            .equals(Deobfuscator$sources$Release.getString(-360456101264500L))
            ? Deobfuscator$sources$Release.getString(-360477576100980L)
                + AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-360365906951284L),
                    Deobfuscator$sources$Release.getString(-360408856624244L))
            : Deobfuscator$sources$Release.getString(-360413151591540L),

        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-359640057478260L),
            Deobfuscator$sources$Release.getString(-359644352445556L))
            .equals(Deobfuscator$sources$Release.getString(-359648647412852L))
            ? AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-359670122249332L),
                Deobfuscator$sources$Release.getString(-359554158132340L))
            : Deobfuscator$sources$Release.getString(-359541273230452L));

    put(
        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-745972365753460L),
            Deobfuscator$sources$Release.getString(-746015315426420L))
            .equals(Deobfuscator$sources$Release.getString(-746002430524532L))
            ? Deobfuscator$sources$Release.getString(-746006725491828L)
                + AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-745929416080500L),
                    Deobfuscator$sources$Release.getString(-745938006015092L))
            : Deobfuscator$sources$Release.getString(-744997408177268L),

        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-744980228308084L),
            Deobfuscator$sources$Release.getString(-745139142098036L))
            .equals(Deobfuscator$sources$Release.getString(-745126257196148L))
            ? AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-745130552163444L),
                Deobfuscator$sources$Release.getString(-745169206869108L))
            : Deobfuscator$sources$Release.getString(-745173501836404L));

    put(
        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-580457211067508L),
            Deobfuscator$sources$Release.getString(-579538088066164L))
            .equals(Deobfuscator$sources$Release.getString(-579542383033460L))
            ? Deobfuscator$sources$Release.getString(-579529498131572L)
                + AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-579452188720244L),
                    Deobfuscator$sources$Release.getString(-579460778654836L))
            : Deobfuscator$sources$Release.getString(-579465073622132L),

        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-579791491136628L),
            Deobfuscator$sources$Release.getString(-579830145842292L))
            .equals(Deobfuscator$sources$Release.getString(-579834440809588L))
            ? AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-579821555907700L),
                Deobfuscator$sources$Release.getString(-579843030744180L))
            : Deobfuscator$sources$Release.getString(-579727066627188L));

    put(
        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1090695030865012L),
            Deobfuscator$sources$Release.getString(-1090703620799604L))
            .equals(Deobfuscator$sources$Release.getString(-1090587656682612L))
            ? Deobfuscator$sources$Release.getString(-1090591951649908L)
                + AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1090617721453684L),
                    Deobfuscator$sources$Release.getString(-1089698598452340L))
            : Deobfuscator$sources$Release.getString(-1089685713550452L),
        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1089874692111476L),
            Deobfuscator$sources$Release.getString(-1089758727994484L))
            .equals(Deobfuscator$sources$Release.getString(-1089780202830964L))
            ? AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1089784497798260L),
                Deobfuscator$sources$Release.getString(-1089788792765556L))
            : Deobfuscator$sources$Release.getString(-1089793087732852L));

    put(
        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-897004890717300L),
            Deobfuscator$sources$Release.getString(-897013480651892L))
            .equals(Deobfuscator$sources$Release.getString(-897017775619188L))
            ? Deobfuscator$sources$Release.getString(-897039250455668L)
                + AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-896927581305972L),
                    Deobfuscator$sources$Release.getString(-896970530978932L))
            : Deobfuscator$sources$Release.getString(-896974825946228L),

        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-896201731832948L),
            Deobfuscator$sources$Release.getString(-896206026800244L))
            .equals(Deobfuscator$sources$Release.getString(-896210321767540L))
            ? AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-896231796604020L),
                Deobfuscator$sources$Release.getString(-896115832487028L))
            : Deobfuscator$sources$Release.getString(-896102947585140L));

    put(
        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1297257187998836L),
            Deobfuscator$sources$Release.getString(-1297162698718324L))
            .equals(Deobfuscator$sources$Release.getString(-1297149813816436L))
            ? Deobfuscator$sources$Release.getString(-1297154108783732L)
                + AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1297214238325876L),
                    Deobfuscator$sources$Release.getString(-1297360267213940L))
            : Deobfuscator$sources$Release.getString(-1297381742050420L),

        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1296333770030196L),
            Deobfuscator$sources$Release.getString(-1296355244866676L))
            .equals(Deobfuscator$sources$Release.getString(-1296342359964788L))
            ? AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1296346654932084L),
                Deobfuscator$sources$Release.getString(-1296385309637748L))
            : Deobfuscator$sources$Release.getString(-1296389604605044L));

    // The only unconditional entry: both its key and its value are fixed strings that do not
    // depend on configuration.
    put(Deobfuscator$sources$Release.getString(-1658820419878004L),
      Deobfuscator$sources$Release.getString(-1659009398439028L));

    put(
        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1539098206502004L),
            Deobfuscator$sources$Release.getString(-1539278595128436L))
            .equals(Deobfuscator$sources$Release.getString(-1539265710226548L))
            ? Deobfuscator$sources$Release.getString(-1539270005193844L)
                + AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1539192695782516L),
                    Deobfuscator$sources$Release.getString(-1539201285717108L))
            : Deobfuscator$sources$Release.getString(-1539222760553588L),

        !AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1538449666440308L),
            Deobfuscator$sources$Release.getString(-1538471141276788L))
            .equals(Deobfuscator$sources$Release.getString(-1538458256374900L))
            ? AppConstants.getConfigValue(Deobfuscator$sources$Release.getString(-1538462551342196L),
                Deobfuscator$sources$Release.getString(-1538363767094388L))
            : Deobfuscator$sources$Release.getString(-1538368062061684L));
  }};

  /**
   * Guards the one-time resource load in getLocalized. It becomes true after the first call
   * whatever the resource check decides, so a failed check is not retried on later calls.
   */
  boolean loaded = false;

  public final String getLocalized(String key) {
    if (!loaded) {
      // resource-backed entries are only added when the first value looks valid
      if (YApp.instance.getString(R.string.w1).length() < 6 != true) {
        // Each key is a fixed prefix plus one resource string, paired with a different resource as
        // its value. These puts run after construction, so they replace any earlier entry with an
        // equal key.
        strings.put(Deobfuscator$sources$Release.getString(-1922441217539188L) + YApp.instance.getString(R.string.uh),
            YApp.instance.getString(R.string.w1));
        strings.put(Deobfuscator$sources$Release.getString(-1922466987342964L) + YApp.instance.getString(R.string.uj),
            YApp.instance.getString(R.string.w3));
        strings.put(Deobfuscator$sources$Release.getString(-1922389677931636L) + YApp.instance.getString(R.string.ui),
            YApp.instance.getString(R.string.w2));
        strings.put(Deobfuscator$sources$Release.getString(-1922415447735412L) + YApp.instance.getString(R.string.ug),
            YApp.instance.getString(R.string.vz));
        strings.put(Deobfuscator$sources$Release.getString(-1921513504603252L) + YApp.instance.getString(R.string.uf),
            YApp.instance.getString(R.string.vy));
      }
      loaded = true;
    }
    String v = strings.get(key);
    // A missing key returns the fixed fallback string instead of null.
    return v != null ? v : Deobfuscator$sources$Release.getString(-1921401835453556L);
  }

  /**
   * Wraps the decoder in the concrete parser, which keeps it in its decoder field and calls it
   * from its background load task.
   */
  private YoutubePlaylistAssetsParser createParser(YoutubePlaylistAssetsParserImpl.Decoder decoder) {
    return new YoutubePlaylistAssetsParserImpl(decoder);
  }

  /**
   * Each call builds a new manager for the given URL; nothing is cached.
   */
  public final YoutubePlaylistAssetsManager createManager(final String url) {
    return new YoutubePlaylistAssetsManagerImpl(url);
  }

  /**
   * Each call builds a fresh decoder and parser, so parsers from separate calls share neither
   * loaded results nor listeners.
   */
  public final YoutubePlaylistAssetsParser providePlaylistParser(YApp app) {
    ParserDecoder decoder = new ParserDecoder(this, app, new Base64Module().provideBase64());
    final YoutubePlaylistAssetsParser parser = createParser(decoder);
    return parser;
  }

  /**
   * Maps a source string to decoded text. It reads the module's table through getLocalized, trims
   * the last four characters and base64-decodes the rest. The parser's LoadTask calls it on a
   * background thread for each URL.
   */
  public static final class ParserDecoder implements YoutubePlaylistAssetsParserImpl.Decoder {
    final Base64 base64;
    final YoutubePlaylistAssetsModule module;

    ParserDecoder(YoutubePlaylistAssetsModule module, YApp app, Base64 base64) {
      this.module = module;
      this.base64 = base64;
    }

    // looks up the stored value for the source and decodes it without its last 4 characters
    @Override
    public String decode(String source) {
      Log.d(Deobfuscator$sources$Release.getString(-1922342433291380L),
          source + Deobfuscator$sources$Release.getString(-1922247944010868L));
      // Going through getLocalized means the first decode also triggers the one-time resource
      // load. An unknown source comes back as the fallback string rather than null.
      String transformed = module.getLocalized(Deobfuscator$sources$Release.getString(-1922239354076276L) + source);
      // For example, a stored value of 20 characters gives a shift of 16, and the first 16
      // characters are decoded. A value of 4 characters or fewer gives a shift of 0 or less.
      int shift = transformed.length() - 4;
      if (transformed != null && shift > 0) {
        return base64.decode(transformed.substring(0, shift));
      }
      // Returned when the stored value is 4 characters or shorter; the parser's JSONArray step
      // then decides whether this text parses.
      return Deobfuscator$sources$Release.getString(-1922436922571892L);
    }
  }
}
