package com.ixvano.android.ocsplib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

 /**
  * Reads a whole HTTP/1.x response from an InputStreamEx during construction: the status line,
  * then header lines up to the first empty one, then a body sized by Content-Length or, without
  * it, read as chunked encoding. The stream is closed in every case, and the getters only return
  * what parse stored. An IOException is logged and keeps the values read so far, defaulting to
  * code -1 and an empty body. A non-numeric Content-Length throws NumberFormatException from the
  * constructor.
  */
 class HttpResponseParser {

    /** HTTP Response レスポンスバッファサイズ */
    private static final int RESPONSE_BUFFER_SIZE = 8192;

    /** HTTP Header コンテンツ長 */
    private static final String H_CONTENT_LENGTH = "content-length";

    /** HTTP Header 転送エンコーディング */
    private static final String H_TRANSFER_ENC = "transfer-encoding";

    /** HTTPヘッダ Location */
    private static final String H_LOCATION = "location";

    private static final Pattern HEADER_PARSE_PATTERN = Pattern.compile(""
            , Pattern.DOTALL);
    private static final Pattern RESPONSE_PARSE_PATTERN = Pattern.compile(""
            , Pattern.DOTALL);
    private static final Pattern CHUNK_PARSE_PATTERN = Pattern.compile(""
            , Pattern.DOTALL);

    private final InputStreamEx mIs;
    private String mResponseCodeStr = null;
    private int mResponseCode = -1;
    private byte[] mContentBytes = new byte[0];
    private final LinkedHashMap<String, String> mHeaderMap = new LinkedHashMap<>();

    public HttpResponseParser(InputStreamEx is) {
        this.mIs = is;
        parse();
    }

    private void parse() {
        try {
            mResponseCodeStr = readAsciiUntilCrlf();
            mResponseCode = readStatusCodeLine(mResponseCodeStr);

            Map<String, String> headerMap = readHeader();
            this.mHeaderMap.putAll(headerMap);

            // Content-Length wins when present and non-empty, even if Transfer-Encoding is also
            // sent; a length of 0 leaves the body empty.
            String len = mHeaderMap.get(H_CONTENT_LENGTH);

            if (len != null && !"".equals(len)) {
                int contentLength = Integer.parseInt(len);
                if (contentLength > 0) {
                    mContentBytes = readContentBody(contentLength);
                }
            } else {
                String transferEnc = mHeaderMap.get(H_TRANSFER_ENC);
                // Only a value equal to chunked after lowercasing is decoded, so a list such as
                // gzip, chunked leaves the body empty.
                if (transferEnc != null && "chunked".equals(transferEnc.toLowerCase())) {
                    mContentBytes = readChunkedContent();
                }
            }
        } catch (IOException e) {
            LogUtil.d("HTTP response:" + mResponseCodeStr);
            LogUtil.d("HTTP parse fail:" + e);
        } finally {
            try {
                if (mIs != null) {
                    mIs.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    private int read(byte[] buf) throws IOException {
        return mIs.read(buf);
    }

    private int read(byte[] buf, int offset, int len) throws IOException {
        return mIs.read(buf, offset, len);
    }

    private String readAsciiUntilCrlf() throws IOException {
        final StringBuilder sb = new StringBuilder();
        while (true) {
            // Each byte is cast straight to a char. A line ends only at CR LF, which is removed,
            // e.g. bytes 200 OK CR LF give "200 OK". A lone LF stays in the text, and end of
            // stream returns what was read, an empty string if nothing.
            int ch = mIs.read();

            if (ch == '\n') {
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\r') {
                    sb.deleteCharAt(sb.length() - 1);
                    return sb.toString();
                }
            }
            if (ch == -1) {
                return sb.toString();
            }
            sb.append((char) ch);
        }
    }

    /**
     * chunk encodingのコンテンツを読み込むメソッド。
     *
     * @return 読み込んだコンテンツ
     * @throws IOException I/O例外
     */
    private byte[] readChunkedContent() throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final byte[] buf = new byte[RESPONSE_BUFFER_SIZE];
        while (true) {
            String chkSzStr = readAsciiUntilCrlf();
            // An empty line, which end of stream also yields, ends the body.
            if ("".equals(chkSzStr)) {
                break;
            } else {
                Matcher matcher = CHUNK_PARSE_PATTERN.matcher(chkSzStr);
                if (!matcher.find()) {
                    // 不正
                    continue;
                }
                String hexStr = matcher.group(1);
                // The size is hexadecimal, e.g. 1a means 26 bytes; zero marks the last chunk, and
                // any trailer lines after it are not read.
                int chkSz = Integer.parseInt(hexStr, 16); // chunk size

                if (chkSz <= 0) {
                    break;
                }

                int dlLen = 0;
                while (dlLen < chkSz) {
                    // Reading at most the bytes left in this chunk keeps the next size line out of
                    // the data; end of stream inside a chunk is an IOException.
                    int len = read(buf, 0, Math.min(buf.length, chkSz - dlLen));
                    if (len < 0) {
                        throw new IOException("Unexpected end of chunked content");
                    }
                    dlLen += len;
                    LogUtil.d("chunk size =" + chkSz + "[" + hexStr + "]");
                    LogUtil.d("read size =" + dlLen);
                    bos.write(buf, 0, len);
                }
                // 末尾の 13,10(CR LF) は読み飛ばす。
                readAsciiUntilCrlf();
            }
        }

        mIs.close();
        return bos.toByteArray();
    }

    private byte[] readContentBody(int contentLength) throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final byte[] buf = new byte[RESPONSE_BUFFER_SIZE];
        while (true) {
            // Returns once the collected length equals contentLength or read reports end of
            // stream; a stream that fills the buffer finishes 10000 bytes after reads of 8192 and
            // 1808.
            final int len = read(buf);
            if (len >= 0) {
                bos.write(buf, 0, len);
                if (contentLength != bos.size()) {
                    continue;
                }
            }

            return bos.toByteArray();
        }
    }

    private Map<String, String> readHeader() throws IOException {
        final Map<String, String> headerMap = new LinkedHashMap<>();

        while (true) {
            String line = readAsciiUntilCrlf();
            if (line.length() == 0) {
                break;
            } else {
                Matcher matcher = HEADER_PARSE_PATTERN.matcher(line);
                if (matcher.find()) {
                    // Lowercased names let the lowercase constants find them whatever case the
                    // server used; a repeated header keeps only its last value, and unmatched
                    // lines are dropped.
                    headerMap.put(matcher.group(1).toLowerCase(), matcher.group(2));
                }
            }
        }
        return headerMap;
    }

    private int readStatusCodeLine(String line) {
        if (line == null) {
            return -1;
        }

        Matcher matcher = RESPONSE_PARSE_PATTERN.matcher(line);
        if (matcher.find()) {
            // Returns -1 for a null line, an unmatched line or a protocol not starting with
            // HTTP/1.; otherwise the second group is parsed as the code.
            if (!matcher.group(1).toUpperCase().startsWith("HTTP/1.")) {
                return -1;
            }
            return Integer.valueOf(matcher.group(2));
        } else {
            return -1;
        }
    }

    public byte[] getContentBytes() {
        return mContentBytes;
    }

    public String getRedirectURL() {
        // Returns the Location header value, or null when the response had none.
        return mHeaderMap.get(H_LOCATION);
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getResponseCodeString() {
        return mResponseCodeStr;
    }
}
