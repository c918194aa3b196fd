package com.ixvano.speak.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Meta data sent to the dialogue (NLU) server with a request (Speak.putMeta), as JSON.
 * cacheFlag asks the server to answer from its cache.
 */
public class NluMetaData {
    public boolean cacheFlag;

    public String toJson() throws JsonProcessingException {
        return new ObjectMapper().writeValueAsString(this);
    }
}
