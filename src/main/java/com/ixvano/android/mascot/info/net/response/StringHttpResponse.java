/*
 * Reads a whole HTTP response body into memory and decodes it as UTF-8 text.
 */
package com.ixvano.android.mascot.info.net.response;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * HTTP answer read as UTF-8 text.
 */
public class StringHttpResponse extends HttpResponse<String> {

    @Override
    public String map(final Context context, final InputStream inputStream) throws MappingException {
        try {
            // All bytes are collected before decoding, so a multi-byte character that is split
            // across two 4096-byte reads is still decoded as one character.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Only the message of the I/O error is kept in the MappingException.
            throw new MappingException(e.getMessage());
        }
    }
}
