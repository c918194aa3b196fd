/*
 * Streams an HTTP response body into a new temporary file in the app's cache directory and returns
 * that file, which is left in place for the caller to use.
 */
package com.ixvano.android.mascot.info.net.response;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * HTTP answer kept as a file in the app's cache.
 */
public class FileHttpResponse extends HttpResponse<File> {

    @Override
    public File map(final Context context, final InputStream inputStream) throws MappingException {
        // Stays null until createTempFile succeeds, so the catch deletes only a file that really
        // was created.
        File file = null;
        try {
            file = File.createTempFile("download", ".tmp", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return file;
        } catch (IOException e) {
            if (file != null) {
                file.delete();
            }
            // On any I/O failure the partly written file is removed, and only the exception's
            // message is carried over into the MappingException.
            throw new MappingException(e.getMessage());
        }
    }
}
