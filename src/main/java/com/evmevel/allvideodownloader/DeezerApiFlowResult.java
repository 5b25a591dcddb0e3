/*
 * Models a parsed JSON response as a list of items, each holding a name and an optional details
 * object with one string value. FlowResultParser reads the array and hands each element to
 * FlowItem.PARSER, which hands its details object to FlowDetails.PARSER. Every parser logs and
 * swallows JSONException and turns a missing field into null instead of failing. A result can
 * therefore contain null items, items with a null name or null details, and details with a null
 * value. The value classes compare and hash by their fields, so results compare by content.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeezerApiFlowResult {
   private final List<FlowItem> items;
   /**
    * The parsers have private constructors, so these static PARSER fields are their only
    * instances.
    */
   public static final FlowResultParser PARSER = new FlowResultParser();

   public DeezerApiFlowResult(List<FlowItem> items) {
      this.items = items;
   }

   public final List<FlowItem> getItems() {
      return this.items;
   }

   @Override
   public boolean equals(Object other) {
      // Compares the item lists by content through StringUtils2.areEqual.
      return this == other || other instanceof DeezerApiFlowResult && StringUtils2.areEqual(this.items, ((DeezerApiFlowResult)other).items);
   }

   @Override
   public int hashCode() {
      List<FlowItem> items = this.items;
      // A null list hashes to 0, so a result without a list still has a stable hash.
      return items != null ? items.hashCode() : 0;
   }

   @Override
   public String toString() {
      return Deobfuscator$sources$Release.a(-10424856575092L) + this.items + Deobfuscator$sources$Release.a(-9419834227828L);
   }

   public static final class FlowItem {
      private final String name;
      private final FlowDetails details;
      public static final FlowItemParser PARSER = new FlowItemParser();

      public FlowItem(String name, FlowDetails details) {
         this.name = name;
         this.details = details;
      }

      public final FlowDetails getDetails() {
         return this.details;
      }

      public final String getName() {
         return this.name;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FlowItem)) {
            return false;
         } else {
            FlowItem item = (FlowItem)other;
            return StringUtils2.areEqual(this.name, item.name) && StringUtils2.areEqual(this.details, item.details);
         }
      }

      @Override
      public int hashCode() {
         String name = this.name;
         // Combines with the usual multiplier of 31. For name "a" (hash 97) and null details, the
         // result is 97 * 31 + 0 = 3007.
         int result = (name != null ? name.hashCode() : 0) * 31;
         FlowDetails details = this.details;
         return result + (details != null ? details.hashCode() : 0);
      }

      @Override
      public String toString() {
         return Deobfuscator$sources$Release.a(-10283122654324L) + this.name
               + Deobfuscator$sources$Release.a(-10235878014068L) + this.details
               + Deobfuscator$sources$Release.a(-10399086771316L);
      }

      public static final class FlowItemParser {
         public final FlowItem parse(JSONObject json) {
            // Starts as null, so a failed lookup below leaves no details to parse.
            JSONObject detailsJson = null;
            String name;

            try {
               name = json.getString(Deobfuscator$sources$Release.a(-10072669256820L));
            } catch (JSONException e) {
               e.printStackTrace();
               // A missing name field is logged and recorded as null instead of aborting the item.
               name = null;
            }

            FlowDetails.FlowDetailsParser detailsParser = FlowDetails.PARSER;

            // If the details object is missing, detailsJson stays null and the item gets null
            // details.
            try {
               detailsJson = json.getJSONObject(Deobfuscator$sources$Release.a(-10253057883252L));
            } catch (JSONException e) {
               e.printStackTrace();
            }

            return new FlowItem(name, detailsJson != null ? detailsParser.parse(detailsJson) : null);
         }

         private FlowItemParser() {
         }
      }
   }

   public static final class FlowDetails {
      private final String value;
      public static final FlowDetailsParser PARSER = new FlowDetailsParser();

      public FlowDetails(String value) {
         this.value = value;
      }

      public final String getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         return this == other || other instanceof FlowDetails && StringUtils2.areEqual(this.value, ((FlowDetails)other).value);
      }

      @Override
      public int hashCode() {
         String value = this.value;
         return value != null ? value.hashCode() : 0;
      }

      @Override
      public String toString() {
         return Deobfuscator$sources$Release.a(-10107028995188L) + this.value + Deobfuscator$sources$Release.a(-10081259191412L);
      }

      public static final class FlowDetailsParser {
         public final FlowDetails parse(JSONObject json) {
            String value;

            try {
               value = json.getString(Deobfuscator$sources$Release.a(-9948115205236L));
            } catch (JSONException e) {
               e.printStackTrace();
               // A missing value field yields details whose value is null.
               value = null;
            }

            return new FlowDetails(value);
         }

         private FlowDetailsParser() {
         }
      }
   }

   public static final class FlowResultParser {
      public final DeezerApiFlowResult parse(JSONObject json) {
         JSONArray array;

         try {
            array = json.getJSONArray(Deobfuscator$sources$Release.a(-9943820237940L));
         } catch (JSONException e) {
            e.printStackTrace();
            array = null;
         }

         // A missing array gives a length of 0, so the loop is skipped and the result holds an
         // empty list rather than null.
         int length = array != null ? array.length() : 0;
         ArrayList<FlowItem> list = new ArrayList<>(length);

         for (int index = 0; index < length; index++) {
            JSONObject itemJson;

            try {
               itemJson = array.getJSONObject(index);
            } catch (JSONException e) {
               e.printStackTrace();
               itemJson = null;
            }

            // Elements that are not JSON objects stay in the list as null entries, so when the
            // array exists the list size equals its length.
            list.add(itemJson != null ? FlowItem.PARSER.parse(itemJson) : null);
         }

         return new DeezerApiFlowResult(list);
      }

      private FlowResultParser() {
      }
   }
}
