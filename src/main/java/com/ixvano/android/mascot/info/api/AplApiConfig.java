/*
 * Supplies NetworkConfig.APL_URL as the base for ApiConfig's URL building.
 */
package com.ixvano.android.mascot.info.api;

import com.ixvano.android.mascot.NetworkConfig;

/**
 * Class Api APL Server Config.
 */
public class AplApiConfig extends ApiConfig {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUrlBase() {
        return NetworkConfig.APL_URL;
    }

    @Override
    public String getUrl(String path) {
        // An AplApiConfigNullPointerException becomes a null return; other exceptions propagate.
        try {
            return super.getUrl(path);
        } catch (AplApiConfigNullPointerException e) {
            return null;
        }
    }
}
