package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;

import android.content.Context;
import android.content.res.AssetManager;

import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads asset files as text or bytes.
 */
public class ModelAssetReader {

    public static final String EMPTY_TEXT = "";

    /**
     * Reads an asset file as UTF-8 text.
     * @param context : Context used to open the assets
     * @param fileName : asset file name
     * @return the text, or null if the file could not be read
     */
    public static String readText(final Context context, final String fileName) {
        final AssetManager assets = context.getAssets();
        try (final InputStream in = assets.open(fileName)) {
            return new String(readStream(in), StandardCharsets.UTF_8.name());
        } catch (final IOException e) {
            DcmLog.warning(ServerRecognitionController$StringDecoder.toString("", 4),
                    ServerRecognitionController$StringDecoder.toString("", 945),
                    ServerRecognitionController$StringDecoder.toString("", 6));
            return null;
        }
    }

    /**
     * Reads an asset file as bytes.
     * @param context : Context used to open the assets
     * @param fileName : asset file name
     * @return the bytes, or null if the file could not be read
     */
    public static byte[] readBytes(final Context context, final String fileName) {
        final AssetManager assets = context.getAssets();
        try (final InputStream in = assets.open(fileName)) {
            return readStream(in);
        } catch (final IOException e) {
            DcmLog.warning(MicGainAnalyze$StringSlicer.substring(7, ""),
                    MicGainAnalyze$StringSlicer.substring(2065, ""), MicGainAnalyze$StringSlicer.substring(171, ""));
            return null;
        }
    }

    /**
     * Reads the whole stream into a byte array and closes the streams afterwards.
     * @param in : InputStream
     * @return the bytes read
     * @throws IOException if reading fails
     */
    public static byte[] readStream(final InputStream in) throws IOException {
        final ByteArrayOutputStream bout = new ByteArrayOutputStream(8192);
        final byte[] bytes = new byte[8192];
        final BufferedInputStream bin = new BufferedInputStream(in, 8192);
        while (true) {
            final byte[] result;
            try {
                final int length = bin.read(bytes, 0, 8192);
                if (length > 0) {
                    bout.write(bytes, 0, length);
                    continue;
                }
                result = bout.toByteArray();
            } catch (final Throwable t) {
                try {
                    bout.close();
                    bin.close();
                    in.close();
                } catch (final IOException e) {
                    DcmLog.warning(ServerRecognitionController$StringDecoder.toString("", 62),
                            ServerRecognitionController$StringDecoder.toString("", 2835),
                            ServerRecognitionController$StringDecoder.toString("", 2), e);
                }
                throw t;
            }
            try {
                bout.close();
                bin.close();
                in.close();
            } catch (final IOException e) {
                DcmLog.warning(ServerRecognitionController$StringDecoder.toString("", 29),
                        ServerRecognitionController$StringDecoder.toString("", 5),
                        ServerRecognitionController$StringDecoder.toString("", -35), e);
            }
            return result;
        }
    }
}
