/*
 * Registers deserializers for authors, channels and author profiles; each reads a JSON tree whose
 * keys are decoded at runtime. The author adapter accepts either an array of candidate entries or
 * a single object. It hands nested parts such as links, avatars, badges and the channel back to
 * the context, so the channel adapter registered alongside it parses the channel object. Channels
 * and profiles are read from objects only, and their optional wrapper or list keys fall back to
 * defaults.
 */
package com.common.json;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import entities.Author;
import entities.AuthorProfile;
import entities.Channel;
import entities.Icon;
import entities.Link;

import jsontree.ArrayElement;
import jsontree.DeserializationContext;
import jsontree.Deserializer;
import jsontree.Element;
import jsontree.ObjectElement;

import jsonutil.JsonPaths;
import jsonutil.JsonValues;

import app.strings.StringDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class AuthorDeserializers {
    public static void registerAdapters(GsonBuilder gsonBuilder) {
        // Binds each of the three types to its adapter below on the same builder, so nested
        // context calls for Channel made by a Gson built from it reach createSingerAdapter.
        gsonBuilder.registerTypeAdapter(Author.class, createTrackAdapter()).registerTypeAdapter(Channel.class, createSingerAdapter()).registerTypeAdapter(AuthorProfile.class, createAuthorAdapter());
    }

    public static Deserializer createTrackAdapter() {
        return new Deserializer() {
            @Override
            public Author deserialize(Element element, Type type, DeserializationContext context) {
                // Array form: the first entry whose link resolves wins. A missing name gives a null
                // name.
                boolean isArray = element.isArray();
                int i = 0;
                if (isArray) {
                    ArrayElement array = element.getAsArray();
                    for (; i < array.size(); i++) {
                        ObjectElement item = array.get(i).getAsObject();
                        Link link = (Link) context.deserialize(JsonPaths.find(item, StringDecoder.decode(-814738534602280L)), Link.class);
                        if (link != null) {
                            return Author.builder().setName(JsonValues.asString(item.get(StringDecoder.decode(-814820138980904L)))).setLink(link).build();
                        }
                    }
                    // An empty array, or one in which no entry yields a link, gives null.
                    return null;
                }
                // Anything that is neither an array nor an object, such as a primitive, gives
                // null.
                if (!element.isObject()) {
                    return null;
                }
                ObjectElement json = element.getAsObject();
                List avatars = JsonValues.toList(json.get(StringDecoder.decode(-814841613817384L)), context);
                // Avatars come from the first key, or from the second key when the first yields no
                // list.
                if (avatars == null) {
                    avatars = JsonValues.toList(json.get(StringDecoder.decode(-814884563490344L)), context);
                }
                String name = JsonValues.asString(json.get(StringDecoder.decode(-814914628261416L)));
                String handle = JsonValues.asString(json.get(StringDecoder.decode(-814940398065192L)));
                // The link is looked up on a nested path first, and read from a direct key only if
                // that lookup yields nothing.
                Link link = (Link) context.deserialize(JsonPaths.find(json, StringDecoder.decode(-815026297411112L), StringDecoder.decode(-815052067214888L)), Link.class);
                if (link == null) {
                    link = (Link) context.deserialize(json.get(StringDecoder.decode(-815133671593512L)), Link.class);
                }
                // The channel value is cast to an object, so it must be an object or absent. The
                // whole object is also passed to the channel adapter further down.
                ObjectElement channelJson = (ObjectElement) json.get(StringDecoder.decode(-815215275972136L));
                Element flagElement;
                int verified;
                // Verified is set only when the channel object has the flag path and that flag
                // holds a primitive true; every other case leaves it at 0.
                if (channelJson != null && (flagElement = JsonPaths.find(channelJson, StringDecoder.decode(-815283995448872L))) != null && flagElement.isPrimitive() && flagElement.getAsBoolean()) {
                    verified = 1;
                } else {
                    verified = 0;
                }
                // Without a link, no author is built, even when a name, handle and channel were
                // found.
                if (link == null) {
                    return null;
                }
                Channel channel = (Channel) context.deserialize(channelJson, Channel.class);
                // An empty or missing handle is replaced by the parsed channel's name, and the
                // normalized handle is derived from whichever handle results.
                if (TextUtils.isEmpty(handle) && channel != null) {
                    handle = channel.getName();
                }
                // In the object form the counter stays 0, so verified follows the channel flag
                // alone.
                return Author.builder().setName(name).setAvatars(avatars).setChannel(channel).setBadges(JsonValues.toList(json.get(StringDecoder.decode(-815331240089128L)), context)).setHandle(handle).setNormalizedHandle(JsonValues.normalize(handle))
                        .setVerified(verified == 1 ? true : i != 0).setLink(link).build();
            }
        };
    }

    /**
     * A Channel is built from the name whether or not the two arrays are present.
     */
    public static Deserializer createSingerAdapter() {
        return new Deserializer() {
            @Override
            public Channel deserialize(Element element, Type type, DeserializationContext context) {
                if (element != null && element.isObject()) {
                    ObjectElement json = element.getAsObject();
                    // When the first key is present, parsing continues on the object held under a
                    // second key.
                    if (json.has(StringDecoder.decode(-815361304860200L))) {
                        json = json.getObject(StringDecoder.decode(-815464384075304L));
                    }
                    ArrayElement items = json.getArray(StringDecoder.decode(-815567463290408L));
                    ArrayElement sections = json.getArray(StringDecoder.decode(-815657657603624L));
                    int i = 0;
                    // The scans below run only when both arrays are present, and each entry is
                    // read as an object.
                    if (items != null && sections != null) {
                        for (int index = 0; index < items.size(); index++) {
                            ObjectElement item = items.get(index).getAsObject();
                            if (item.has(StringDecoder.decode(-815777916687912L))) {
                                Icon icon = (Icon) context.deserialize(item, Icon.class);
                                break;
                            }
                        }
                        while (i < sections.size()) {
                            ObjectElement section = sections.get(i).getAsObject();
                            if (section.has(StringDecoder.decode(-815855226099240L))) {
                                ObjectElement target = JsonPaths.findObject(section, StringDecoder.decode(-815949715379752L), StringDecoder.decode(-816009844921896L));
                                if (target != null) {
                                    Icon icon = (Icon) context.deserialize(target, Icon.class);
                                }
                            }
                            i++;
                        }
                    }
                    // The name is found by path on the object, which may have been unwrapped
                    // above. Verified is always false for channels built here.
                    return Channel.builder().setName(JsonValues.asString(JsonPaths.find(json, StringDecoder.decode(-815756441851432L)))).setVerified(false).build();
                }
                // Null or non-object input gives null rather than an exception.
                return null;
            }
        };
    }

    public static Deserializer createAuthorAdapter() {
        return new Deserializer() {
            @Override
            public AuthorProfile deserialize(Element element, Type type, DeserializationContext context) {
                // The input is taken as an object with no prior type check.
                ObjectElement json = element.getAsObject();
                List emptyLinks = new ArrayList<>();
                // Links are read as a Link list only when the key exists. Otherwise a fresh empty
                // list is used, so this branch never sets null links.
                List links = json.has(StringDecoder.decode(-814021275063848L))
                        ? JsonValues.readList(context, json.getArray(StringDecoder.decode(-814077109638696L)), null, Link.class) : emptyLinks;
                // Id, name and each remaining text field are read from a single key through
                // asString, with none of the fallbacks the author adapter uses.
                return AuthorProfile.builder().setId(JsonValues.asString(json.get(StringDecoder.decode(-814132944213544L)))).setName(JsonValues.asString(json.get(StringDecoder.decode(-814205958657576L))))
                        .setTitle(JsonValues.asString(json.get(StringDecoder.decode(-814257498265128L)))).setDescription(JsonValues.asString(json.get(StringDecoder.decode(-814313332839976L))))
                        .setImageUrl(JsonValues.asString(json.get(StringDecoder.decode(-814369167414824L)))).setCountry(JsonValues.asString(json.get(StringDecoder.decode(-814403527153192L))))
                        .setDate(JsonValues.asString(json.get(StringDecoder.decode(-814450771793448L)))).setViewCount(JsonValues.asString(json.get(StringDecoder.decode(-814515196302888L))))
                        .setUrl(JsonValues.asString(json.get(StringDecoder.decode(-814575325845032L)))).setSubtitle(JsonValues.asString(json.get(StringDecoder.decode(-814661225190952L))))
                        .setLinks(links).build();
            }
        };
    }
}
