/*
 * Turns a text string into speech audio through SpeechSynthesisHttpsClient and stores the returned
 * bytes in a temporary cache file. requestForSynthesis builds a parameter string in one of three
 * ways: from the voice settings of the first stored mascot content when no cfdid is given, from a
 * default speaker id when cfdid equals CFDID_UNUSED, and otherwise from the cfdid plus a speaker
 * or partner value. It then appends the URL-encoded text, posts the bytes, reads the body only on
 * HTTP 200 and writes it to the path that ReadOutConflictManager.getTempFilePath gives for the
 * sequence number. Every return path calls destroy, which clears the context and client, so each
 * instance is good for a single call.
 */
package com.ixvano.android.mascot.utils.media;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.MascotVoiceData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisHttpsClient;
import com.ixvano.android.mascot.interactive.model.synthesis.SpeechSynthesisUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 音声合成を行うクラス.
 *
 */
public class ReadOutSpeechSynthesis {

    /**************************************************************************
     * public
     **************************************************************************/
    // TAG
    public static final String TAG = "";
    /**************************************************************************
     * private
     **************************************************************************/
    // クラス名
    private static final String CLASS = "";
    // デバッグフラグ
    private static final boolean DEBUG = false;
    // Androidコンテキスト
    private Context mContext;
    // HTTP Client
    private SpeechSynthesisHttpsClient mClient;
    // シーケンス番号
    private int mSequenceNumber;

    /**
     * Constructor.
     *
     * @param context        Android Context
     * @param sequenceNumber シーケンス番号
     */
    public ReadOutSpeechSynthesis(Context context, int sequenceNumber) {
        mContext = context;
        mSequenceNumber = sequenceNumber;
        // The client is created once per instance and dropped by destroy.
        mClient = new SpeechSynthesisHttpsClient(mContext);
    }

    /**
     * 一時ファイルのFileを取得する.
     *
     * @return 一時ファイル
     */
    private File createTempFile(Context context) {
        // Returns null if getTempFilePath throws ReadOutSpeechSynthesisException. The path depends
        // only on the context and mSequenceNumber, so the same sequence number reuses the same
        // file.
        File file = null;

        String filepath;
        try {
            filepath = ReadOutConflictManager.getTempFilePath(context, mSequenceNumber);
            file = new File(filepath);
        } catch (ReadOutSpeechSynthesisException ex) {
        }

        return file;
    }

    /**
     * インスタンスを破棄する.
     */
    private void destroy() {

        // Clears the references so the context is not held after a request.
        try {
            mContext = null;
            mClient = null;
        } catch (ReadOutSpeechSynthesisException ex) {
        }
    }

    /**
     * HTTP通信の結果を返す.
     *
     * @return レスポンスボディ
     */
    private byte[] response(int result) throws IOException {
        // Any status other than HTTP_OK yields null without reading the body, and
        // requestForSynthesis treats that as failure.
        byte[] response = null;

        if (result == HttpsURLConnection.HTTP_OK) {
            try {
                response = mClient.response();
            } catch (ReadOutSpeechSynthesisException ex) {
            }
        }

        return response;
    }

    /**
     * Returns true when params lacks the key, or when its value has exactly the given length, and
     * false when params is null; for example, with length 64 a 63-character value gives false.
     */
    public boolean isValidCfdid(Map<String, String> params, String cfdid, int length) {

        if((params != null && params.containsKey(cfdid) == false)
            || (params != null &&  params.get(cfdid).length() == length)) {
            return true;
        }
        return false;
    }

