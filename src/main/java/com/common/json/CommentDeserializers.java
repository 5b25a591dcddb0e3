/*
 * Registers deserializers for comment entries, their senders, comments, comment threads and
 * comment stats. An entry's comment and sender are handed back to the deserialization context, so
 * each nested object reaches the matching adapter here. Several adapters first step into an
 * optional wrapper object when its key is present. parseComment builds the reply action, and
 * parseTimestamp turns either a numeric field or a text field into a long, falling back to 0.
 */
package com.common.json;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import entities.Author;
import entities.Comment;
import entities.CommentAction;
import entities.CommentEntry;
import entities.CommentStats;
import entities.CommentThread;
import entities.Icon;
import entities.Label;
import entities.Link;

import jsontree.DeserializationContext;
import jsontree.Deserializer;
import jsontree.Element;
import jsontree.ObjectElement;
import jsontree.ParseException;

import jsonutil.JsonPaths;
import jsonutil.JsonRoots;
import jsonutil.JsonValues;

import java.lang.reflect.Type;

import app.strings.StringDecoder;

public abstract class CommentDeserializers {
    public static void registerAdapters(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(CommentEntry.class, createCommentListAdapter()).registerTypeAdapter(CommentEntry.Sender.class, createCommentAuthorAdapter()).registerTypeAdapter(Comment.class, createCommentAdapter()).registerTypeAdapter(CommentThread.class, createCommentThreadAdapter()).registerTypeAdapter(CommentStats.class, createCommentStatAdapter());
    }

    public static Deserializer createCommentListAdapter() {
        return new Deserializer() {
            @Override
            public CommentEntry deserialize(Element element, Type type, DeserializationContext context) {
                ObjectElement json = element.getAsObject();
                // When the wrapper key is present, fields are read from the inner object instead.
                if (json.has(StringDecoder.decode(-818384961836584L))) {
                    json = json.getObject(StringDecoder.decode(-818479451117096L));
                }
                // The comment and sender are parsed through the context by the adapters registered
                // for their types.
                return CommentEntry.builder().setComment((Comment) context.deserialize(json.get(StringDecoder.decode(-818573940397608L)), Comment.class)).setSender((CommentEntry.Sender) context.deserialize(json.get(StringDecoder.decode(-818608300135976L)), CommentEntry.Sender.class)).build();
            }
        };
    }

    public static Deserializer createCommentAdapter() {
        return new Deserializer() {
            @Override
            public Comment deserialize(Element element, Type type, DeserializationContext context) {
                // A non-object element raises ParseException, whereas the author adapter returns
                // null in that case.
                if (!element.isObject()) {
                    throw new ParseException(StringDecoder.decode(-817693472101928L));
                }
                ObjectElement json = element.getAsObject();
                if (json.has(StringDecoder.decode(-816701334656552L))) {
                    json = json.getObject(StringDecoder.decode(-816770054133288L));
                }
                // Liked and pinned are read as booleans without a null check. The type string must
                // match a Comment.Type constant exactly, because Enum.valueOf throws
                // IllegalArgumentException otherwise. The timestamp comes from parseTimestamp,
                // which returns 0 instead of throwing on bad input.
                Comment.Builder builder = Comment.builder().setId(JsonValues.asString(json.get(StringDecoder.decode(-816838773610024L)))).setText(JsonValues.asString(json.get(StringDecoder.decode(-816881723282984L)))).setContent(JsonValues.toList(json.get(StringDecoder.decode(-816933262890536L)), context)).setLiked(json.get(StringDecoder.decode(-817044932040232L)).getAsBoolean()).setTimestamp(CommentDeserializers.parseTimestamp(json)).setPinned(json.get(StringDecoder.decode(-817135126353448L)).getAsBoolean()).setToken(JsonValues.asString(json.get(StringDecoder.decode(-817169486091816L)))).setType(Comment.Type.valueOf(json.get(StringDecoder.decode(-817246795503144L)).getAsString()));
                // The author is built inline from three flat keys rather than through the Author
                // adapter, so no channel, handle or verified flag is set.
                builder.setAuthor(Author.builder().setName(JsonValues.asString(json.get(StringDecoder.decode(-817294040143400L)))).setAvatars(JsonValues.toList(json.get(StringDecoder.decode(-817341284783656L)), context)).setLink((Link) context.deserialize(json.get(StringDecoder.decode(-817410004260392L)), Link.class)).build());
                ObjectElement actions = json.getObject(StringDecoder.decode(-817474428769832L));
                // Like and dislike actions are found by path under the actions object. The reply
                // action goes through parseComment, which yields null when its object is missing.
                builder.setLikeAction((CommentAction) context.deserialize(JsonPaths.find(actions, StringDecoder.decode(-817534558311976L)), CommentAction.class)).setDislikeAction((CommentAction) context.deserialize(JsonPaths.find(actions, StringDecoder.decode(-817594687854120L)), CommentAction.class)).setReplyAction(CommentDeserializers.parseComment(JsonPaths.findObject(actions, StringDecoder.decode(-817641932494376L)), context));
                return builder.build();
            }
        };
    }

