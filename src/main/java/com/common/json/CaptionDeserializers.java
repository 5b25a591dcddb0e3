/*
 * Registers a deserializer that unwraps a caption object from its root and copies the language,
 * generated flag, URL and name into a Caption.
 */
package com.common.json;

import com.google.gson.GsonBuilder;

import entities.Caption;

import jsontree.DeserializationContext;
import jsontree.Deserializer;
import jsontree.Element;
import jsontree.ObjectElement;

import jsonutil.JsonRoots;
import jsonutil.JsonValues;

import java.lang.reflect.Type;

import app.strings.StringDecoder;

public abstract class CaptionDeserializers {
    public static void registerAdapters(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Caption.class, createCaptionAdapter());
    }

    public static Deserializer createCaptionAdapter() {
        return new Deserializer() {
            @Override
            public Caption deserialize(Element element, Type type, DeserializationContext context) {
                ObjectElement json = JsonRoots.unwrap(element, StringDecoder.decode(-816387802043944L));
                // Language, the generated flag and the URL are read straight off their elements
                // with no null check, while the name goes through asString.
                return Caption.builder().setLanguage(json.get(StringDecoder.decode(-816525240997416L)).getAsString()).setGenerated(json.get(StringDecoder.decode(-816559600735784L)).getAsBoolean()).setUrl(json.get(StringDecoder.decode(-816624025245224L)).getAsString()).setName(JsonValues.asString(json.get(StringDecoder.decode(-816679859820072L)))).build();
            }
        };
    }
}