    /**
     * 音声合成実行.
     *
     * @param str 音声化する文字列
     * @param cfdid コンテンツファイルID
     * @param speaker スピーカID
     * @return 音声合成の成否
     * @throws IOException 入出力エラー
     */
    public boolean requestForSynthesis(String str, String cfdid, String speaker) throws IOException {
        byte[] postData = null;

        byte[] audio = null;
        FileOutputStream fos = null;

        // Parameters accumulate in one builder, and each value is preceded by a prefix returned by
        // XorStringDecoder.lastIndexOf.
        StringBuilder params = new StringBuilder();

        // for Speaker
        if (cfdid == null || cfdid.isEmpty()) {
            // With no cfdid, the voice settings come from the first entry of
            // getContentDataList(0), so that list must not be empty.
            MascotDataCore dataCore = new MascotDataCore(mContext);
            ArrayList<MascotDataDbParam> paramList = dataCore.getContentDataList(0);
            MascotDataDbParam param = paramList.get(0);
            MascotHeaderData headerData = param.getHeaderData();
            // The connect value joins the header contents and the header file, and is sent as a
            // parameter.
            String connectUrl = headerData.getHeaderContents().concat(headerData.getHeaderFile());
            MascotContent mascotContent = new MascotContent(mContext);
            boolean isSuccess = mascotContent.loadData(mContext, param.getFilename(), 2);
            // If the content file fails to load, the request ends with false before anything is
            // sent.
            if (isSuccess == false) {
                destroy();
                return false;
            }

            MascotVoiceData mascotVoiceData = mascotContent.getVoiceData();
            int seed = XorStringDecoder.lastIndexOf();
            params.append(XorStringDecoder.lastIndexOf(145,
                    seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(38, "")));
            params.append(connectUrl);
            seed = XorStringDecoder.lastIndexOf();
            params.append(XorStringDecoder.lastIndexOf(41,
                    seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 118)));
            params.append(mascotVoiceData.getPassword());
            seed = XorStringDecoder.lastIndexOf();
            params.append(XorStringDecoder.lastIndexOf(4,
                    seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(97, ""))); //音量
            params.append(mascotVoiceData.getVolume());
            seed = XorStringDecoder.lastIndexOf();
            params.append(XorStringDecoder.lastIndexOf(765,
                    seed * 3 % seed != 0 ? TimerTextHelper.insert("", 13) : "")); //速度
            params.append(mascotVoiceData.getSpeed());
            seed = XorStringDecoder.lastIndexOf();
            params.append(XorStringDecoder.lastIndexOf(-24,
                    seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(97, "") : "")); //声調
            params.append(mascotVoiceData.getPitch());

        } else {
            // A cfdid must be exactly 64 characters; for example, a 63-character id fails before
            // any request is made.
            if (cfdid.length() != 64) {
                destroy();
                return false;
            }

            // CFDID_UNUSED maps to the default speaker id, and the cfdid itself is not sent.
            if (cfdid.equals(MascotDefines.CFDID_UNUSED)) {
                int seed = XorStringDecoder.lastIndexOf();
                params.append(XorStringDecoder.lastIndexOf(6,
                        seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(80, "")));
                params.append(MascotDefines.SPEAKER_ID_DEFAULT);

            } else {
                int seed = XorStringDecoder.lastIndexOf();
                params.append(XorStringDecoder.lastIndexOf(4,
                        seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 104)));
                params.append(cfdid);

                // A non-empty speaker is sent; otherwise the value from
                // SpeechSynthesisUtils.getPartnerIdVoicePass is appended in its place.
                if (speaker != null && !speaker.isEmpty()) {
                    seed = XorStringDecoder.lastIndexOf();
                    params.append(XorStringDecoder.lastIndexOf(103,
                            seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(12, "") : ""));
                    params.append(speaker);
                } else {
                    String partnerIdVoicePass = SpeechSynthesisUtils.getPartnerIdVoicePass();
                    seed = XorStringDecoder.lastIndexOf();
                    params.append(XorStringDecoder.lastIndexOf(627,
                            seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(17, "")));
                    params.append(partnerIdVoicePass);
                }

            }

        }

        // パラメータ共通部
        int seed = XorStringDecoder.lastIndexOf();
        // Common tail: the text to speak is appended last, URL-encoded, and the whole string is
        // converted to bytes; both charset names also come from XorStringDecoder.
        params.append(XorStringDecoder.lastIndexOf(30,
                seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(71, "") : "")); //対象文字列
        String ttsStr;
        try {
            seed = XorStringDecoder.lastIndexOf();
            ttsStr = params.append(URLEncoder.encode(str, XorStringDecoder.lastIndexOf(-86,
                    seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(96, "")))).toString();
            seed = XorStringDecoder.lastIndexOf();
            postData = ttsStr.getBytes(XorStringDecoder.lastIndexOf(1537,
                    seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(72, "") : ""));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name ends the request with false.
            destroy();
            return false;
        }

        // An IOException from the client call or the body read propagates to the caller, and
        // destroy is not called.
        int result = mClient.requestForSynthesis(postData);
        audio = response(result);
        // An empty body counts as failure, the same as a non-200 status.
        if (audio == null || audio.length == 0) {
            destroy();
            return false;
        }

        try {
            seed = XorStringDecoder.lastIndexOf();
            // Makes sure a directory under the cache dir exists before the temporary file is
            // opened; mkdir creates only one level.
            File file = new File(mContext.getCacheDir().getAbsolutePath()
                    + XorStringDecoder.lastIndexOf(-37,
                    seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 125)));
            if (!file.exists()) {
                file.mkdir();
            }
            file = createTempFile(mContext);
            // FileOutputStream truncates the file, so any earlier audio for this sequence number
            // is overwritten.
            fos = new FileOutputStream(file.getPath());
            fos.write(audio);
        } catch (FileNotFoundException e) {
            // 書き込み失敗時も成功扱い
        } catch (IOException e) {
            // 書き込み失敗時も成功扱い
        } finally {
            // The close in finally runs on both success and failure, and an IOException from close
            // propagates to the caller.
            if (fos != null) {
                fos.close();
            }
        }

        // Reaching here returns true even if the file could not be written, so a caller cannot
        // tell from the result whether the audio file exists.
        destroy();
        return true;
    }
}
