package com.ixvano.android.mascot;

import com.google.gson.Gson;

/**
 * Reads the JSON of the cached recommendation-learning logs back into their data classes.
 */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    public static Object fromJson(String json, Class<?> type) {
        return GSON.fromJson(json, type);
    }
}
