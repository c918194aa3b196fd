package com.ixvano.android.mascot.info.api;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Class ApiConfig.
 */
abstract class ApiConfig {

    /**
     * クラス名.
     */
    private static final String CLASS_NAME = "ApiConfig";

    public ApiConfig() {}

    /**
     * Returns string of the base url without path string.
     *
     * @return The base url.
     */
    public abstract String getUrlBase();

    /**
     * Returns string of the api url with path string which is passed to argument.
     *
     * @param path The path string.
     * @return The api url.
     */
    public String getUrl(String path) {
        String urlBase = getUrlBase();
        Uri baseUri;
        if (Integer.parseInt("0") != 0) {
            baseUri = null;
        } else {
            baseUri = Uri.parse(urlBase);
        }
        Uri.Builder uriBuilder = Integer.parseInt("0") != 0 ? null : new Uri.Builder();
        if (Integer.parseInt("0") == 0) {
            uriBuilder.scheme(baseUri.getScheme());
        }
        if (baseUri.getPort() > 0) {
            uriBuilder.encodedAuthority(baseUri.getHost() + ":" + baseUri.getPort());
        } else {
            uriBuilder.encodedAuthority(baseUri.getHost());
        }
        if (!TextUtils.isEmpty(path)) {
            uriBuilder.encodedPath(path);
        }
        return uriBuilder.build().toString();
    }
}
