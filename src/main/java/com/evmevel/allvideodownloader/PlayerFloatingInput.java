/*
 * Holds a list of item URLs together with a floating-size opening setting, and converts them to
 * and from a JSON object. The object carries two fields: a string array of items and a string
 * naming the opening, which PlayerFloatingSizeOpening.Companion converts. A parse failure becomes
 * an IllegalStateException that carries the input text and the original JSONException. Equality
 * and the hash code both cover the two fields.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerFloatingInput {

   public static final class PlayerFloatingInputParser {
      private PlayerFloatingInputParser() {
      }

      /**
       * getJSONArray and getString throw JSONException when a key is missing or has the wrong
       * type. That exception is rethrown unchecked, so callers do not need to handle
       * JSONException.
       */
      public final PlayerFloatingInput parse(String json) {
         try {
            JSONObject jsonObject = new JSONObject(json);
            List<String> items = StringUtils.toList(jsonObject.getJSONArray(Deobfuscator$sources$Release.a(-521839497411700L)));
            String openingName = jsonObject.getString(Deobfuscator$sources$Release.a(-521719238327412L));
            PlayerFloatingSizeOpening opening = PlayerFloatingSizeOpening.Companion.fromString(openingName);
            return new PlayerFloatingInput(items, opening);
         } catch (JSONException e) {
            throw new IllegalStateException(Deobfuscator$sources$Release.a(-521981231332468L) + json, e);
         }
      }
      /**
       * Reads the same two fields as parse, through its own key lookups, and wraps failures the
       * same way.
       */
      public final PlayerFloatingInput parseWithFlag(String json, boolean someFlag) {
         try {
            JSONObject jsonObject = new JSONObject(json);
            List<String> items = StringUtils.toList(jsonObject.getJSONArray(Deobfuscator$sources$Release.a(-521873857150068L)));
            String openingName = jsonObject.getString(Deobfuscator$sources$Release.a(-521891037019252L));
            PlayerFloatingSizeOpening opening = PlayerFloatingSizeOpening.Companion.fromString(openingName);
            return new PlayerFloatingInput(items, opening);
         } catch (JSONException e) {
            throw new IllegalStateException(Deobfuscator$sources$Release.a(-522015591070836L) + json, e);
         }
      }

      /**
       * Writes the items as a JSONArray and the opening through asString, the counterpart of the
       * fromString call used when parsing.
       */
      public final String toJson(PlayerFloatingInput input) {
         JSONObject jsonObject = new JSONObject();

         try {
            jsonObject.put(Deobfuscator$sources$Release.a(-522045655841908L), new JSONArray(input.items));
            jsonObject.put(Deobfuscator$sources$Release.a(-522200274664564L), PlayerFloatingSizeOpening.Companion.asString(input.getOpening()));
         } catch (JSONException e) {
            throw new IllegalStateException(e);
         }
         return jsonObject.toString();
      }
   }

   /**
    * The list passed to the constructor is stored as given. getItems hands out a copy, but reading
    * this public field directly shares the caller's list.
    */
   public final List<String> items;
   private final PlayerFloatingSizeOpening opening;
   public final List<String> getItems() {
      return new ArrayList<>(this.items);
   }
   public final PlayerFloatingSizeOpening getOpening() {
      return this.opening;
   }
   public PlayerFloatingInput(List<String> items, PlayerFloatingSizeOpening opening) {
      this.items = items;
      this.opening = opening;
   }

   /**
    * The parser constructor is private, so this shared instance is the only parser.
    */
   public static final PlayerFloatingInputParser PARSER = new PlayerFloatingInputParser();

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PlayerFloatingInput)) {
         return false;
      }
      PlayerFloatingInput otherInput = (PlayerFloatingInput) other;
      return StringUtils2.isEqual(this.items, otherInput.items)
         && StringUtils2.isEqual(this.opening, otherInput.opening);
   }

   @Override
   public int hashCode() {
      // The items hash is multiplied by 31 and the opening hash is added; a null field counts as
      // 0. For example, an items hash of 2 and an opening hash of 5 give 2*31+5 = 67.
      int itemsHash = this.items != null ? this.items.hashCode() : 0;
      itemsHash *= 31;
      int openingHash = this.opening != null ? this.opening.hashCode() : 0;
      return itemsHash + openingHash;
   }

   @Override
   public String toString() {
      return Deobfuscator$sources$Release.a(-522187389762676L) + this.items + Deobfuscator$sources$Release.a(-521212432186484L)
         + this.opening + Deobfuscator$sources$Release.a(-521336986238068L);
   }
}
