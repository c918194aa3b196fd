/*
 * Builds query strings and application/x-www-form-urlencoded bodies, leaving out null query values
 * and encoding form values as UTF-8.
 */
package com.ixvano.android.openidconnectsdk.auth.internal;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Helpers to build URIs and form-encoded request bodies.
 */
public final class UriUtil {

    private UriUtil() {
    }

    public static void appendQueryParameterIfNotNull(Uri.Builder uriBuilder, String paramName, Object value) {
        if (value != null) {
            String valueStr = value.toString();
            if (valueStr != null) {
                uriBuilder.appendQueryParameter(paramName, valueStr);
            }
        }
    }

    public static String formUrlEncode(Map<String, String> parameters) {
        if (parameters == null) {
            // A null map gives an empty body rather than throwing.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Only the value is encoded, not the key, and pairs follow the map's iteration order:
            // {a="x y", b=null} gives "a=x+y&b=" for an ordered map.
            sb.append(entry.getKey()).append('=').append(formUrlEncodeValue(entry.getValue()));
        }
        return sb.toString();
    }

    public static String formUrlEncodeValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException("Unable to encode using UTF-8");
        }
    }
}
