/*
 * Turns mascot content files into readable ByteBuffers and checks their integrity, choosing a
 * route by where each file lives: app assets (which may be stored as numbered parts), files
 * outside the app's download sandbox, or store files. Store files are either zip archives, which
 * are returned undecrypted, or encrypted bodies. For an encrypted body, a 16-byte header is first
 * decrypted into a content key, and then the rest of the file is decrypted in 128 KiB chunks. The
 * decrypt step uses a native routine when the static initializer loaded its library, and otherwise
 * uses a javax.crypto Cipher. Errors are logged and reported as null or false. An out-of-memory
 * during decode also sets a static status that getErrorStatus hands out once and then clears.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.activity.result.b;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.chara.utils.SandboxUtil;
import com.ixvano.android.mascot.frameworks.io.ByteBufferOutputStream;
import com.ixvano.android.mascot.frameworks.util.SDCard;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SDContentData
{
    private static final String PERSONAL_FILENAME = "";
    private static final String MASCOT_DEFAULT_CONTENT_TIMESTAMP = "";
    private static final String MASCOT_DEFAULT_CONTENT_KEY = "1234567890123456";
    public static final String MASCOT_DEFAULT_CONTENT_IMSI = "00000000000000";
    /**
     * Bytes skipped before the encrypted body of a store file: the 16-byte encrypted key header,
     * then the 16-byte block that verify compares against its digest.
     */
    private static final int MASCOT_BUFFER_SKIP_SIZE = 32;
    /**
     * Extra bytes skipped in asset and out-of-sandbox files after decodeDefaultCpKey has already
     * read the first 16. The body therefore starts at byte 32 there as well.
     */
    private static final int MASCOT_BUFFER_SKIP_SIZE_ASSET = 16;
    /**
     * Chunk size for the plain copy loop in decode.
     */
    private static final int MASCOT_BUFFER_CHANGE_SIZE = 8192;
    private static final int MASCOT_BUFFER_CHANGE_LARGE_SIZE = 81920;
    /**
     * Number of leading bytes that isZipFile compares with MASCOT_BUFFER_FILE_ZIP_HEADER.
     */
    private static final int MASCOT_BUFFER_FILE_HEADER_SIZE = 4;
    private static final int MASCOT_CONTENT_BUFFER_SIZE = 10485760;

    /**
     * Length of the encrypted key header at the start of a file, and of the block verify reads at
     * each step.
     */
    private static final int MASCOT_BUFFER_SIZE = 16;
    private static final byte[] MASCOT_BUFFER_FILE_ZIP_HEADER;

    /**
     * The value setErrorStatus stores when decode runs out of memory.
     */
    public static final int MASCOT_ERROR_OUT_OF_MEMORY = 960;
    public static final String MASCOT_DOWNLOAD_SD_TEMPORIALY_PATH;
    public static final String MASCOT_EXTENSION = "";
    private static final String MASCOT_EXTENSION_NO_DRM = "";
    /**
     * Chunk size, 128 KiB, that both decrypt branches read from the input stream at a time.
     */
    private static final int DECRYPT_BUFF_SIZE = 131072;
    /**
     * Zero means no pending error. decode's out-of-memory handler sets it, and getErrorStatus
     * clears it when read.
     */
    private static int sErrorStatus;

    /**
     * Prefix marking a name as an asset. decode strips it with startsWith, while isAsset and
     * isOutPrein look for it anywhere in the name.
     */
    public static final String SCHEME_ASSETS;
    public static final String SCHEME_SYSTEM;
    /**
     * Text whose presence anywhere in a path makes isOutPrein return false.
     */
    private static final String SCHEME_DOWNLOAD;

    /**
     * decode may overwrite this field by removing the asset prefix in place, so a later decode on
     * the same object sees the shortened name.
     */
    private String mFilename;
    /**
     * mRandom, mTimestamp and mImsi are the three inputs to DrmUtils.createTemporaryKey in
     * decodeCpKey. If any of them is null or empty, that method returns null.
     */
    private String mRandom;
    private String mTimestamp;
    private String mImsi;
    private Context mContext;

    /**
     * Chooses between the native and Cipher branches of the stream decrypt. It is false only when
     * System.loadLibrary failed in the static initializer.
     */
    private static boolean sIsNativeAvailable;

    /**
     * Stores the values without checking them. A null filename makes decode fail inside its try
     * block, where the generic catch turns it into a null result.
     */
    public SDContentData(Context context, String filename, String random,
            String timestamp, String imsi)
    {
        mContext = context;
        mFilename = filename;
        mRandom = random;
        mTimestamp = timestamp;
        mImsi = imsi;
    }

    public String getFileName()
    {
        return mFilename;
    }

    public long getFileSize()
    {
        File sdFile = null;
        if(Integer.parseInt("") != 0)
        {
            sdFile = null;
        }
        else
        {
            // The name is resolved through SDCard.getFile; for a file that does not exist,
            // File.length returns 0.
            sdFile = SDCard.getFile(mFilename);
        }

        return sdFile.length();
    }

    public long getFileTime()
    {
        File sdFile = null;
        if(Integer.parseInt("") != 0)
        {
            sdFile = null;
        }
        else
        {
            // File.lastModified returns 0 for a file that does not exist, so 0 also means missing.
            sdFile = SDCard.getFile(mFilename);
        }

        return sdFile.lastModified();
    }

    /**
     * Read-and-clear: after an out-of-memory in decode, the first call returns 960 and later calls
     * return 0 until the next failure.
     */
    public static int getErrorStatus()
    {
        try
        {
            int result = sErrorStatus;
            sErrorStatus = 0;
            return result;
        }
        catch(SDContentData$IOException localException)
        {
            return 0;
        }
    }

    /**
     * Records MASCOT_ERROR_OUT_OF_MEMORY so the next getErrorStatus call reports it. decode calls
     * this from its OutOfMemoryError handler.
     */
    public static void setErrorStatus()
    {
        try
        {
            sErrorStatus = 960;
        }
        catch(SDContentData$IOException localException)
        {
        }
    }

    // Native decryption of one chunk; returns false on failure.
    private static native boolean decrypt(byte[] iv,
        byte[] password, byte[] input, int length,
        byte[] output);

    /**
     * Decrypts everything left in `in` into `out`. The first argument is used as the IV and the
     * second as the key, so decode passes its DrmUtils value first and the header-derived content
     * key second.
     */
    public static void decrypt(byte[] iv, byte[] password,
        InputStream in, OutputStream out)
        throws IOException, GeneralSecurityException
    {
        // Both arrays are required. A null content key from decodeCpKey therefore ends up here as
        // an IllegalArgumentException, which decode catches and turns into null.
        if ((iv == null) || (password == null))
        {
            throw new IllegalArgumentException();
        }
        if (sIsNativeAvailable)
        {
            byte[] inputBuffer = null;

            if(Integer.parseInt("") == 0)
            {
                inputBuffer = new byte[DECRYPT_BUFF_SIZE];
            }

            byte[] outputBuffer = new byte[DECRYPT_BUFF_SIZE];

            if(inputBuffer == null)
            {
                throw new GeneralSecurityException();
            }
            while (true)
            {
                // available() is sampled before each read so the final chunk can be recognised: a
                // chunk counts as final once the read consumes at least what was available. This
                // relies on the stream reporting its remaining bytes.
                int remaining = in.available();
                int readed = in.read(inputBuffer);
                if (readed <= 0)
                {
                    break;
                }
                // Each chunk goes to the native routine together with the same iv and password,
                // and the plain text lands in outputBuffer.
                if (!decrypt(iv, password, inputBuffer, readed, outputBuffer))
                {
                    throw new IOException();
                }
                // Worked example: with 200,000 bytes available, the first read of 131,072 is less,
                // so it is written in full. The second read of 68,928 meets the 68,928 still
                // available, so it is treated as final.
                if (readed >= remaining)
                {
                    // the last byte of the final chunk holds the padding length
                    int paddingLength = outputBuffer[(readed - 1)];
                    if(Integer.parseInt("") != 0)
                    {
                        paddingLength = 1;
                        readed = 1;
                    }

                    // If the final chunk of 68,928 bytes ends in a padding byte of 5, only 68,923
                    // bytes are written.
                    readed -= paddingLength;

                    // When the padding covers the whole final chunk, nothing is written and the
                    // loop ends.
                    if (readed <= 0)
                    {
                        break;
                    }
                }
                out.write(outputBuffer, 0, readed);
            }
        }
        else
        {
            // Fallback when the native library did not load. The IV comes from the first argument
            // and the key from the second.
            IvParameterSpec param = new IvParameterSpec(iv);

            int check = XorStringDecoder.lastIndexOf();
            SecretKeySpec key = new SecretKeySpec(password,
                    XorStringDecoder.lastIndexOf(213, check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(49, "") : ""));
            if(Integer.parseInt("") != 0)
            {
                key = null;
            }

            check = XorStringDecoder.lastIndexOf();
            String cipherInstanceName = XorStringDecoder.lastIndexOf(4, check * 2 % check != 0
                    ? XorStringDecoder.lastIndexOf(1, "")
                    : "");

            Cipher cipher = null;
            if(Integer.parseInt("") == 0)
            {
                cipher = Cipher.getInstance(cipherInstanceName);
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, key,
                    param);
            }
            byte[] inputBuffer = new byte[DECRYPT_BUFF_SIZE];
            while (true)
            {
                int remaining = in.available();
                int readed = in.read(inputBuffer);
                if (readed <= 0)
                {
                    break;
                }
                // Non-final chunks go through update. The chunk that reaches the sampled
                // available() goes through doFinal, so the cipher itself checks and removes the
                // padding.
                byte[] output = readed < remaining ? cipher.update(inputBuffer, 0, readed) : cipher.doFinal(inputBuffer, 0, readed);

                out.write(output);
            }
        }
    }

    /**
     * Decrypts the first 16 bytes of `jar` into a content key. The IV comes from
     * DrmUtils.setRegisterKey, and the key from DrmUtils.createTemporaryKey applied to three fixed
     * decoded strings rather than per-content values. The stream is left positioned after those 16
     * bytes, which is why decode only needs to skip 16 more. A null stream, an empty stream or any
     * exception gives null.
     */
    public static byte[] decodeDefaultCpKey(InputStream jar)
    {
        try
        {
            byte[] registerKey = DrmUtils.setRegisterKey();
            IvParameterSpec param = null;

            if(Integer.parseInt("") != 0)
            {
                param = null;
            }
            else
            {
                param = new IvParameterSpec(registerKey);
            }

            int check = XorStringDecoder.lastIndexOf();
            String randomTmp = XorStringDecoder.lastIndexOf(3, check * 5 % check ==
                    0 ? ""
                    : XorStringDecoder.lastIndexOf(113, ""));

            check = XorStringDecoder.lastIndexOf();
            String timeTmp = XorStringDecoder.lastIndexOf(25, check * 2 % check !=
                    0
                    ? TimerTextHelper.insert("", 97)
                    : "");

            check = XorStringDecoder.lastIndexOf();
            String imsiTmp = XorStringDecoder.lastIndexOf(73, check * 4 % check !=
                    0 ? XorStringDecoder.lastIndexOf(69, "") : "");

            byte[] keyTmp = DrmUtils.createTemporaryKey(randomTmp, timeTmp, imsiTmp);

            check = XorStringDecoder.lastIndexOf();
            SecretKeySpec password = new SecretKeySpec(keyTmp,
                    XorStringDecoder.lastIndexOf(2805, (check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(115, "") : "")));

            check = XorStringDecoder.lastIndexOf();
            String cipherInstanceName = XorStringDecoder.lastIndexOf(-97, check * 3 % check ==
                    0
                    ? "" : TimerTextHelper.insert("", 36));

            // The cipher is created and initialised before the stream is checked, so a null stream
            // is detected only after this setup.
            Cipher cipher = Cipher.getInstance(cipherInstanceName);
            cipher.init(
                    2,
                    password,
                    param);

            byte[] buff = new byte[MASCOT_BUFFER_SIZE];
            if (jar == null)
            {
                return null;
            }
            // Only -1, meaning end of stream, is treated as no header.
            if (jar.read(buff, 0, MASCOT_BUFFER_SIZE) == -1)
            {
                return null;
            }
            // doFinal over the whole 16-byte header yields the content key that decode passes to
            // decrypt as its password.
            return cipher.doFinal(buff);
        }
        catch (Exception ex)
        {
            String logDescription = null;
            if(Integer.parseInt("") == 0)
            {
                int check = XorStringDecoder.lastIndexOf();
                logDescription = XorStringDecoder.lastIndexOf(-36, check * 2 % check == 0 ? "" : XorStringDecoder.lastIndexOf(30, ""));
            }
            MascotLog.error(logDescription, ex);
            return null;
        }
    }

    /**
     * Per-content counterpart of decodeDefaultCpKey. The key is built from this object's random,
     * timestamp and IMSI values, and it decrypts the 16-byte header at the start of the store
     * file. Missing inputs, a missing file, a short header or any exception give null.
     */
    private byte[] decodeCpKey()
    {
        RandomAccessFile raf = null;
        // decoder key of the message logged when closing the file fails
        int closeLogKey = 5;
        try
        {
            byte[] keyTmp = DrmUtils.setRegisterKey();
            IvParameterSpec param = Integer.parseInt("") != 0 ? null : new IvParameterSpec(keyTmp);

            // Each of the three key inputs must be non-empty before any file access happens.
            if (mRandom == null || mRandom.isEmpty())
            {
                return (byte[]) null;
            }

            if (mTimestamp == null || mTimestamp.isEmpty())
            {
                return (byte[]) null;
            }

            if (mImsi == null || mImsi.isEmpty())
            {
                return (byte[]) null;
            }

            byte[] passwordTmp = DrmUtils.createTemporaryKey(mRandom, mTimestamp, mImsi);

            int check = XorStringDecoder.lastIndexOf();
            SecretKeySpec password = new SecretKeySpec(passwordTmp,
                    XorStringDecoder.lastIndexOf(34, (check * 3 % check != 0 ? TimerTextHelper.insert("", 59) : "")));

            check = XorStringDecoder.lastIndexOf();
            String algorithm =
                XorStringDecoder.lastIndexOf(561, check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 126));

            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(2, password,
                param);

            // The file is resolved through CharaUtils.getStoreFile, the same lookup decode uses,
            // so the header and the body come from the same file.
            File file = CharaUtils.getStoreFile(mFilename);
            if (file == null)
            {
                return (byte[]) null;
            }
            raf = new RandomAccessFile(file, "");
            byte[] buff = new byte[MASCOT_BUFFER_SIZE];
            // The encrypted key header sits at offset 0, ahead of the 16-byte digest block and the
            // body.
            raf.seek(0L);

            byte[] key = null;
            // If fewer than 16 bytes can be read, key stays null and null is returned without an
            // exception.
            if (raf.read(buff) >= MASCOT_BUFFER_SIZE)
            {
                key = cipher.doFinal(buff);
            }
            // closeLogKey changes with the outcome (4 on success, 2419 on failure), so a later
            // close failure logs a message that reflects how the method ended.
            closeLogKey = 4;
            return key;
        }
        catch (Exception e)
        {
            String logDescription = null;
            if(Integer.parseInt("") == 0)
            {
                int check = XorStringDecoder.lastIndexOf();
                logDescription = XorStringDecoder.lastIndexOf(6, check * 3 % check == 0 ? "" : TimerTextHelper.insert("", 103));
            }
            MascotLog.error(logDescription, e);
            closeLogKey = 2419;
            return null;
        }
        finally
        {
            if (raf != null)
            {
                try {
                    raf.close();
                }
                catch(Throwable t){
                    int check = XorStringDecoder.lastIndexOf();
                    MascotLog.error(XorStringDecoder.lastIndexOf(closeLogKey, check * 5 % check != 0 ? TimerTextHelper.insert("", 66) : ""), t);
                }
            }
        }
    }

    /**
     * Tries the routes in a fixed order: the asset prefix first, then files outside the sandbox,
     * then store files, where a zip archive is copied as is and anything else is decrypted after a
     * 32-byte skip. Every failure gives null, and an out-of-memory also records an error status.
     */
    public ByteBuffer decode()
    {
        try
        {
            // This value is passed as decrypt's iv argument on every encrypted route, while the
            // key decoded from each file header becomes decrypt's password.
            byte[] key = DrmUtils.removeRegisterKey();

            // Asset route: checked first, so a name with the asset prefix never reaches the
            // file-based routes.
            if (mFilename.startsWith(SCHEME_ASSETS))
            {
                if(Integer.parseInt("") == 0)
                {
                    mFilename = mFilename.substring(SCHEME_ASSETS.length());
                }

                InputStream asset = null;
                try
                {
                    // openAsset may return a stream over numbered parts. If none exist, that
                    // stream is empty, decodeDefaultCpKey then reads end of stream, and decode
                    // returns null.
                    asset = openAsset(mContext, mFilename);
                    if (asset == null)
                    {
                        return null;
                    }

                    String lowerName = mFilename.toLowerCase();
                    int check = TimerTextHelper.insert();
                    boolean matches = lowerName.endsWith(TimerTextHelper.insert(check * 3 % check !=
                            0
                            ? XorStringDecoder.lastIndexOf(2, "")
                            : "", 6));
                    // Only assets whose lower-cased name ends with the decoded suffix are
                    // decrypted. Any other asset gives null.
                    if (!matches)
                    {
                        return null;
                    }

                    // Reading the 16-byte header advances the stream to offset 16.
                    byte[] iv = decodeDefaultCpKey(asset);
                    if (iv == null)
                    {
                        return null;
                    }

                    // A skip of 0 is only logged, and decryption then starts wherever the stream
                    // stands.
                    if (asset.skip(MASCOT_BUFFER_SKIP_SIZE_ASSET) == 0L)
                    {
                        check = TimerTextHelper.insert();
                        MascotLog.error(TimerTextHelper.insert(check * 2 % check != 0 ? TimerTextHelper.insert("", 36) : "", 1395));
                    }
                    // The output buffer is sized from the bytes still available. Decryption
                    // removes padding, so the plain text is not longer than this.
                    int size = asset.available();

                    ByteBuffer decoded = ByteBuffer.allocate(size);
                    ByteBufferOutputStream outputStream = new ByteBufferOutputStream(decoded);

                    decrypt(key, iv, asset, outputStream);
                    // After closing, the flip limits the buffer to the bytes written and rewinds
                    // it to 0, so callers read only the decrypted content.
                    outputStream.close();
                    ((Buffer) decoded).flip();
                    return decoded;
                }
                finally
                {
                    // This closes the asset stream on every exit from the block, including the
                    // early null returns.
                    if (asset != null)
                    {
                        asset.close();
                    }
                }
            }

            // Out-of-sandbox route: true for a non-null path that contains neither the asset nor
            // the download prefix and that SandboxUtil does not report as a sandbox download.
            boolean outExternalStorage = isOutPrein(this.mFilename);
            if (outExternalStorage)
            {
                // An evaluation content path is rejected here before the file is opened.
                if (isEvaluationContents(mContext, mFilename))
                {
                    return null;
                }

                FileInputStream inputStream = null;

                try
                {
                    // The file is opened by mFilename as given, not through
                    // CharaUtils.getStoreFile.
                    inputStream = new FileInputStream(this.mFilename);

                    String lowerName = mFilename.toLowerCase();
                    int check = TimerTextHelper.insert();
                    boolean outPreinEndsWithP = lowerName.endsWith(TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(104, "") : "", 6));
                    // Files with this suffix follow the asset scheme: the header key from
                    // decodeDefaultCpKey, a 16-byte skip, then decryption of the rest.
                    if (outPreinEndsWithP)
                    {
                        byte[] keyForCondition = decodeDefaultCpKey(inputStream);

                        if (keyForCondition == null)
                        {
                            return null;
                        }

                        if (inputStream.skip(MASCOT_BUFFER_SKIP_SIZE_ASSET) == 0L)
                        {
                            check = TimerTextHelper.insert();
                            MascotLog.error(TimerTextHelper.insert(check * 4 % check ==
                                    0
                                    ? ""
                                    : XorStringDecoder.lastIndexOf(89, ""), -15));
                        }
                        int available = inputStream.available();

                        ByteBuffer bfForCondition = ByteBuffer.allocate(available);
                        ByteBufferOutputStream outputStream = new ByteBufferOutputStream(bfForCondition);

                        decrypt(key, keyForCondition, inputStream, outputStream);
                        outputStream.close();
                        ((Buffer) bfForCondition).flip();

                        return bfForCondition;
                    }

                    // Beyond this point, only paths listed by getEvaluationContentsFilePathList
                    // proceed.
                    boolean checkEvaluation = isEvaluationContents(mContext,
                        this.mFilename);
                    if (!checkEvaluation)
                    {
                        return null;
                    }

                    lowerName = mFilename.toLowerCase();
                    check = TimerTextHelper.insert();
                    boolean outPreinEndsMascotExtension = lowerName.endsWith(TimerTextHelper.insert(check * 3 % check ==
                            0
                            ? ""
                            : TimerTextHelper.insert("", 83), 5));
                    // Only names with the decoded extension are copied. Any other name gives null.
                    if (!outPreinEndsMascotExtension)
                    {
                        return null;
                    }

                    // The buffer is sized from available() because this branch copies bytes
                    // without decrypting them.
                    int length = inputStream.available();

                    ByteBuffer bfForEvaluation = ByteBuffer.allocate(length);
                    ByteBufferOutputStream outputStream = new ByteBufferOutputStream(bfForEvaluation);

                    byte[] bufferForRead = new byte[MASCOT_BUFFER_CHANGE_SIZE];

                    int readed = 0;
                    // Copies the file unchanged in 8 KiB chunks until read returns end of file.
                    while ((readed = inputStream.read(bufferForRead)) > 0)
                    {
                        outputStream.write(bufferForRead, 0, readed);
                    }
                    outputStream.close();

                    ((Buffer) bfForEvaluation).flip();
                    return bfForEvaluation;
                }
                finally
                {
                    // This closes the file stream on every exit from the block, including the
                    // early null returns.
                    if (inputStream != null)
                    {
                        inputStream.close();
                    }
                }
            }

            // Store-file route: a file that CharaUtils cannot resolve, or that cannot be opened
            // for reading, gives null.
            File file = CharaUtils.getStoreFile(this.mFilename);
            if (file == null || !isExistFile(file))
            {
                return null;
            }

            // The first four bytes decide between the zip branch and the encrypted branch.
            boolean isZip = isZipFile(file);
            if (isZip)
            {
                File zipStoreFile = CharaUtils.getStoreFile(this.mFilename);
                // ZipFile must open the whole archive, not just match the header, before its bytes
                // are returned.
                if (zipStoreFile != null && checkZipFile(zipStoreFile))
                {
                    RandomAccessFile raf = null;
                    try
                    {
                        raf = new RandomAccessFile(zipStoreFile, "");
                        byte[] bufferForRead = new byte[8192];

                        // The capacity comes from SDCard.getBlockFileSize applied to the file
                        // length, not from the raw length itself.
                        int length = SDCard.getBlockFileSize((int) raf.length());

                        ByteBuffer bfForZipFile = ByteBuffer.allocate(length);

                        ByteBufferOutputStream outputStream = new ByteBufferOutputStream(bfForZipFile);
                        int len = 0;
                        // Zip archives are returned as their raw bytes, with no decryption.
                        while ((len = raf.read(bufferForRead)) > 0)
                        {
                            outputStream.write(bufferForRead, 0, len);
                        }
                        outputStream.close();

                        ((Buffer) bfForZipFile).flip();

                        return bfForZipFile;
                    }
                    finally
                    {
                        if (raf != null)
                        {
                            raf.close();
                        }
                    }
                }

                // A file with the zip header that ZipFile cannot open is logged and reported as
                // null.
                int check = TimerTextHelper.insert();
                MascotLog.error(TimerTextHelper.insert(check * 5 % check !=
                        0
                        ? TimerTextHelper.insert("", 1)
                        : "", 87));

                return null;
            }

            // May be null. If so, decrypt rejects it and the generic catch below returns null.
            byte[] iv = decodeCpKey();
            FileInputStream inputStream = null;
            try
            {
                inputStream = new FileInputStream(file);
                // Skips the 16-byte key header and the 16-byte digest block. The body starts at
                // byte 32.
                inputStream.skip(MASCOT_BUFFER_SKIP_SIZE);

                int available = inputStream.available();

                // As on the asset route, the ciphertext length left after the skip is an upper
                // bound for the plain text.
                ByteBuffer bfForIv = ByteBuffer.allocate(available);
                ByteBufferOutputStream outputStream = new ByteBufferOutputStream(bfForIv);

                decrypt(key, iv, inputStream, outputStream);
                outputStream.close();

                ((Buffer) bfForIv).flip();

                return bfForIv;
            }
            finally
            {
                if (inputStream != null)
                {
                    inputStream.close();
                }
            }
        }
        catch (OutOfMemoryError e)
        {
            int check = TimerTextHelper.insert();
            String logDescription;
            if (check * 4 % check != 0)
            {
                logDescription = TimerTextHelper.insert("", 27);
            }
            else
            {
                logDescription = "";
            }
            MascotLog.error(Integer.parseInt("") == 0 ? TimerTextHelper.insert(logDescription, 399) : logDescription, e);
            // Records 960 so a caller that only sees null can tell a memory failure from other
            // failures.
            setErrorStatus();
            return null;
        }
        catch (Exception ex)
        {
            int check = TimerTextHelper.insert();
            String logDescription;
            if (check * 5 % check != 0)
            {
                logDescription = XorStringDecoder.lastIndexOf(103, "");
            }
            else
            {
                logDescription = "";
            }
            MascotLog.error(Integer.parseInt("") == 0 ? TimerTextHelper.insert(logDescription, 6) : logDescription, ex);
            return null;
        }
    }

    /**
     * Checks a store file's layout: bytes 0 to 15 (the key header) and bytes 32 to the end (the
     * body) are hashed, and the digest must equal the 16 bytes stored at offset 16. Any failure
     * gives false.
     */
    public boolean verify()
    {
        MessageDigest digest = null;
        String checkSumAlg;
        RandomAccessFile raf = null;
        byte[] iv = null;
        // decoder key of the message logged when closing the file fails
        int closeLogKey = 46;
        try
        {
            if(Integer.parseInt("") != 0)
            {
                digest = null;
                raf = null;
                checkSumAlg = null;
            }
            else
            {
                int check = XorStringDecoder.lastIndexOf();
                checkSumAlg = XorStringDecoder.lastIndexOf(585, check * 2 % check !=
                    0
                    ? XorStringDecoder.lastIndexOf(66, "")
                    : "");
                digest = MessageDigest.getInstance(checkSumAlg);

                raf = new RandomAccessFile(SDCard.getFile(mFilename), "");
            }

            // The same 16-byte array serves as the read buffer for the header, then for body
            // chunks, and finally for the stored digest.
            iv = new byte[MASCOT_BUFFER_SIZE];
            raf.seek(0L);
            // A file shorter than the 16-byte header fails at once.
            if (raf.read(iv) < MASCOT_BUFFER_SIZE)
            {
                closeLogKey = 8;
                return false;
            }
            digest.update(iv);

            // Skips the digest block itself so that it is not hashed. For a 100-byte file, the
            // reads cover bytes 32 to 47, 48 to 63, 64 to 79, 80 to 95, and 96 to 99.
            raf.seek(MASCOT_BUFFER_SKIP_SIZE);
            int len = 0;
            while ((len = raf.read(iv)) > 0)
            {
                digest.update(iv, 0, len);
            }
            // The stored digest sits between the key header and the body.
            raf.seek(MASCOT_BUFFER_SIZE);
            if (raf.read(iv) <= 0)
            {
                int check = XorStringDecoder.lastIndexOf();
                String logDescriptionForDebug =
                        XorStringDecoder.lastIndexOf(41, check * 3 % check !=
                                0
                                ? TimerTextHelper.insert("", 93)
                                : "");
                MascotLog.error(logDescriptionForDebug);
            }
            // Arrays.equals also compares lengths, so only a 16-byte digest can match.
            boolean result = Arrays.equals(iv, digest.digest());
            // As in decodeCpKey, closeLogKey tracks how the method ended (46 at start, 8 for a
            // short header, -38 after comparing, 6 on failure) so the close-failure message
            // differs.
            closeLogKey = -38;
            return result;
        }
        catch (Exception e)
        {
            String logDescription = null;
            if(Integer.parseInt("") == 0)
            {
                int check = XorStringDecoder.lastIndexOf();
                logDescription =
                    XorStringDecoder.lastIndexOf(195, check * 2 % check !=
                            0
                            ? TimerTextHelper.insert("", 118)
                            : "");
            }

            MascotLog.error(logDescription, e);
            closeLogKey = 6;
            return false;
        }
        finally
        {
            if (raf != null)
            {
                try
                {
                    raf.close();
                }
                catch (Throwable t)
                {
                    int check = XorStringDecoder.lastIndexOf();
                    String logDescription =
                        XorStringDecoder.lastIndexOf(closeLogKey,
                                check * 2 % check !=
                                        0
                                        ? XorStringDecoder.lastIndexOf(113, "")
                                        : "");

                    MascotLog.error(logDescription, t);
                }
            }
        }
    }

    /**
     * Its only result is null. The string computed along the way is not returned.
     */
    public static String getEvaluationContents(Context context)
    {
        int check = TimerTextHelper.insert();
        String logDescription = check * 2 % check == 0 ? "" : TimerTextHelper.insert("", 117);
        if(Integer.parseInt("") == 0)
        {
            TimerTextHelper.insert(logDescription, -5);
        }
        return null;
    }

    /**
     * True only when the path string exactly equals one of the evaluation paths. No normalisation
     * is applied, so an extra separator or a relative form does not match.
     */
    public static boolean isEvaluationContents(Context context, String path)
    {
        int check = 1;
        if(Integer.parseInt("") == 0)
        {
            check = XorStringDecoder.lastIndexOf();
        }
        // decoded text is not used
        XorStringDecoder.lastIndexOf(989, check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(93, "") : "");

        // A null context or an empty path is never treated as evaluation content.
        if ((context == null) || (TextUtils.isEmpty(path)))
        {
            return false;
        }
        List<String> pathList = getEvaluationContentsFilePathList(context);
        for (String itemPath : pathList)
        {
            if (itemPath.equals(path))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Used by decode to choose the out-of-sandbox route. The two prefixes are tested with indexOf,
     * so they count wherever they appear in the path.
     */
    public static boolean isOutPrein(String path)
    {
        if (path == null)
        {
            return false;
        }

        boolean sandboxDownloadFile;
        try {
            if (path.indexOf(SCHEME_ASSETS) != -1) {
                return false;
            }

            if (path.indexOf(SCHEME_DOWNLOAD) != -1) {
                return false;
            }

            // Paths that SandboxUtil reports as sandbox downloads stay on the store-file route.
            sandboxDownloadFile = SandboxUtil.isSandboxDownloadFile(path);
        } catch (SDContentData$IOException e) {
            return false;
        }

        return !sandboxDownloadFile;
    }

    /**
     * Opens the named asset directly. If it is missing, the asset is read instead as a chain of
     * numbered parts built by String.format from the name and a counter that starts at 0. Any
     * other IOException gives null.
     */
    public static InputStream openAsset(Context context, final String name)
    {
        final AssetManager am = context.getAssets();
        try
        {
            return am.open(name);
        }
        catch (FileNotFoundException e1)
        {
            String logDescription = null;
            if(Integer.parseInt("") == 0)
            {
                int check = XorStringDecoder.lastIndexOf();
                logDescription = XorStringDecoder.lastIndexOf(54, check * 2 % check ==
                        0
                        ? ""
                        : XorStringDecoder.lastIndexOf(88, ""));
            }

            // A missing whole asset is logged only at info level, because the part chain below is
            // the expected fallback.
            MascotLog.info(logDescription);

            // the asset is read as numbered parts, one after another
            Enumeration<InputStream> enumeration = new Enumeration<InputStream>()
            {
                private static final String FORMAT = "";
                // Index of the next part to open. Only nextElement advances it.
                private int mCounter = 0;

                // Probes the next part by opening and immediately closing it. The first missing
                // part ends the chain; for example, with parts 0, 1 and 2 present, the probe for
                // part 3 fails and the stream ends.
                @Override
                public boolean hasMoreElements()
                {
                    try
                    {
                        String format = null;
                        if(Integer.parseInt("") == 0)
                        {
                            int check = XorStringDecoder.lastIndexOf();
                            format = XorStringDecoder.lastIndexOf(1045, check * 4 % check ==
                                    0
                                    ? ""
                                    : XorStringDecoder.lastIndexOf(16, ""));
                        }

                        Object[] param = new Object[2];
                        param[0] = name;
                        param[1] = Integer.valueOf(this.mCounter);

                        String fmtTmp = String.format(format, param);

                        am.open(fmtTmp).close();
                        return true;
                    }
                    catch (FileNotFoundException e)
                    {
                        String logDescription = null;
                        if(Integer.parseInt("") == 0)
                        {
                            int check = XorStringDecoder.lastIndexOf();
                            logDescription = XorStringDecoder.lastIndexOf(25, check *
                                    5 % check == 0 ? "" : XorStringDecoder.lastIndexOf(3, ""));
                        }

                        // Because the chain ends on the first missing part, this error is logged
                        // at the normal end of every part sequence.
                        MascotLog.error(logDescription, e);
                    }
                    catch (IOException e)
                    {
                        String logDescription = null;
                        if(Integer.parseInt("") == 0)
                        {
                            int check = XorStringDecoder.lastIndexOf();
                            logDescription = XorStringDecoder.lastIndexOf(2183, check * 3 % check !=
                                    0
                                    ? TimerTextHelper.insert("", 92)
                                    : "");
                        }

                        MascotLog.error(logDescription, e);
                    }
                    return false;
                }

                // Opens the part at the current counter and moves the counter on, so each part is
                // opened once, in order, after hasMoreElements has confirmed it exists.
                @Override
                public InputStream nextElement()
                {
                    try
                    {
                        String format = null;
                        if(Integer.parseInt("") == 0)
                        {
                            int check = XorStringDecoder.lastIndexOf();
                            format = XorStringDecoder.lastIndexOf(6, check * 5 % check !=
                                    0
                                    ? TimerTextHelper.insert("", 120)
                                    : "");
                        }

                        Object[] param = new Object[2];
                        param[0] = name;
                        param[1] = Integer.valueOf(this.mCounter);

                        String result = String.format(format, param);

                        InputStream inputStream = am.open(result);

                        // The counter is advanced only after a successful open, so a failed part
                        // does not skip to the next one.
                        this.mCounter++;
                        return inputStream;
                    }
                    catch (FileNotFoundException e)
                    {
                        String logDescription = null;

                        if(Integer.parseInt("") == 0)
                        {
                            int check = XorStringDecoder.lastIndexOf();
                            logDescription =
                                XorStringDecoder.lastIndexOf(11,
                                        check * 4 % check ==
                                                0
                                                ? ""
                                                : XorStringDecoder.lastIndexOf(33, ""));
                        }
                        MascotLog.error(logDescription, e);
                    }
                    catch (IOException e)
                    {
                        String logDescription = null;
                        if(Integer.parseInt("") == 0)
                        {
                            int check = XorStringDecoder.lastIndexOf();
                            logDescription = XorStringDecoder.lastIndexOf(40, check * 3 % check !=
                                    0
                                    ? XorStringDecoder.lastIndexOf(66, "")
                                    : "");
                        }
                        MascotLog.error(logDescription, e);
                    }

                    return null;
                }
            };
            // SequenceInputStream reads each part to its end before asking for the next, so
            // callers see one continuous stream.
            return new SequenceInputStream(enumeration);
        }
        catch (IOException localIOException)
        {
            String logDescription = null;
            if(Integer.parseInt("") == 0)
            {
                int check = XorStringDecoder.lastIndexOf();
                logDescription = XorStringDecoder.lastIndexOf(3, check * 2 % check !=
                        0
                        ? TimerTextHelper.insert("", 58)
                        : "");
            }
            MascotLog.error(logDescription, localIOException);
            return null;
        }
    }

    /**
     * Unlike decode's startsWith test, this is true when the asset prefix appears anywhere in the
     * name.
     */
    public static boolean isAsset(String fileName)
    {
        if (fileName == null)
        {
            return false;
        }

        if (fileName.indexOf(SCHEME_ASSETS) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Builds the evaluation content paths under the sandbox root. An empty root gives an empty
     * list, so isEvaluationContents then returns false for every path.
     */
    public static List<String> getEvaluationContentsFilePathList(Context context)
    {
        int check = 1;
        if(Integer.parseInt("") == 0)
        {
            check = XorStringDecoder.lastIndexOf();
        }
        // decoded text is not used
        XorStringDecoder.lastIndexOf(3, check * 2 % check ==
                0
                ? ""
                : XorStringDecoder.lastIndexOf(93, ""));

        List<String> pathList = new ArrayList<String>();
        String sandboxRootPath = SandboxUtil.getSandboxRootPath(context);

        if (!TextUtils.isEmpty(sandboxRootPath))
        {
            // Each of the two entries starts with the sandbox root followed by File.separator.
            StringBuilder path = b.o(sandboxRootPath);
            String separator = File.separator;
            path.append(separator);
            check = XorStringDecoder.lastIndexOf();
            int nextCheck = a_2.e(104, check * 2 % check != 0 ? TimerTextHelper.insert("", 1) : "", path);
            pathList.add(path.append(XorStringDecoder.lastIndexOf(24,
                    nextCheck * 2 % nextCheck == 0 ? "" : XorStringDecoder.lastIndexOf(90, ""))).toString());

            // A fresh builder is used so the second entry does not carry the first entry's text.
            path = new StringBuilder();
            path.append(sandboxRootPath);
            path.append(separator);
            check = XorStringDecoder.lastIndexOf();
            nextCheck = a_2.e(-29, check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 66), path);
            pathList.add(path.append(XorStringDecoder.lastIndexOf(48,
                    nextCheck * 2 % nextCheck == 0 ? "" : XorStringDecoder.lastIndexOf(93, ""))).toString());
        }

        return pathList;
    }

    /**
     * Existence is tested by opening the file for reading, so a file that exists but cannot be
     * read also counts as missing.
     */
    public static boolean isExistFile(File file)
    {
        try
        {
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.close();
            return true;
        }
        catch (FileNotFoundException e)
        {
            String logDescription = null;
            if(Integer.parseInt("") == 0)
            {
                int check = XorStringDecoder.lastIndexOf();
                logDescription =
                    XorStringDecoder.lastIndexOf(425, check * 3 % check !=
                            0
                            ? TimerTextHelper.insert("", 20)
                            : "");
            }

            MascotLog.error(logDescription, e);
            return false;
        }
        catch (IOException e)
        {
            String logDescription = null;
            if(Integer.parseInt("") == 0)
            {
                int check = XorStringDecoder.lastIndexOf();
                logDescription =
                    XorStringDecoder.lastIndexOf(89, check * 2 % check ==
                            0
                            ? ""
                            : XorStringDecoder.lastIndexOf(59, ""));
            }

            MascotLog.error(logDescription, e);
            return false;
        }
    }

    /**
     * Compares the first four bytes of the file with MASCOT_BUFFER_FILE_ZIP_HEADER. A file shorter
     * than four bytes, any mismatch or any exception gives false.
     */
    public static boolean isZipFile(File file)
    {
        FileInputStream fileIn = null;
        boolean result = false;
        // decoder key of the message logged when closing the file fails
        int closeLogKey = 5;
        try
        {
            fileIn = new FileInputStream(file);

            byte[] buff = null;
            if (Integer.parseInt("") == 0)
            {
                buff = new byte[MASCOT_BUFFER_FILE_HEADER_SIZE];
            }

            int len = fileIn.read(buff);

            if (len < MASCOT_BUFFER_FILE_HEADER_SIZE)
            {
                closeLogKey = 30;
                return false;
            }

            // result becomes true only if the loop passes all four positions. The first mismatch
            // sets it back to false and stops.
            for (int i = 0; i < MASCOT_BUFFER_FILE_HEADER_SIZE; i++)
            {
                if ((buff[i] != MASCOT_BUFFER_FILE_ZIP_HEADER[i])) {
                    result = false;
                    break;
                }
                result = true;
            }

            // closeLogKey records how the method ended (5 at start, 30 for a short file, 155 after
            // comparing, 148 or 4 on failure) and selects the message logged if closing fails.
            closeLogKey = 155;
            return result;
        }
        catch (FileNotFoundException e)
        {
            int check = TimerTextHelper.insert();
            String logDescription = check * 5 % check ==
                    0
                    ? ""
                    : XorStringDecoder.lastIndexOf(110, "");
            MascotLog.error(Integer.parseInt("") == 0 ? TimerTextHelper.insert(logDescription, 135) : logDescription, e);
            closeLogKey = 148;
            return false;
        }
        catch (Exception e)
        {
            int check = TimerTextHelper.insert();
            MascotLog.error(TimerTextHelper.insert(check * 5 % check ==
                    0
                    ? ""
                    : TimerTextHelper.insert("", 24), 69), e);
            closeLogKey = 4;
            return result;
        }
        finally
        {
            if (fileIn != null)
            {
                try
                {
                    fileIn.close();
                }
                catch (Throwable localThrowable1)
                {
                    int check = TimerTextHelper.insert();
                    MascotLog.error(TimerTextHelper.insert(check * 4 % check ==
                            0
                            ? ""
                            : XorStringDecoder.lastIndexOf(46, ""), closeLogKey), localThrowable1);
                }
            }
        }
    }

    /**
     * Validates a file with the zip header by opening it with java.util.zip.ZipFile and closing it
     * at once. Any IOException gives false.
     */
    public static boolean checkZipFile(File file)
    {
        boolean ret = false;
        try {
            new ZipFile(file, ZipFile.OPEN_READ).close();
            ret = true;
        } catch (IOException localIOException) {
        }

        return ret;
    }

    static {
        // Builds MASCOT_DOWNLOAD_SD_TEMPORIALY_PATH from a decoded segment followed by
        // File.separator.
        StringBuilder strBuilder = new StringBuilder();
        int check = XorStringDecoder.lastIndexOf();
        strBuilder.append(XorStringDecoder.lastIndexOf(61, check * 2 % check == 0 ? "" : TimerTextHelper.insert("", 25)))
                .append(File.separator);

        check = XorStringDecoder.lastIndexOf();
        MASCOT_DOWNLOAD_SD_TEMPORIALY_PATH = a_2.o(159,
                check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(5, "") : "", strBuilder);

        MASCOT_BUFFER_FILE_ZIP_HEADER = new byte[] {};

        // No error is pending at class load.
        sErrorStatus = 0;
        sIsNativeAvailable = true;

        check = XorStringDecoder.lastIndexOf();
        SCHEME_ASSETS = XorStringDecoder.lastIndexOf(6, check * 2 % check ==
                0
                ? ""
                : TimerTextHelper.insert("", 18));

        check = XorStringDecoder.lastIndexOf();
        SCHEME_SYSTEM = XorStringDecoder.lastIndexOf(14, check * 4 % check ==
                0
                ? ""
                : TimerTextHelper.insert("", 92));

        check = XorStringDecoder.lastIndexOf();
        SCHEME_DOWNLOAD = XorStringDecoder.lastIndexOf(74, 4 * check % check !=
                0
                ? TimerTextHelper.insert("", 53)
                : "");

        // Assumes the native routine is available until the load below fails.
        sIsNativeAvailable = true;

        try
        {
            check = XorStringDecoder.lastIndexOf();
            // Only UnsatisfiedLinkError is caught. In that case sIsNativeAvailable is false and
            // decrypt uses the Cipher fallback.
            System.loadLibrary(XorStringDecoder.lastIndexOf(138, check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(18, "") : ""));
        }
        catch (UnsatisfiedLinkError e)
        {
            sIsNativeAvailable = false;
        }
    }

}
