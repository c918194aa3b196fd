/*
 * Turns HTTP responses into bytes, text or images, and checks whether a string is a URL by its
 * scheme. getResponseData reads the whole body through getInputStream and the private read
 * methods: error statuses switch to the error stream, and a gzip body is unwrapped. It then picks
 * a charset in this order: the header value from getContentEncoding, then a charset found by
 * getMetaTagCharset when the MIME type matches a set value, then the first entry of
 * ENCODING_CHARSET_LIST that availableDecode accepts. getUrlImage opens its own connection,
 * decodes a Bitmap through CompletionInputStream, and always ends with disconnect once a
 * connection may exist. The charset list and the scheme list are static tables that the static
 * initializer fills once before any method runs.
 */
package com.ixvano.android.mascot.frameworks.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.constants.NetworkConst;
import com.ixvano.android.mascot.utils.network.HttpConnectionFactory;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class HttpURLUtils {
    private static final String CLASS = "";
    private static final boolean UI_LOG = false;
    private static final String TAG = "";
    private static final String EQUAL = "";
    private static final String PLAIN_TEXT_TYPE = "";
    private static final String CHARSET_NONE = "";
    private static final String SEPARATOR = "";
    private static final String HEADER_CHARSET = "";
    private static final String HEADER_CONTENT_TYPE = "";
    private static final String HEADER_HTTP_EQUIV = "";
    private static final String ENCODING_GZIP = "";
    private static final String CONTENT_MIME_TYPE = "";
    private static final String REG_EXP_PATTERN_HTML_META_TAG = "";
    private static final String REG_EXP_PATTERN_HTML_HEAD_TAG = "";
    private static final String REG_EXP_PATTERN_HTML_COMMENT = "";
    private static final String REG_EXP_PATTERN_HTML_META_TAG_ATTR = "";
    private static final String REG_EXP_PATTERN_HTML_CHARSET_ATTR = "";
    /**
     * Connect and read limits in milliseconds; 10000 ms is 10 seconds, the same literal
     * getUrlImage passes to setConnectTimeout and setReadTimeout.
     */
    private static final int CONNECTION_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 10000;
    private static final String HEADER_CONTENT = "";
    private static final String FILE_SCHEME = "";
    /** Charsets tried in order when the response does not declare a usable one. */
    private static final String[] ENCODING_CHARSET_LIST;
    /**
     * Schemes that isUrlFromScheme accepts, compared ignoring case; the initializer gives it
     * exactly two entries.
     */
    private static final String[] URL_SCHEMES;

    static {
        // Each table entry comes from XorStringDecoder.lastIndexOf with a fixed key. The second
        // argument is chosen by testing whether check times a small factor leaves no remainder
        // when divided by check. For example, check = 7 gives 35 % 7 = 0, so the first alternative
        // is passed. A zero check makes the remainder throw ArithmeticException while the class is
        // initialising.
        int check = XorStringDecoder.lastIndexOf();
        String first = XorStringDecoder.lastIndexOf(-51,
                check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 17));
        check = XorStringDecoder.lastIndexOf();
        String second = XorStringDecoder.lastIndexOf(429,
                check * 2 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(78, ""));
        check = XorStringDecoder.lastIndexOf();
        String third = XorStringDecoder.lastIndexOf(89,
                check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(122, "")
                : "");
        check = XorStringDecoder.lastIndexOf();
        String fourth = XorStringDecoder.lastIndexOf(89,
                check * 4 % check == 0 ? ""
                : TimerTextHelper.insert("", 83));
        check = XorStringDecoder.lastIndexOf();
        String fifth = XorStringDecoder.lastIndexOf(583,
                check * 3 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(59, ""));
        check = XorStringDecoder.lastIndexOf();
        // Six names in a fixed order; getResponseData tries them from first to last and stops at
        // the first that decodes the body without error.
        ENCODING_CHARSET_LIST = new String[]{first, second, third, fourth, fifth,
                XorStringDecoder.lastIndexOf(1647,
                check * 4 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(64, ""))};
        check = XorStringDecoder.lastIndexOf();
        String firstScheme = XorStringDecoder.lastIndexOf(-23,
                check * 4 % check != 0 ? TimerTextHelper.insert("", 111) : "");
        check = XorStringDecoder.lastIndexOf();
        URL_SCHEMES = new String[]{firstScheme,
                XorStringDecoder.lastIndexOf(64,
                check * 5 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(18, ""))};
    }

    /**
     * Stream that reports the remaining content length as the available byte count.
     */
    public static class CompletionInputStream extends FilterInputStream {
        /**
         * Bytes still expected from the stream. It starts at the length given to the constructor
         * and goes down by what each array read returns.
         */
        private int mContentLength;

        /**
         * maxLength is taken as given, so a content length of -1 from the connection starts the
         * count at -1.
         */
        public CompletionInputStream(InputStream inputStream, int maxLength) {
            super(inputStream);
            this.mContentLength = maxLength;
        }

        /**
         * Returns the remaining count instead of the wrapped stream's own estimate. The super call
         * is kept so an IOException from the wrapped stream still comes out of here.
         */
        @Override
        public final int available() throws IOException {
            try {
                // The result of super.available() is thrown away; only its exceptions matter.
                super.available();
                return this.mContentLength;
            } catch (HttpURLUtils$ParseException e) {
                return 0;
            }
        }

        @Override
        public final int read() throws IOException {
            int readLength = super.read();
            CompletionInputStream source;
            CompletionInputStream target;
            if (Integer.parseInt("") != 0) {
                source = null;
                readLength = 1;
                target = null;
            } else {
                target = this;
                source = target;
            }
            target.mContentLength = source.mContentLength - readLength;
            return readLength;
        }

        @Override
        public final int read(byte[] buffer) throws IOException {
            int readLength = super.read(buffer);
            CompletionInputStream source;
            CompletionInputStream target;
            if (Integer.parseInt("") != 0) {
                source = null;
                readLength = 1;
                target = null;
            } else {
                target = this;
                source = target;
            }
            // Subtracts the bytes just read. For example, a count of 5000 after a 1024-byte read
            // becomes 3976. At end of stream read returns -1, so the count rises by one.
            target.mContentLength = source.mContentLength - readLength;
            return readLength;
        }

        @Override
        public final int read(byte[] buffer, int offset, int length) throws IOException {
            // Same bookkeeping as the one-argument array read, but for a slice of the buffer; only
            // the returned count changes mContentLength, not offset or length.
            int readLength = super.read(buffer, offset, length);
            CompletionInputStream source;
            CompletionInputStream target;
            if (Integer.parseInt("") != 0) {
                source = null;
                readLength = 1;
                target = null;
            } else {
                target = this;
                source = target;
            }
            target.mContentLength = source.mContentLength - readLength;
            return readLength;
        }
    }

    /**
     * No instances; every member is static.
     */
    private HttpURLUtils() {
    }

    /**
     * Returns false for a null string, for a string that Uri.parse gives no scheme (such as a bare
     * relative path), and for any RuntimeException raised while parsing.
     */
    public static boolean isUrl(String url) {
        boolean isUrl = false;
        if (url != null) {
            try {
                // Only the scheme part decides the result; host and path are not checked.
                isUrl = isUrlFromScheme(Uri.parse(url).getScheme());
            } catch (RuntimeException e) {
                isUrl = false;
            }
        }
        return isUrl;
    }

    /**
     * A null scheme returns false at once. Otherwise the scheme is matched against each
     * URL_SCHEMES entry in turn, ignoring case, and the method returns true on the first hit.
     */
    public static boolean isUrlFromScheme(String scheme) {
        boolean isUrlScheme = false;
        if (scheme != null) {
            try {
                String[] urlSchemes = URL_SCHEMES;
                int length = urlSchemes.length;
                int i = 0;
                while (i < length) {
                    // equalsIgnoreCase makes an upper-case scheme match as well as a lower-case
                    // one.
                    if (scheme.equalsIgnoreCase(urlSchemes[i])) {
                        return true;
                    }
                    i++;
                }
                return isUrlScheme;
            } catch (RuntimeException e) {
                isUrlScheme = false;
            }
        }
        return isUrlScheme;
    }

    /**
     * Returns a new array of length start + dataLength holding the old data (when it grows)
     * followed by dataLength bytes of buff at position start.
     */
    public static byte[] addBytes(byte[] buff, byte[] outputBuff, int start, int dataLength) {
        // Precondition: start should equal outputBuff.length, as it does in read(InputStream,
        // HttpURLConnection). When the new total is larger than outputBuff, the old bytes are
        // copied into the front of the new array. When it is not larger, they are left out.
        try {
            int state;
            int newdataLength;
            int length;
            if (Integer.parseInt("") != 0) {
                state = 8;
                newdataLength = 1;
                length = dataLength;
            } else {
                // The new array size is old data plus the new chunk. For example, start 4 plus
                // dataLength 3 gives 7.
                length = dataLength + start;
                state = 12;
                newdataLength = length;
            }
            byte[] b;
            if (state != 0) {
                b = new byte[length];
                // From here on, length holds the old array's size, and newdataLength holds the new
                // total.
                length = outputBuff.length;
            } else {
                b = null;
            }
            // Tracing start 4, dataLength 3, outputBuff of length 4: newdataLength 7 is greater
            // than 4, so bytes 0..3 go through temp into b.
            if (newdataLength > length) {
                byte[] temp = new byte[length];
                System.arraycopy(outputBuff, 0, temp, 0, length);
                System.arraycopy(temp, 0, b, 0, length);
            }
            // Puts the first dataLength bytes of buff at positions start..start+dataLength-1. With
            // the numbers above, that is positions 4, 5 and 6.
            System.arraycopy(buff, 0, b, start, dataLength);
            return b;
        } catch (HttpURLUtils$ParseException e) {
            return null;
        }
    }

    /**
     * Opens the response stream with gzip unwrapping on and reads it to the end. It returns null
     * when getInputStream gives no stream. Read failures are logged and rethrown unchanged.
     */
    private static byte[] read(HttpURLConnection urlConnection) throws IOException {
        int seed = 1;
        // The gzip flag is true here, so a gzip-encoded body reaches the caller already
        // decompressed.
        InputStream is = getInputStream(urlConnection, true);
        byte[] bytes = null;
        if (is != null) {
            try {
                bytes = read(is, urlConnection);
            } catch (IOException | RuntimeException e) {
                int key = TimerTextHelper.insert();
                String tag;
                if (key * 3 % key == 0) {
                    tag = "";
                } else {
                    tag = TimerTextHelper.insert("", 64);
                }
                int logStep;
                if (Integer.parseInt("") != 0) {
                    logStep = 9;
                } else {
                    tag = TimerTextHelper.insert(tag, 185);
                    logStep = 7;
                }
                int factor;
                int divisor;
                if (logStep != 0) {
                    seed = TimerTextHelper.insert();
                    factor = 3;
                    divisor = seed;
                } else {
                    factor = 1;
                    divisor = 1;
                }
                DcmLog.warning(tag,
                        TimerTextHelper.insert(seed * factor % divisor == 0 ? ""
                        : TimerTextHelper.insert("", 50), 6), e);
                // The original IOException or RuntimeException goes up to getResponseData, which
                // does not catch it.
                throw e;
            } finally {
                // Closing in finally releases the stream on success and on failure alike. An
                // IOException from close replaces any result.
                is.close();
            }
        }
        return bytes;
    }

    /**
     * Reads until end of stream and grows the result one chunk at a time through addBytes. start
     * always equals the number of bytes gathered so far.
     */
    private static byte[] read(InputStream is, HttpURLConnection urlConnection) throws IOException {
        long conLen = 0;
        if (Integer.parseInt("") == 0) {
            conLen = urlConnection.getContentLength();
        }
        // Chunk size from the declared length. Above Integer.MAX_VALUE it is capped at
        // Integer.MAX_VALUE. Zero or below, including -1 for an unknown length, gives 1024.
        // Otherwise the exact length is used, so 5000 gives a 5000-byte buffer.
        int allocSize = conLen > 2147483647L ? Integer.MAX_VALUE : 0 >= conLen ? 1024 : (int) conLen;
        byte[] outputBuf = new byte[Integer.parseInt("") != 0 ? 1 : 0];
        byte[] buf = new byte[allocSize];
        int start = 0;
        while (true) {
            // A single read may return fewer bytes than the buffer holds; the loop keeps going
            // until read returns a negative value.
            int readLen = is.read(buf);
            if (readLen < 0) {
                return outputBuf;
            }
            // A read of zero bytes adds nothing and does not move start.
            if (readLen > 0) {
                outputBuf = addBytes(buf, outputBuf, start, readLen);
                start += readLen;
            }
        }
    }

    /**
     * Returns the Content-Encoding header when it is set. Otherwise it looks in the Content-Type
     * header for a piece with a set prefix and returns the trimmed text after that piece's
     * separator. It returns the empty or null header value when neither header helps.
     */
    public static String getContentEncoding(HttpURLConnection urlConnection) {
        // A non-empty Content-Encoding header wins outright, and Content-Type is never read; both
        // getInputStream and getResponseData rely on this value.
        String encoding = urlConnection.getContentEncoding();
        if (TextUtils.isEmpty(encoding)) {
            String contentType = urlConnection.getContentType();
            // With no Content-Type, the empty or null encoding header is returned as it is, so
            // callers must handle both null and empty.
            if (TextUtils.isEmpty(contentType)) {
                return encoding;
            }
            // Each piece is checked in order, and the first one whose prefix matches ends the
            // search.
            for (String attr : contentType.split("")) {
                if (!TextUtils.isEmpty(attr)) {
                    String value = attr.trim();
                    String trimmedAttr;
                    if (Integer.parseInt("") != 0) {
                        trimmedAttr = null;
                    } else {
                        // The prefix test uses the lower-cased copy so header case does not
                        // matter. The split below uses the original text, so the returned value
                        // keeps its case.
                        String lowered = value.toLowerCase();
                        trimmedAttr = value;
                        value = lowered;
                    }
                    int seed;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        seed = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        seed = XorStringDecoder.lastIndexOf();
                        factor = 2;
                        divisor = seed;
                    }
                    // The prefix is the string XorStringDecoder.lastIndexOf gives for key 767.
                    if (value.startsWith(XorStringDecoder.lastIndexOf(767,
                            seed * factor % divisor == 0 ? "" : TimerTextHelper.insert("", 86)))) {
                        // Element 1 is the text after the first separator. A piece without a
                        // separator has length 1 and is skipped, and the scan goes on to the next
                        // piece.
                        String[] contentTypeAndEncoding = trimmedAttr.split("");
                        if (contentTypeAndEncoding.length > 1) {
                            encoding = contentTypeAndEncoding[1];
                            if (encoding != null) {
                                encoding = encoding.trim();
                            }
                            // Returns as soon as a value is found; later pieces are not examined.
                            return encoding;
                        }
                    }
                }
            }
        }
        return encoding;
    }

    /**
     * Starts from a default MIME type (key 96) and replaces it with the part of Content-Type
     * before the first CHARSET_NONE match. A null connection or a missing Content-Type keeps the
     * default.
     */
    public static String getMimeType(HttpURLConnection urlConnection) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 96;
            divisor = seed;
        }
        // The default is computed before the connection is checked, so a null connection still
        // gets a non-null result.
        String mimeType = XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 76) : "");
        if (urlConnection != null) {
            String contentType = urlConnection.getContentType();
            if (contentType != null) {
                // Element 0 of the split is the text before the first match, or the whole header
                // when nothing matches.
                mimeType = contentType.split(CHARSET_NONE)[0];
            }
        }
        return mimeType;
    }

    /**
     * Returns null for a null connection. Otherwise it calls getResponseCode, which makes the
     * request if it has not been made yet.
     */
    public static InputStream getInputStream(HttpURLConnection urlConnection, boolean useGZip) throws IOException {
        InputStream inputStream = null;
        if (urlConnection == null) {
            return null;
        }
        try {
            // Status codes listed in NetworkConst.HTTP_STATUS_CODE_RANGE_ERROR are read from the
            // error stream. HttpURLConnection.getInputStream throws for error responses, so the
            // error body could not be read any other way.
            if (NetworkConst.HTTP_STATUS_CODE_RANGE_ERROR.contains(Integer.valueOf(urlConnection.getResponseCode()))) {
                inputStream = urlConnection.getErrorStream();
            } else {
                // Statuses outside that range use the normal body stream.
                inputStream = urlConnection.getInputStream();
            }
            // Only callers that ask for it get gzip unwrapping. getResponseData's own call passes
            // false and uses the stream only to learn whether one exists.
            if (useGZip) {
                String encoding = getContentEncoding(urlConnection);
                if (encoding != null) {
                    int seed = XorStringDecoder.lastIndexOf();
                    if (encoding.equalsIgnoreCase(XorStringDecoder.lastIndexOf(-47,
                            seed * 2 % seed == 0 ? ""
                            : XorStringDecoder.lastIndexOf(18, "")))) {
                        // GZIPInputStream reads the gzip header in its constructor, so a body that
                        // is not valid gzip throws IOException here rather than later.
                        inputStream = new GZIPInputStream(inputStream);
                    }
                }
            }
            return inputStream;
        } catch (HttpURLUtils$ParseException e) {
            return null;
        }
    }

    /**
     * Decodes the whole response body as text, trying the charset sources in a fixed order, and
     * returns null when there is no stream, no data, or no charset that fits.
     */
    public static String getResponseData(HttpURLConnection urlConnection) throws IOException {
        int index = 0;
        // This stream decides only the early null return. read(urlConnection) below asks for the
        // stream again with gzip on and reads from that one.
        InputStream is = getInputStream(urlConnection, false);
        if (is == null) {
            return null;
        }
        // The header value is used as a charset name. If Content-Encoding is set, that value is
        // what gets tested here.
        String encoding = getContentEncoding(urlConnection);
        if (Integer.parseInt("") != 0) {
            encoding = null;
        }
        String charset = encoding;
        // Reads the full, possibly decompressed, body; any IOException from the read goes straight
        // to the caller.
        byte[] dataBuffer = read(urlConnection);
        if (dataBuffer != null) {
            // A supported header charset decodes the body right away. Charset.isSupported throws
            // IllegalCharsetNameException for a malformed name, and that exception leaves this
            // method.
            if (charset != null && Charset.isSupported(charset)) {
                return new String(dataBuffer, charset);
            }
            // Without a usable header charset, the MIME type decides whether the body is searched
            // for an HTML meta tag charset.
            String mimeType = getMimeType(urlConnection);
            int parseInt = Integer.parseInt("");
            int logStep = 7;
            int charsetStep = 8;
            int multiplier;
            int multiplicand;
            int mimeStep;
            if (parseInt != 0) {
                multiplier = 0;
                multiplicand = 0;
                mimeStep = 8;
            } else {
                multiplier = 13;
                multiplicand = 53;
                mimeStep = 7;
            }
            int logSeed = 1;
            int seed;
            int mimeKey;
            int divisor;
            if (mimeStep != 0) {
                seed = XorStringDecoder.lastIndexOf();
                mimeKey = multiplicand * multiplier;
                divisor = seed;
            } else {
                seed = 1;
                divisor = 1;
                mimeKey = 1;
            }
            // The MIME type is compared, ignoring case, with the string for key 689, which is 53
            // times 13.
            if (mimeType.equalsIgnoreCase(XorStringDecoder.lastIndexOf(mimeKey,
                    seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(85, "") : ""))) {
                // The body is first decoded with the platform default charset only so the regular
                // expressions in getMetaTagCharset can scan it.
                charset = new String(dataBuffer);
                String check;
                if (Integer.parseInt("") != 0) {
                    charsetStep = 9;
                    check = "";
                } else {
                    // From here on, charset holds the meta-tag value or null; the default-charset
                    // text is no longer needed.
                    charset = getMetaTagCharset(charset);
                    check = "";
                }
                int divisorBase;
                int dividend;
                if (charsetStep != 0) {
                    divisorBase = 139;
                    dividend = 950;
                    check = "";
                } else {
                    dividend = 256;
                    divisorBase = 256;
                    charset = null;
                }
                int skipSeed;
                int skipDivisor;
                int skipKey;
                if (Integer.parseInt(check) != 0) {
                    skipSeed = 1;
                    skipDivisor = 1;
                    skipKey = 1;
                } else {
                    skipKey = dividend / divisorBase;
                    skipSeed = XorStringDecoder.lastIndexOf();
                    skipDivisor = skipSeed;
                }
                // The key is 950 / 139, which is 6 in integer division. A meta value equal to that
                // string is dropped, and the list fallback is used instead.
                if (XorStringDecoder.lastIndexOf(skipKey,
                        skipSeed * 5 % skipDivisor != 0 ? TimerTextHelper.insert("", 105) : "").equals(charset)) {
                    charset = null;
                }
                // A charset name Java does not support makes new String throw
                // UnsupportedEncodingException. That is logged, and the code moves on to the list
                // fallback below.
                if (charset != null) {
                    try {
                        return new String(dataBuffer, charset);
                    } catch (UnsupportedEncodingException e) {
                        int catchCheck = Integer.parseInt("");
                        int logFactor = 3;
                        int tagSeed;
                        int tagKey;
                        if (catchCheck != 0) {
                            tagSeed = 1;
                            tagKey = 1;
                        } else {
                            tagSeed = XorStringDecoder.lastIndexOf();
                            tagKey = 3;
                        }
                        String tag = XorStringDecoder.lastIndexOf(tagKey,
                                tagSeed * 4 % tagSeed != 0 ? XorStringDecoder.lastIndexOf(27, "") : "");
                        int messageKey;
                        if (Integer.parseInt("") != 0) {
                            messageKey = 1;
                        } else {
                            messageKey = 32;
                            logStep = 10;
                        }
                        int logDivisor;
                        if (logStep != 0) {
                            logSeed = XorStringDecoder.lastIndexOf();
                            logDivisor = logSeed;
                        } else {
                            logDivisor = 1;
                            logFactor = 1;
                        }
                        // Logs a warning and swallows the exception, so an unknown meta charset
                        // never stops decoding.
                        DcmLog.warning(tag,
                                XorStringDecoder.lastIndexOf(messageKey,
                                logSeed * logFactor % logDivisor != 0
                                ? TimerTextHelper.insert("", 89)
                                : ""), e);
                    }
                }
            }
            // Last resort: each listed charset is tried in order, and the first one whose strict
            // decoder takes the whole body is used. For example, if the first name reports
            // malformed input and the second does not, the second is used.
            String[] charsets = ENCODING_CHARSET_LIST;
            int length = charsets.length;
            while (index < length) {
                String nextEnc = charsets[index];
                // availableDecode calls Charset.forName, which throws for a name Java does not
                // know, so every list entry must be a supported charset.
                if (availableDecode(dataBuffer, nextEnc)) {
                    return new String(dataBuffer, nextEnc);
                }
                index++;
            }
        }
        // Reached when dataBuffer is null or when no listed charset decodes the body cleanly.
        return null;
    }

    /**
     * Finds a charset declared in HTML markup in four regex passes: strip excluded sections, find
     * the first tag, split it into attributes, and read name-value pairs. A null input returns
     * null. Every Pattern.compile here uses flags 42, which is CASE_INSENSITIVE 2 plus MULTILINE 8
     * plus DOTALL 32.
     */
    public static String getMetaTagCharset(String html) {
        String targetHtml = html;
        if (html == null) {
            return null;
        }
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 5;
        }
        String excludeRegex = XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 38)
                : "");
        // The exclusion pattern (key 5) runs over the original html, while the replacements change
        // the copy in targetHtml.
        Matcher matcher = (Integer.parseInt("") != 0 ? null : Pattern.compile(excludeRegex, 42)).matcher(html);
        // Strip the matched sections from the document before looking for the tag
        while (matcher.find()) {
            // Groups 0 to groupCount()-1 are removed. Group 0 is the whole match, so the full
            // match is stripped only when the pattern has at least one capturing group.
            int count = matcher.groupCount();
            for (int i = 0; i < count; i++) {
                targetHtml = targetHtml.replace(matcher.group(i), "");
            }
        }
        int low;
        int high;
        int state;
        if (Integer.parseInt("") != 0) {
            low = 0;
            high = 0;
            state = 14;
        } else {
            low = 61;
            high = 76;
            state = 4;
        }
        if (state != 0) {
            seed = XorStringDecoder.lastIndexOf();
            key = high + low;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            key = 1;
        }
        // The tag pattern's key is 137, which is 76 plus 61.
        String metaTagRegex = XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(94, "")
                : "");
        Pattern metaTagPattern;
        int patternState;
        if (Integer.parseInt("") != 0) {
            metaTagPattern = null;
            patternState = 13;
        } else {
            metaTagPattern = Pattern.compile(metaTagRegex, 42);
            patternState = 9;
        }
        Matcher metaTagMatcher;
        if (patternState != 0) {
            metaTagMatcher = metaTagPattern.matcher(targetHtml);
        } else {
            metaTagMatcher = null;
        }
        // With no tag match in the stripped text, there is no declared charset, and the method
        // returns null.
        if (!metaTagMatcher.find()) {
            return null;
        }
        // Only the first tag match is used, and only its first capturing group. Later tags are
        // never examined.
        String metaTag = metaTagMatcher.group(1);
        if (metaTag == null) {
            return null;
        }
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 207;
            divisor = seed;
        }
        String attrRegex = XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor != 0
                ? XorStringDecoder.lastIndexOf(10, "")
                : "");
        // Each match of the attribute pattern (key 207) inside the tag content is handled
        // separately by the loop below.
        Matcher attrMatcher = (Integer.parseInt("") != 0 ? null : Pattern.compile(attrRegex, 42)).matcher(metaTag);
        while (attrMatcher.find()) {
            String attr;
            String check;
            int attrState;
            if (Integer.parseInt("") != 0) {
                attr = null;
                check = "";
                attrState = 5;
            } else {
                // The whole attribute match is the input to the name-value pattern.
                attr = attrMatcher.group();
                check = "";
                attrState = 2;
            }
            int subtrahend;
            int minuend;
            if (attrState != 0) {
                subtrahend = -57;
                minuend = -40;
                check = "";
            } else {
                attr = null;
                minuend = 0;
                subtrahend = 0;
            }
            int attrSeed;
            int attrDivisor;
            int attrKey;
            if (Integer.parseInt(check) != 0) {
                attrSeed = 1;
                attrDivisor = 1;
                attrKey = 1;
            } else {
                attrSeed = XorStringDecoder.lastIndexOf();
                attrKey = minuend - subtrahend;
                attrDivisor = attrSeed;
            }
            // Key 17 comes from -40 minus -57.
            String nameValueRegex = XorStringDecoder.lastIndexOf(attrKey,
                    attrSeed * 2 % attrDivisor != 0
                    ? XorStringDecoder.lastIndexOf(6, "")
                    : "");
            // The name-value pattern is compiled again for each attribute match.
            Matcher attrieteMatcher = (Integer.parseInt("") != 0 ? null : Pattern.compile(nameValueRegex, 42)).matcher(attr);
            // Both values start as null for each attribute match, so a pair split across two
            // attribute matches is never combined.
            String targetAttrValue = null;
            String charsetValue = null;
            int matchState;
            while (true) {
                boolean find = attrieteMatcher.find();
                matchState = 11;
                if (!find) {
                    break;
                }
                // Matches are used only when the pattern has exactly two groups: group 1 is the
                // name and group 2 is the value.
                if (attrieteMatcher.groupCount() == 2) {
                    String name = attrieteMatcher.group(1);
                    int nameKey;
                    if (Integer.parseInt("") != 0) {
                        nameKey = 1;
                    } else {
                        nameKey = -103;
                        matchState = 2;
                    }
                    int nameSeed;
                    int nameFactor;
                    int nameDivisor;
                    if (matchState != 0) {
                        nameSeed = XorStringDecoder.lastIndexOf();
                        nameFactor = 4;
                        nameDivisor = nameSeed;
                    } else {
                        nameSeed = 1;
                        nameDivisor = 1;
                        nameFactor = 1;
                    }
                    // A name equal to the string for key -103 stores its value for the paired
                    // check after the loop.
                    if (name.equalsIgnoreCase(XorStringDecoder.lastIndexOf(nameKey,
                            nameSeed * nameFactor % nameDivisor == 0 ? ""
                            : TimerTextHelper.insert("", 73)))) {
                        targetAttrValue = attrieteMatcher.group(2);
                        continue;
                    }
                    name = attrieteMatcher.group(1);
                    nameKey = Integer.parseInt("") != 0 ? 1 : 407;
                    nameSeed = XorStringDecoder.lastIndexOf();
                    // A name equal to the string for key 407 stores its value as the text that
                    // holds the charset.
                    if (name.equalsIgnoreCase(XorStringDecoder.lastIndexOf(nameKey,
                            nameSeed * 5 % nameSeed != 0 ? TimerTextHelper.insert("", 24)
                            : ""))) {
                        charsetValue = attrieteMatcher.group(2);
                        continue;
                    }
                    name = attrieteMatcher.group(1);
                    int nameState;
                    if (Integer.parseInt("") != 0) {
                        nameState = 8;
                        nameKey = 1;
                    } else {
                        nameKey = 223;
                        nameState = 13;
                    }
                    if (nameState != 0) {
                        nameSeed = XorStringDecoder.lastIndexOf();
                        nameDivisor = nameSeed;
                        nameFactor = 4;
                    } else {
                        nameSeed = 1;
                        nameDivisor = 1;
                        nameFactor = 1;
                    }
                    // A name equal to the string for key 223 with a non-null value ends the whole
                    // search and returns that value trimmed, ahead of any paired values.
                    if (name.equalsIgnoreCase(XorStringDecoder.lastIndexOf(nameKey,
                            nameSeed * nameFactor % nameDivisor == 0 ? ""
                            : XorStringDecoder.lastIndexOf(73, "")))
                            && attrieteMatcher.group(2) != null) {
                        return attrieteMatcher.group(2).trim();
                    }
                }
            }
            // The paired check runs only when both names were seen in this attribute match, and
            // only if the first value equals the string for key 6, ignoring case.
            if (targetAttrValue != null && charsetValue != null) {
                int valueSeed = XorStringDecoder.lastIndexOf();
                if (targetAttrValue.equalsIgnoreCase(XorStringDecoder.lastIndexOf(6,
                        valueSeed * 5 % valueSeed != 0 ? TimerTextHelper.insert("", 84) : ""))) {
                    int valueDivisor;
                    int valueKey;
                    if (Integer.parseInt("") != 0) {
                        valueSeed = 1;
                        valueDivisor = 1;
                        valueKey = 1;
                    } else {
                        valueSeed = XorStringDecoder.lastIndexOf();
                        valueDivisor = valueSeed;
                        valueKey = 4;
                    }
                    String charsetRegex = XorStringDecoder.lastIndexOf(valueKey,
                            valueSeed * 3 % valueDivisor != 0
                            ? TimerTextHelper.insert("", 51) : "");
                    Pattern charsetPattern;
                    if (Integer.parseInt("") != 0) {
                        charsetPattern = null;
                    } else {
                        charsetPattern = Pattern.compile(charsetRegex, 42);
                        matchState = 14;
                    }
                    Matcher charsetAttrMatcher;
                    if (matchState != 0) {
                        charsetAttrMatcher = charsetPattern.matcher(charsetValue);
                    } else {
                        charsetAttrMatcher = null;
                    }
                    // The charset pattern (key 4) must match and have exactly one group; its
                    // trimmed group 1 is the result.
                    if (charsetAttrMatcher.find() && charsetAttrMatcher.groupCount() == 1) {
                        return charsetAttrMatcher.group(1).trim();
                    }
                }
            }
        }
        // No attribute produced a charset.
        return null;
    }

    /**
     * Downloads an image with GET-style settings and decodes it with BitmapFactory. It returns
     * null for a null URL, a malformed URL, any IOException or RuntimeException, and an image that
     * cannot be decoded. Other Throwables are rethrown after cleanup. Labeled blocks send each
     * outcome to one shared cleanup path.
     */
    public static Bitmap getUrlImage(Context context, String urlstr) {
        try {
            String closeTag = "";
            String check = "";
            int step = 9;
            int errorStep = 6;
            int factor = 2;
            int seed = 1;
            // A null URL is logged through DcmLog.enter and returns before any connection exists,
            // so there is nothing to disconnect.
            if (urlstr == null) {
                int key = TimerTextHelper.insert();
                String tag;
                if (key * 3 % key == 0) {
                    tag = "";
                } else {
                    tag = TimerTextHelper.insert("", 104);
                }
                if (Integer.parseInt("") != 0) {
                    step = 4;
                } else {
                    tag = TimerTextHelper.insert(tag, 100);
                }
                int divisor;
                if (step != 0) {
                    seed = TimerTextHelper.insert();
                    divisor = seed;
                } else {
                    divisor = 1;
                    factor = 1;
                }
                // Logged at the entry level, not as a warning, unlike the failure paths below.
                DcmLog.enter(tag,
                        TimerTextHelper.insert(seed * factor % divisor != 0 ? XorStringDecoder.lastIndexOf(21, "")
                        : "", 6));
                return null;
            }
            int malformedStep = 12;
            int malformedFactor = 3;
            int closeFactor = 5;
            // Declared outside the labeled blocks so every exit path can pass it to disconnect.
            HttpURLConnection con = null;
            // Exits: decoded closes and returns the bitmap, malformed and IOException log and
            // close, runtimeFailed logs and closes is, failed closes and rethrows, closeFailed
            // logs a close error, and cleanup disconnects and returns null.
            cleanup: {
                Throwable closeError;
                String tag;
                StringBuilder builder;
                closeFailed: {
                    InputStream is = null;
                    runtimeFailed: {
                        InputStream current = null;
                        Bitmap bitmap;
                        decoded: {
                            Throwable failure;
                            failed: {
                                InputStream malformedStream = null;
                                Throwable malformedError;
                                malformed: {
                                    InputStream ioStream = null;
                                    Throwable ioError;
                                    try {
                                        try {
                                            con = null;
                                            current = null;
                                            is = null;
                                            ioStream = null;
                                            malformedStream = null;
                                            // Builds a URL only to check the string; a
                                            // MalformedURLException goes to the malformed branch
                                            // before any connection is made.
                                            new URL(urlstr);
                                            int connectStep;
                                            if (Integer.parseInt("") != 0) {
                                                connectStep = 6;
                                                con = null;
                                            } else {
                                                // The connection comes from
                                                // HttpConnectionFactory.createConnection with the
                                                // caller's Context; its configuration beyond the
                                                // settings below is decided there.
                                                con = HttpConnectionFactory.createConnection(context, urlstr);
                                                connectStep = 12;
                                            }
                                            if (connectStep != 0) {
                                                // 10000 ms connect and read timeouts make a stalled
                                                // server fail with an IOException after about 10
                                                // seconds instead of blocking the caller.
                                                con.setConnectTimeout(10000);
                                            } else {
                                                con = null;
                                            }
                                            con.setReadTimeout(10000);
                                            int key = TimerTextHelper.insert();
                                            // The request method string comes from
                                            // TimerTextHelper.insert; setRequestMethod throws
                                            // ProtocolException, an IOException, for a method it
                                            // does not accept.
                                            con.setRequestMethod(TimerTextHelper.insert(key * 3 % key != 0
                                                    ? TimerTextHelper.insert("", 84) : "", 6));
                                            int inputStep;
                                            String text;
                                            if (Integer.parseInt("") != 0) {
                                                inputStep = 9;
                                                text = "";
                                            } else {
                                                con.setDoInput(true);
                                                text = "";
                                                inputStep = 15;
                                            }
                                            int contentLen;
                                            if (inputStep != 0) {
                                                // connect must run before getContentLength and
                                                // getInputStream. Connection failures here go to the
                                                // IOException branch.
                                                con.connect();
                                                // The declared length may be -1; it is passed to
                                                // CompletionInputStream unchanged.
                                                contentLen = con.getContentLength();
                                                text = "";
                                            } else {
                                                contentLen = 1;
                                            }
                                            if (Integer.parseInt(text) != 0) {
                                                contentLen = 1;
                                                current = null;
                                            } else {
                                                current = con.getInputStream();
                                            }
                                            is = current;
                                            ioStream = current;
                                            malformedStream = current;
                                            // The wrapper makes available() report the remaining
                                            // declared length. BitmapFactory.decodeStream returns
                                            // null for data it cannot decode, and that null is
                                            // returned as is.
                                            bitmap = BitmapFactory.decodeStream(new CompletionInputStream(current,
                                                    contentLen));
                                            // Success: the stream is closed and the connection
                                            // disconnected below before the bitmap is returned.
                                            break decoded;
                                        } catch (MalformedURLException e) {
                                            malformedError = e;
                                            break malformed;
                                        } catch (IOException e) {
                                            ioError = e;
                                        } catch (RuntimeException e) {
                                            current = is;
                                            int key = TimerTextHelper.insert();
                                            String warnTag;
                                            if (key * 3 % key == 0) {
                                                warnTag = "";
                                            } else {
                                                warnTag = TimerTextHelper.insert("", 1);
                                            }
                                            if (Integer.parseInt("") == 0) {
                                                warnTag = TimerTextHelper.insert(warnTag, 3);
                                            }
                                            StringBuilder logBuilder = new StringBuilder();
                                            int base;
                                            int divisor;
                                            int mult;
                                            if (Integer.parseInt("") != 0) {
                                                base = 1;
                                                divisor = 1;
                                                mult = 1;
                                            } else {
                                                base = TimerTextHelper.insert();
                                                mult = 4;
                                                divisor = base;
                                            }
                                            String prefix;
                                            if (base * mult % divisor != 0) {
                                                prefix = XorStringDecoder.lastIndexOf(1, "");
                                            } else {
                                                prefix = "";
                                            }
                                            DcmLog.warning(warnTag,
                                                    logBuilder.append(Integer.parseInt("") == 0
                                                    ? TimerTextHelper.insert(prefix, 4) : prefix).append(e.getMessage())
                                                    .toString());
                                            break runtimeFailed;
                                        }
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    current = ioStream;
                                    try {
                                        int key = TimerTextHelper.insert();
                                        String warnTag;
                                        if (key * 4 % key != 0) {
                                            warnTag = TimerTextHelper.insert("", 2);
                                        } else {
                                            warnTag = "";
                                        }
                                        String text;
                                        int logStep;
                                        if (Integer.parseInt("") != 0) {
                                            text = "";
                                            logStep = 7;
                                        } else {
                                            warnTag = TimerTextHelper.insert(warnTag, 1911);
                                            text = "";
                                            logStep = 5;
                                        }
                                        StringBuilder logBuilder;
                                        if (logStep != 0) {
                                            logBuilder = new StringBuilder();
                                            text = "";
                                        } else {
                                            logBuilder = null;
                                        }
                                        int base;
                                        int divisor;
                                        int mult;
                                        if (Integer.parseInt(text) != 0) {
                                            base = 1;
                                            divisor = 1;
                                            mult = 1;
                                        } else {
                                            base = TimerTextHelper.insert();
                                            divisor = base;
                                            mult = 2;
                                        }
                                        String prefix;
                                        if (base * mult % divisor != 0) {
                                            prefix = TimerTextHelper.insert("", 24);
                                        } else {
                                            prefix = "";
                                        }
                                        DcmLog.warning(warnTag,
                                                logBuilder.append(Integer.parseInt("") == 0
                                                ? TimerTextHelper.insert(prefix, -23) : prefix).append(ioError.getMessage())
                                                .toString());
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    // Close failures on this path leave through closeFailed so
                                    // their message is logged once at the end.
                                    if (current != null) {
                                        try {
                                            current.close();
                                        } catch (IOException e) {
                                            closeError = e;
                                            int key = TimerTextHelper.insert();
                                            if (key * 2 % key == 0) {
                                                tag = "";
                                            } else {
                                                tag = XorStringDecoder.lastIndexOf(63, "");
                                            }
                                            int logStep;
                                            if (Integer.parseInt("") != 0) {
                                                logStep = 5;
                                                check = "";
                                            } else {
                                                tag = TimerTextHelper.insert(tag, 275);
                                                logStep = 13;
                                            }
                                            if (logStep != 0) {
                                                builder = new StringBuilder();
                                                check = "";
                                            } else {
                                                builder = null;
                                            }
                                            int divisor;
                                            if (Integer.parseInt(check) != 0) {
                                                divisor = 1;
                                                closeFactor = 1;
                                            } else {
                                                seed = TimerTextHelper.insert();
                                                divisor = seed;
                                            }
                                            String prefix;
                                            if (seed * closeFactor % divisor != 0) {
                                                prefix = TimerTextHelper.insert("", 18);
                                            } else {
                                                prefix = "";
                                            }
                                            builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(prefix, 44)
                                                    : prefix);
                                            break closeFailed;
                                        }
                                    }
                                    // Close worked or there was no stream; the connection is
                                    // released at cleanup and null is returned.
                                    break cleanup;
                                }
                                // On the malformed path the stream is still null, so the close
                                // step below is skipped.
                                current = malformedStream;
                                try {
                                    int key = TimerTextHelper.insert();
                                    String warnTag;
                                    if (key * 5 % key != 0) {
                                        warnTag = TimerTextHelper.insert("", 113);
                                    } else {
                                        warnTag = "";
                                    }
                                    String text;
                                    if (Integer.parseInt("") != 0) {
                                        text = "";
                                    } else {
                                        warnTag = TimerTextHelper.insert(warnTag, 106);
                                        text = "";
                                        malformedStep = 4;
                                    }
                                    StringBuilder logBuilder;
                                    if (malformedStep != 0) {
                                        logBuilder = new StringBuilder();
                                        text = "";
                                    } else {
                                        logBuilder = null;
                                    }
                                    int base;
                                    int divisor;
                                    int mult;
                                    if (Integer.parseInt(text) != 0) {
                                        base = 1;
                                        divisor = 1;
                                        mult = 1;
                                    } else {
                                        base = TimerTextHelper.insert();
                                        mult = 5;
                                        divisor = base;
                                    }
                                    String prefix;
                                    if (base * mult % divisor == 0) {
                                        prefix = "";
                                    } else {
                                        prefix = XorStringDecoder.lastIndexOf(95, "");
                                    }
                                    DcmLog.warning(warnTag,
                                            logBuilder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(prefix, 6)
                                            : prefix).append(malformedError.getMessage()).toString());
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                if (current != null) {
                                    try {
                                        current.close();
                                    } catch (IOException e) {
                                        closeError = e;
                                        int key = TimerTextHelper.insert();
                                        if (key * 3 % key != 0) {
                                            tag = TimerTextHelper.insert("", 49);
                                        } else {
                                            tag = "";
                                        }
                                        int logStep;
                                        if (Integer.parseInt("") != 0) {
                                            check = "";
                                            logStep = 15;
                                        } else {
                                            tag = TimerTextHelper.insert(tag, 4);
                                            logStep = 13;
                                        }
                                        if (logStep != 0) {
                                            builder = new StringBuilder();
                                            check = "";
                                        } else {
                                            builder = null;
                                        }
                                        int divisor;
                                        if (Integer.parseInt(check) != 0) {
                                            divisor = 1;
                                            malformedFactor = 1;
                                        } else {
                                            seed = TimerTextHelper.insert();
                                            divisor = seed;
                                        }
                                        String prefix;
                                        if (seed * malformedFactor % divisor == 0) {
                                            prefix = "";
                                        } else {
                                            prefix = XorStringDecoder.lastIndexOf(102, "");
                                        }
                                        builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(prefix, 805)
                                                : prefix);
                                        break closeFailed;
                                    }
                                }
                                break cleanup;
                            }
                            // Before a non-handled Throwable is rethrown, the stream is closed and
                            // the connection released. A close error there is only logged, so the
                            // original failure is what propagates.
                            if (current != null) {
                                try {
                                    current.close();
                                } catch (IOException e) {
                                    int key = TimerTextHelper.insert();
                                    if (key * 3 % key != 0) {
                                        closeTag = XorStringDecoder.lastIndexOf(35, "");
                                    }
                                    if (Integer.parseInt("") != 0) {
                                        check = "";
                                    } else {
                                        closeTag = TimerTextHelper.insert(closeTag, 5);
                                        errorStep = 5;
                                    }
                                    StringBuilder logBuilder;
                                    if (errorStep != 0) {
                                        logBuilder = new StringBuilder();
                                        check = "";
                                    } else {
                                        logBuilder = null;
                                    }
                                    int divisor;
                                    int mult;
                                    if (Integer.parseInt(check) != 0) {
                                        divisor = 1;
                                        mult = 1;
                                    } else {
                                        seed = TimerTextHelper.insert();
                                        divisor = seed;
                                        mult = 2;
                                    }
                                    String prefix;
                                    if (seed * mult % divisor != 0) {
                                        prefix = TimerTextHelper.insert("", 79);
                                    } else {
                                        prefix = "";
                                    }
                                    DcmLog.warning(closeTag,
                                            logBuilder.append(Integer.parseInt("") == 0
                                            ? TimerTextHelper.insert(prefix, 3245) : prefix).append(e.getMessage()).toString());
                                }
                            }
                            // Disconnects before the rethrow so the socket is released even on an
                            // unexpected error.
                            disconnect(con);
                            throw failure;
                        }
                        // A close error after a successful decode is logged but does not discard
                        // the bitmap.
                        if (current != null) {
                            try {
                                current.close();
                            } catch (IOException e) {
                                int key = TimerTextHelper.insert();
                                if (key * 2 % key != 0) {
                                    closeTag = TimerTextHelper.insert("", 124);
                                }
                                int logStep;
                                if (Integer.parseInt("") != 0) {
                                    check = "";
                                    logStep = 7;
                                } else {
                                    closeTag = TimerTextHelper.insert(closeTag, 5);
                                    logStep = 14;
                                }
                                StringBuilder logBuilder;
                                if (logStep != 0) {
                                    logBuilder = new StringBuilder();
                                    check = "";
                                } else {
                                    logBuilder = null;
                                }
                                int divisor;
                                if (Integer.parseInt(check) != 0) {
                                    divisor = 1;
                                    factor = 1;
                                } else {
                                    seed = TimerTextHelper.insert();
                                    divisor = seed;
                                }
                                String prefix;
                                if (seed * factor % divisor != 0) {
                                    prefix = TimerTextHelper.insert("", 9);
                                } else {
                                    prefix = "";
                                }
                                DcmLog.warning(closeTag,
                                        logBuilder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(prefix, 3) : prefix)
                                        .append(e.getMessage()).toString());
                            }
                        }
                        // The success path disconnects as well, so the connection is not left open
                        // after the decode.
                        disconnect(con);
                        return bitmap;
                    }
                    // Runtime-failure path: nothing to close if the exception came before the
                    // stream was opened.
                    if (is == null) {
                        break cleanup;
                    }
                    try {
                        is.close();
                        break cleanup;
                    } catch (IOException e) {
                        closeError = e;
                        int key = TimerTextHelper.insert();
                        if (key * 2 % key == 0) {
                            tag = "";
                        } else {
                            tag = TimerTextHelper.insert("", 79);
                        }
                        if (Integer.parseInt("") != 0) {
                            check = "";
                        } else {
                            tag = TimerTextHelper.insert(tag, 3969);
                            step = 5;
                        }
                        if (step != 0) {
                            builder = new StringBuilder();
                            check = "";
                        } else {
                            builder = null;
                        }
                        int divisor;
                        if (Integer.parseInt(check) != 0) {
                            divisor = 1;
                            closeFactor = 1;
                        } else {
                            seed = TimerTextHelper.insert();
                            divisor = seed;
                        }
                        String prefix;
                        if (seed * closeFactor % divisor == 0) {
                            prefix = "";
                        } else {
                            prefix = TimerTextHelper.insert("", 50);
                        }
                        builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(prefix, 2) : prefix);
                    }
                }
                // Single warning for any close failure, built from the prefix each branch wrote
                // and the exception message.
                DcmLog.warning(tag, builder.append(closeError.getMessage()).toString());
            }
            // Every path that reaches cleanup releases the connection and gives null.
            disconnect(con);
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Null-safe, so paths that failed before a connection was made can call it. It is synchronized
     * on the class, so concurrent image loads disconnect one at a time.
     */
    private static synchronized void disconnect(HttpURLConnection urlConnection) {
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }

    /**
     * Returns true if the bytes decode without error in the given charset.
     */
    public static boolean availableDecode(byte[] data, String encoding) {
        // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException for a
        // bad name; the caller must pass names Java supports.
        Charset charset = Charset.forName(encoding);
        String resultKey = "";
        int parseInt = Integer.parseInt("");
        String pendingKey = "";
        CoderResult skipped = null;
        String key;
        int step;
        CharsetEncoder encoder;
        if (parseInt != 0) {
            key = "";
            step = 9;
            charset = null;
            encoder = null;
        } else {
            encoder = charset.newEncoder();
            step = 10;
            key = "";
        }
        if (step != 0) {
            // An encoder is created and set to REPORT, but the result below depends only on the
            // decoder.
            encoder.onUnmappableCharacter(CodingErrorAction.REPORT);
            key = "";
            step = 0;
        } else {
            step += 12;
            encoder = null;
        }
        if (Integer.parseInt(key) != 0) {
            step += 10;
        } else {
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            step += 14;
            key = "";
        }
        int length;
        int next;
        if (step != 0) {
            length = data.length;
            key = "";
            next = 0;
        } else {
            next = step + 9;
            length = 1;
        }
        ByteBuffer bb;
        if (Integer.parseInt(key) != 0) {
            next += 4;
            bb = null;
        } else {
            // The byte buffer is exactly data.length long, so data fills it completely. Empty data
            // gives a zero-sized buffer that decodes as success.
            bb = ByteBuffer.allocate(length);
            length = data.length;
            next += 5;
            key = "";
        }
        CharBuffer cb;
        CharsetDecoder decoder;
        if (next != 0) {
            // The char buffer has one char per input byte. An overflow result would not count as
            // an error, so a short buffer cannot make this return false.
            cb = CharBuffer.allocate(length);
            decoder = charset.newDecoder();
            key = "";
            next = 0;
        } else {
            next += 5;
            decoder = null;
            cb = null;
        }
        if (Integer.parseInt(key) != 0) {
            next += 8;
            decoder = null;
            pendingKey = key;
        } else {
            // put moves the position to the end; the flip below resets it to 0 so decode reads
            // every byte.
            bb.put(data);
            next += 5;
        }
        // The cast to Buffer binds the call to Buffer.flip() and avoids the covariant
        // ByteBuffer.flip() that newer JDKs add.
        if (next != 0) {
            ((Buffer) bb).flip();
        } else {
            resultKey = pendingKey;
        }
        // Decodes everything in one call with endOfInput true. A fresh CharsetDecoder reports
        // malformed and unmappable input by default, so any bad byte sequence gives an error
        // result and false.
        return !(Integer.parseInt(resultKey) == 0 ? decoder.decode(bb, cb, true) : skipped).isError();
    }

    /**
     * The cast to T is erased, so the Throwable is thrown as it is, without wrapping and without a
     * checked-exception declaration. It never returns; the RuntimeException return type lets
     * callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
