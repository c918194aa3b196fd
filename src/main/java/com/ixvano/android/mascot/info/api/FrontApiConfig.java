/*
 * Supplies NetworkConfig.FRONT_URL as the base; ApiConfig keeps only its scheme, host and port and
 * appends the given path.
 */
package com.ixvano.android.mascot.info.api;

import com.ixvano.android.mascot.NetworkConfig;

/**
 * Class Api Front Server Config.
 */
public class FrontApiConfig extends ApiConfig {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUrlBase() {
        return NetworkConfig.FRONT_URL;
    }

    @Override
    public String getUrl(String path) {
        // Only FrontApiConfigParseException yields null.
        try {
            return super.getUrl(path);
        } catch (FrontApiConfigParseException e) {
            return null;
        }
    }
}