    public static Deserializer createCommentAuthorAdapter() {
        return new Deserializer() {
            @Override
            public CommentEntry.Sender deserialize(Element element, Type type, DeserializationContext context) {
                ObjectElement json = element.getAsObject();
                if (json.has(StringDecoder.decode(-817805141251624L))) {
                    json = json.getObject(StringDecoder.decode(-817903925499432L));
                }
                String name = JsonValues.asText(json.get(StringDecoder.decode(-818002709747240L)));
                // A name that is missing or empty falls back to a nested three-step path.
                if (TextUtils.isEmpty(name)) {
                    name = JsonValues.asText(JsonPaths.find(json, StringDecoder.decode(-818041364452904L), StringDecoder.decode(-818092904060456L), StringDecoder.decode(-818157328569896L)));
                }
                Element labelElement = json.get(StringDecoder.decode(-818178803406376L));
                // The label is read from a direct key, or from a path when that key is absent.
                if (labelElement == null) {
                    labelElement = JsonPaths.find(json, StringDecoder.decode(-818238932948520L));
                }
                Element labelSource = labelElement;
                // The URL comes from a single key with no fallback.
                return CommentEntry.Sender.builder().setName(name).setUrl(JsonValues.asText(json.get(StringDecoder.decode(-818346307130920L)))).setLabel((Label) context.deserialize(labelSource, Label.class)).build();
            }
        };
    }

    public static Deserializer createCommentThreadAdapter() {
        return new Deserializer() {
            @Override
            public CommentThread deserialize(Element element, Type type, DeserializationContext context) {
                // Unwraps the root under one key and then the inner wrapper when it is present, so
                // at most two levels are stepped into.
                ObjectElement json = JsonRoots.unwrap(element, StringDecoder.decode(-818642659874344L));
                if (json.has(StringDecoder.decode(-818797278697000L))) {
                    json = json.getObject(StringDecoder.decode(-818904652879400L));
                }
                // Items, token and action are all read from the innermost object.
                return CommentThread.builder().setItems(JsonValues.toList(json.get(StringDecoder.decode(-819012027061800L)), context)).setToken(JsonValues.asString(json.get(StringDecoder.decode(-819080746538536L)))).setAction((CommentAction) context.deserialize(json.get(StringDecoder.decode(-819149466015272L)), CommentAction.class)).build();
            }
        };
    }

    public static Deserializer createCommentStatAdapter() {
        return new Deserializer() {
            @Override
            public CommentStats deserialize(Element element, Type type, DeserializationContext context) {
                ObjectElement json = JsonRoots.unwrap(element, StringDecoder.decode(-819205300590120L));
                // Enabled is read through getPrimitive with no null check, while the text and
                // label are each read from a single key.
                return CommentStats.builder().setText(JsonValues.asString(json.get(StringDecoder.decode(-819325559674408L)))).setEnabled(json.getPrimitive(StringDecoder.decode(-819351329478184L)).getAsBoolean()).setLabel((Label) context.deserialize(json.get(StringDecoder.decode(-819389984183848L)), Label.class)).build();
            }
        };
    }

    public static CommentAction parseComment(ObjectElement json, DeserializationContext context) {
        // Null input gives a null action, so callers can pass the result of findObject straight
        // in.
        if (json == null) {
            return null;
        }
        // The text is found by path, the link by a direct key and the icon by a three-step path;
        // the link and icon are parsed through the context.
        return CommentAction.builder().setText(JsonValues.asString(JsonPaths.find(json, StringDecoder.decode(-819445818758696L)))).setLink((Link) context.deserialize(json.get(StringDecoder.decode(-819467293595176L)), Link.class)).setIcon((Icon) context.deserialize(JsonPaths.find(json, StringDecoder.decode(-819578962744872L), StringDecoder.decode(-819660567123496L), StringDecoder.decode(-819712106731048L)), Icon.class)).build();
    }

    public static long parseTimestamp(ObjectElement json) {
        double parsed;
        try {
            Element timestampElement = json.get(StringDecoder.decode(-819780826207784L));
            // A numeric timestamp field, when present, is used as is, and the text field is
            // ignored.
            if (timestampElement != null) {
                return timestampElement.getAsLong();
            }
            Element textElement = json.get(StringDecoder.decode(-819823775880744L));
            // With neither field present, the result is 0.
            if (textElement == null) {
                return 0L;
            }
            String text = JsonValues.asString(textElement);
            // If the text holds the marker, the pattern is stripped and the remainder is scaled by
            // 1000, so a remainder of 1.5 gives 1500. Otherwise the text is parsed as is, and 2.9
            // becomes 2 once the cast truncates.
            if (text.contains(StringDecoder.decode(-819866725553704L))) {
                parsed = Double.parseDouble(text.replaceAll(StringDecoder.decode(-819875315488296L), StringDecoder.decode(-819883905422888L))) * 1000.0d;
            } else {
                parsed = Double.parseDouble(text);
            }
            return (long) parsed;
        } catch (Exception e) {
            // Any failure, such as non-numeric text or a null string from asString, is printed and
            // gives 0.
            e.printStackTrace();
            return 0L;
        }
    }
}
