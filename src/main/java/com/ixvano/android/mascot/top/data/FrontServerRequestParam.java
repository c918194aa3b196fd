/*
 * Holds a mutable HashMap from request parameter names to values, which callers fill in place.
 */
package com.ixvano.android.mascot.top.data;

import java.util.HashMap;
import java.util.Map;

public class FrontServerRequestParam {

    private Map<String, Object> mParams = new HashMap<>();

    public Map<String, Object> getParams() {
        return mParams;
    }
}
