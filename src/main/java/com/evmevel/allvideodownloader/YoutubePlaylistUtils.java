/*
 * Extracts a list of Video1 records from a page's HTML. parseInitialVideos splits the HTML on a
 * fixed delimiter and finds the part that starts with a fixed marker. It cuts that part at the
 * first semicolon and hands the text to parseVideos. parseVideos follows a fixed chain of nested
 * JSON keys down to an array of entries and builds one Video1 per usable entry. For two of each
 * entry's fields it calls the private helpers extractSegment and parseViewCount through INSTANCE.
 * Missing keys shorten or empty the result instead of failing the whole parse.
 */
package com.evmevel.allvideodownloader;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import kotlin.TypeCastException;
import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class YoutubePlaylistUtils {
   /**
    * Single shared instance, with a private constructor so no other class can create one; the
    * static parseVideos reaches the private instance helpers through it.
    */
   public static final YoutubePlaylistUtils INSTANCE = new YoutubePlaylistUtils();

   private YoutubePlaylistUtils() {
   }

   // Splits a nested text value twice and wraps the middle part
   private final String extractSegment(JSONObject jSONObject) throws JSONException {
      // Reads a string four objects deep in the entry and splits it on a fixed separator. The JSON
      // getters throw JSONException when a key is missing; that propagates to parseVideos, which
      // then drops the whole entry.
      List list = StringSearch.split(jSONObject.getJSONObject(Deobfuscator$sources$Release.a(-1921376065649780L)).getJSONObject(Deobfuscator$sources$Release.a(-1921384655584372L)).getJSONObject(Deobfuscator$sources$Release.a(-1921324526042228L)).getString(Deobfuscator$sources$Release.a(-1920422582910068L)), new String[]{Deobfuscator$sources$Release.a(-1920328093629556L)}, false, 0, 6, (Object)null);
      // Fewer than two pieces means the separator never occurred, so a fixed fallback string is
      // returned instead of indexing past the end.
      if(list.size() < 2) {
         return Deobfuscator$sources$Release.a(-1920362453367924L);
      } else {
         // Piece 1 is the text between the first and second occurrence of the first separator; it
         // is split again, and its leading piece is returned between two fixed strings, or a
         // different fallback when the second separator is absent.
         list = StringSearch.split((String)list.get(1), new String[]{Deobfuscator$sources$Release.a(-1920349568466036L)}, false, 0, 6, (Object)null);
         return list.size() < 2?Deobfuscator$sources$Release.a(-1920547136961652L):Deobfuscator$sources$Release.a(-1920551431928948L) + (String)list.get(0) + Deobfuscator$sources$Release.a(-1920448352713844L);
      }
   }

   /**
    * Returns null when the split produces no parts. It returns an empty list when no part starts
    * with the marker, or when the matching part has no semicolon. Otherwise it returns parseVideos
    * applied to the text before that first semicolon.
    */
   public static final List<Video1> parseInitialVideos(String html) {
      // Quoting makes any regex metacharacters in the delimiter match literally.
      String delimiter = Pattern.quote(Deobfuscator$sources$Release.a(-1920482712452212L));
      List<String> parts = (new Regex(delimiter)).split(html, 0);
      if(!parts.isEmpty()) {
         ListIterator<String> iterator = parts.listIterator(parts.size());
         List<String> trimmedParts;

         // drop trailing empty parts
         while(true) {
            if(!iterator.hasPrevious()) {
               // Every part was empty, so nothing remains to search.
               trimmedParts = new ArrayList<>();
               break;
            }

            if(iterator.previous().length() != 0) {
               // After previous(), nextIndex() is the index of the element just read, so +1 keeps
               // everything up to and including the last non-empty part; for example, parts [a, b,
               // "", ""] stop at b (index 1) and keep 2 parts.
               trimmedParts = Collections.take(parts, iterator.nextIndex() + 1);
               break;
            }
         }

         Object[] array = trimmedParts.toArray(new String[0]);
         if(array == null) {
            throw new TypeCastException(Deobfuscator$sources$Release.a(-1919786927750260L));
         } else {
            String[] segments = (String[])array;
            int length = segments.length;

            for(int i = 0; i < length; ++i) {
               String segment = segments[i];
               // The loop returns at the first part starting with the marker, so any later
               // matching parts are ignored.
               if(StringsJVM.startsWith(segment, Deobfuscator$sources$Release.a(-1920641626242164L), false, 2, (Object)null)) {
                  // replace$default substitutes every occurrence of one fixed string with another
                  // before the end of the payload is searched.
                  String json = StringsJVM.replace$default(segment, Deobfuscator$sources$Release.a(-1920581496700020L), Deobfuscator$sources$Release.a(-1920804834999412L), false, 4, (Object)null);
                  // The payload ends at the first semicolon; when there is none, an empty list is
                  // returned rather than parsing the rest of the page.
                  int end = StringSearch.indexOf(json, ';', 0, false, 6, (Object)null);
                  if(end < 0) {
                     return new ArrayList<>();
                  }
                  if(json == null) {
                     throw new TypeCastException(Deobfuscator$sources$Release.a(-1920809129966708L));
                  }

                  return parseVideos(json.substring(0, end));
               }
            }

            return new ArrayList<>();
         }
      } else {
         return null;
      }
   }

   /**
    * Never returns null. Malformed JSON or any missing key along the path yields the empty list,
    * and a failure inside one entry only skips that entry.
    */
   public static final List<Video1> parseVideos(String json) {
      ArrayList<Video1> videos = new ArrayList<>();

      JSONArray items;
      int length;
      try {
         // Takes element 0 of each intermediate array on the way down, so only the first branch at
         // every level is searched for the entries array.
         items = new JSONObject(json)
              .getJSONObject(Deobfuscator$sources$Release.a(-1920156294937716L))
              .getJSONObject(Deobfuscator$sources$Release.a(-1920040330820724L))
              .getJSONArray(Deobfuscator$sources$Release.a(-1920190654676084L))
              .getJSONObject(0)
              .getJSONObject(Deobfuscator$sources$Release.a(-1920194949643380L))
              .getJSONObject(Deobfuscator$sources$Release.a(-1919284416576628L))
              .getJSONObject(Deobfuscator$sources$Release.a(-1919318776314996L))
              .getJSONArray(Deobfuscator$sources$Release.a(-1919404675660916L))
              .getJSONObject(0).getJSONObject(Deobfuscator$sources$Release.a
              (-1919443330366580L)).getJSONArray
              (Deobfuscator$sources$Release.a(-1919391790759028L)).getJSONObject(0)
              .getJSONObject(Deobfuscator$sources$Release.a(-1919585064287348L))
              .getJSONArray(Deobfuscator$sources$Release.a(-1919679553567860L));
         length = items.length();
      } catch (JSONException e) {
         return videos;
      }

      for(int i = 0; i < length; ++i) {
         JSONObject item;
         String itemValue;
         try {
            // Each entry must hold a wrapper object with an identifier string; without either, the
            // entry is skipped before any other field is read.
            item = items.getJSONObject(i).getJSONObject(Deobfuscator$sources$Release.a(-1919718208273524L));
            itemValue = item.getString(Deobfuscator$sources$Release.a(-1918730365795444L));
         } catch (JSONException e) {
            continue;
         }

         JSONObject textObject;
         try {
            // When the text object is missing, it is logged and left null; both lookups below then
            // throw and are caught, so text ends up null rather than the entry being dropped.
            textObject = item.getJSONObject(Deobfuscator$sources$Release.a(-1918764725533812L));
         } catch (Exception e) {
            e.printStackTrace();
            textObject = null;
         }

         String text;
         try {
            // Two shapes are accepted: a plain string field, or an array field whose first element
            // carries the string.
            text = textObject.getString(Deobfuscator$sources$Release.a(-1918773315468404L));
         } catch (Exception e) {
            // fall back to the first element of the array
            try {
               text = ((JSONObject)textObject.getJSONArray(Deobfuscator$sources$Release.a
              (-1918683121155188L)).get(0)).getString(Deobfuscator$sources$Release.a(-1918704595991668L));
            } catch (Exception e1) {
               e1.printStackTrace();
               text = null;
            }
         }

         try {
            // These two fields, the segment and the view count are required. A JSONException from
            // any of them, including from the helpers, drops the entry, whereas a null text does
            // not.
            String listValue = item.getJSONObject(Deobfuscator$sources$Release.a(-1918880689650804L)).getJSONArray(Deobfuscator$sources$Release.a
              (-1918906459454580L)).getJSONObject(0).getString(Deobfuscator$sources$Release.a(-1918833445010548L));
            String nestedValue = item.getJSONObject(Deobfuscator$sources$Release.a(-1918850624879732L)).getString(Deobfuscator$sources$Release.a(-1919035308473460L));
            YoutubePlaylistUtils utils = INSTANCE;
            String segment = utils.extractSegment(item);
            long viewCount = utils.parseViewCount(item);
            // The last two constructor arguments are the same fixed string and false for every
            // entry built here.
            videos.add(new Video1(itemValue, text, listValue, nestedValue, segment, viewCount, Deobfuscator$sources$Release.a
              (-1918927934291060L), false));
         } catch (JSONException e) {
            // skip entries that lack required fields
         }
      }

      return videos;
   }

   /**
    * Returns -1 when the source string lacks the separator. Several fixed sentinel texts, and one
    * fixed value left after trimming, give 0. Otherwise it returns the number parsed from the
    * cleaned text.
    */
   private final long parseViewCount(JSONObject jSONObject) throws JSONException {
      List<String> parts = StringSearch.split(jSONObject.getJSONObject(Deobfuscator$sources$Release.a(-1918949409127540L)).getJSONObject(Deobfuscator$sources$Release.a(-1918957999062132L)).getJSONObject(Deobfuscator$sources$Release.a(-1919172747426932L)).getString(Deobfuscator$sources$Release.a(-1919095438015604L)), new String[]{Deobfuscator$sources$Release.a(-1918176315014260L)}, false, 0, 6, (Object)null);
      if(parts.size() < 2) {
         return -1L;
      } else {
         // Takes the piece after the first separator and applies six literal replacements, then a
         // regex replacement, then one more literal replacement. Each step works on the previous
         // step's output, so reordering them changes what later patterns can match.
         String value = StringsJVM.replace$default((new Regex(Deobfuscator$sources$Release.a(-1918202084818036L))).replace(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(StringsJVM.replace$default(parts.get(1), Deobfuscator$sources$Release.a(-1918232149589108L), Deobfuscator$sources$Release.a(-1918099005602932L), false, 4, (Object)null), Deobfuscator$sources$Release.a(-1918103300570228L), Deobfuscator$sources$Release.a(-1918146250243188L), false, 4, (Object)null), Deobfuscator$sources$Release.a(-1918133365341300L), Deobfuscator$sources$Release.a(-1918150545210484L), false, 4, (Object)null), Deobfuscator$sources$Release.a(-1918154840177780L), Deobfuscator$sources$Release.a(-1918330933836916L), false, 4, (Object)null), Deobfuscator$sources$Release.a(-1918335228804212L), Deobfuscator$sources$Release.a(-1918326638869620L), false, 4, (Object)null), Deobfuscator$sources$Release.a(-1918348113706100L), Deobfuscator$sources$Release.a(-1918343818738804L), false, 4, (Object)null), Deobfuscator$sources$Release.a(-1918365293575284L)), Deobfuscator$sources$Release.a(-1918369588542580L), Deobfuscator$sources$Release.a(-1918360998607988L), false, 4, (Object)null);
         // Either of two fixed normalized values counts as zero views.
         if(!StringUtils2.areEqual(Deobfuscator$sources$Release.a(-1918245034490996L), value) && !StringUtils2.areEqual(Deobfuscator$sources$Release.a(-1918240739523700L), value)) {
            if(value == null) {
               throw new TypeCastException(Deobfuscator$sources$Release.a(-1918270804294772L));
            } else {
               // A third fixed value, compared after trimming, also means zero.
               if(!StringUtils2.areEqual(Deobfuscator$sources$Release.a(-1918519912397940L), StringSearch.trim(value).toString())) {
                  if(value == null) {
                     throw new TypeCastException(Deobfuscator$sources$Release.a(-1918545682201716L));
                  }

                  String lowerCase = value.toLowerCase();
                  // Lower-cases the text and replaces every regex match with a fixed string, so
                  // that only the remaining characters reach parsing.
                  String digits = (new Regex(Deobfuscator$sources$Release.a(-1918524207365236L))).replace(lowerCase, Deobfuscator$sources$Release.a(-1918554272136308L));
                  int end = digits.length() - 1;
                  int start = 0;
                  boolean startFound = false;

                  // trim characters up to and including a space from both ends
                  while(start <= end) {
                     // Any char at or below code 32 counts as blank; the start is tested until a
                     // non-blank is seen, then the end. For example, "  12 " moves start to 2 and
                     // end to 3, giving "12".
                     boolean blank = digits.charAt(startFound ? end : start) <= 32;

                     if(!startFound) {
                        if(!blank) {
                           startFound = true;
                        } else {
                           ++start;
                        }
                     } else {
                        if(!blank) {
                           break;
                        }

                        --end;
                     }
                  }

                  String trimmed = digits.subSequence(start, end + 1).toString();
                  // One more fixed value maps to zero before parsing is tried.
                  if(StringUtils2.areEqual(Deobfuscator$sources$Release.a(-1918558567103604L), trimmed)) {
                     return 0L;
                  }

                  // Long.parseLong accepts only an optional sign followed by decimal digits, so
                  // the cleaning steps above must reduce the text to that form.
                  return Long.parseLong(trimmed);
               } else {
                  return 0L;
               }
            }
         } else {
            return 0L;
         }
      }
   }
}
