/*
 * Copies an app asset into the app's private files directory and returns the copy's absolute path.
 * The public exportToFile builds the target File and lets the private overload stream the bytes.
 * It turns any IOException into a log entry and an empty-string result, so callers check the
 * returned path instead of catching.
 */
package com.ixvano.flow.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetAccessor {
    private final Context context;
    private static final String TAG = "com.ixvano.flow.util.AssetAccessor";
    public AssetAccessor(Context context) {
        this.context = context;
    }

    /**
     * The path is assigned only after the copy finishes, so any failure returns "". A nested name
     * such as a/b.txt lands at files/a/b.txt.
     */
    public String exportToFile(String assetFileName){
        String AssetFilePath = "";
        try {
            File file = new File(context.getFilesDir(),assetFileName);
            exportToFile(assetFileName, file);
            AssetFilePath = file.getAbsolutePath();
        } catch (IOException e) {
            String msg = e.getMessage();
            Log.e(TAG, msg);
        }
        return AssetFilePath;
    }

    private void exportToFile(String assetFileName, File outputFile) throws IOException {
        // This creates the folders that a nested asset name needs. Its boolean result is ignored,
        // so a failure shows up next as FileOutputStream's IOException.
        outputFile.getParentFile().mkdirs();

        try (InputStream in = new BufferedInputStream(context.getAssets().open(assetFileName));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {
            byte[] buf = new byte[1024];
            while (true) {
                int size = in.read(buf);
                // read returns -1 at end of stream, which ends the loop. A 1024-byte buffer never
                // reads 0 bytes here.
                if (size <= 0)
                    break;
                out.write(buf, 0, size);
            }
        }
    }
}
