/*
 * Wraps org.json reads and writes for the serializers of the package under one convention.
 * Required values are written with put and read with getString or getUri, which throw when the key
 * is absent. Optional values are written with putIfNotNull and read with the IfDefined getters,
 * which treat a missing key and a JSON null alike and return null, or zero for int.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the fields of the JSON forms of the SDK's requests, responses and states.
 */
final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * JSONObject.put declares a checked JSONException. The put overloads rethrow it as
     * IllegalStateException, so callers such as jsonSerialize need no throws clause.
     */
    public static void put(JSONObject json, String field, int value) {
        Preconditions.checkNotNull(json, "json must not be null");
        Preconditions.checkNotNull(field, "field must not be null");
        try {
            json.put(field, value);
        } catch (JSONException ex) {
            throw new IllegalStateException("JSONException thrown in violation of contract", ex);
        }
    }

    public static void put(JSONObject json, String field, String value) {
        Preconditions.checkNotNull(json, "json must not be null");
        Preconditions.checkNotNull(field, "field must not be null");
        // A null value is rejected here. Callers with optional values use putIfNotNull, which
        // leaves the key out instead.
        Preconditions.checkNotNull(value, "value must not be null");
        try {
            json.put(field, value);
        } catch (JSONException ex) {
            throw new IllegalStateException("JSONException thrown in violation of contract", ex);
        }
    }

    public static void put(JSONObject json, String field, JSONObject value) {
        Preconditions.checkNotNull(json, "json must not be null");
        Preconditions.checkNotNull(field, "field must not be null");
        Preconditions.checkNotNull(value, "value must not be null");
        try {
            json.put(field, value);
        } catch (JSONException ex) {
            throw new IllegalStateException("JSONException thrown in violation of contract", ex);
        }
    }

    public static void putIfNotNull(JSONObject json, String field, String value) {
        if (value != null) {
            put(json, field, value);
        }
    }

    public static void putIfNotNull(JSONObject json, String field, Uri value) {
        if (value != null) {
            put(json, field, value.toString());
        }
    }

    /**
     * Calls json.put directly because no put overload takes a Long.
     */
    public static void putIfNotNull(JSONObject json, String field, Long value) {
        if (value != null) {
            try {
                json.put(field, value);
            } catch (JSONException ex) {
                throw new IllegalStateException("JSONException thrown in violation of contract", ex);
            }
        }
    }

    public static void putIfNotNull(JSONObject json, String field, JSONObject value) {
        if (value != null) {
            put(json, field, value);
        }
    }

    /**
     * Throws JSONException when the key is absent instead of returning null, so missing required
     * fields fail during deserialization.
     */
    public static String getString(JSONObject json, String field) throws JSONException {
        Preconditions.checkNotNull(json, "json must not be null");
        Preconditions.checkNotNull(field, "field must not be null");
        if (!json.has(field)) {
            throw new JSONException("field \"" + field + "\" not found in json object");
        }
        String value = json.getString(field);
        if (value == null) {
            throw new JSONException("field \"" + field + "\" is mapped to a null value");
        }
        return value;
    }

    public static String getStringIfDefined(JSONObject json, String field) throws JSONException {
        Preconditions.checkNotNull(json, "json must not be null");
        Preconditions.checkNotNull(field, "field must not be null");
        if (!json.has(field) || json.isNull(field)) {
            return null;
        }
        return json.getString(field);
    }

    /**
     * Returns 0 for a missing or null key, so callers cannot tell an absent value from a stored
     * zero.
     */
    public static int getIntIfDefined(JSONObject json, String field) throws JSONException {
        Preconditions.checkNotNull(json, "json must not be null");
        Preconditions.checkNotNull(field, "field must not be null");
        if (!json.has(field) || json.isNull(field)) {
            return 0;
        }
        return json.getInt(field);
    }

    /**
     * Returns a boxed Long, so an absent value stays distinguishable from zero, unlike
     * getIntIfDefined.
     */
    public static Long getLongIfDefined(JSONObject json, String field) throws JSONException {
        if (!json.has(field) || json.isNull(field)) {
            return null;
        }
        return json.getLong(field);
    }

    /**
     * For a missing field, getString throws JSONException before Uri.parse runs.
     */
    public static Uri getUri(JSONObject json, String field) throws JSONException {
        return Uri.parse(getString(json, field));
    }

    public static Uri getUriIfDefined(JSONObject json, String field) throws JSONException {
        String value = getStringIfDefined(json, field);
        return value == null ? null : Uri.parse(value);
    }

    /**
     * A missing or null key gives null; a present value that is not an object throws
     * JSONException.
     */
    public static JSONObject getJsonObjectIfDefined(JSONObject json, String field) throws JSONException {
        if (!json.has(field) || json.isNull(field)) {
            return null;
        }
        return json.getJSONObject(field);
    }
}
