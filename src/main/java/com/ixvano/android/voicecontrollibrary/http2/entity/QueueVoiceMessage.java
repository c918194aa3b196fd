package com.ixvano.android.voicecontrollibrary.http2.entity;

/**
 * 音声データ保持用Entityクラス<br>
 * このクラスのインスタンスは以下2パラメータの情報を持つ:<br>
 * <ul>
 * <li>音声</li>
 * <li>最終音声か否かを表すフラグ</li>
 * </ul>
 */
public class QueueVoiceMessage {

    /** 音声バイナリ */
    private byte[] voiceMessage;

    /** 最終送信であるか否か */
    private boolean isFinal;

    /**
     * 音声データ保持用Entityクラス コンストラクター<br>
     *
     * @param voiceMessage
     *          音声バイナリ<br>
     * @param isFinal
     *          最終音声であるか否かを表すフラグ<br>
     */
    public QueueVoiceMessage(byte[] voiceMessage, boolean isFinal) {
        this.voiceMessage = voiceMessage;
        this.isFinal = isFinal;
    }

    /**
     * QueueVoiceMessage.isFinal getter メソッド。<br>
     *
     * 音声終端判定フラグ(最終音声か否か)を取得する。<br>
     *
     * @return フラグ<br>
     */
    public boolean getIsFinal() {
        return isFinal;
    }

    /**
     * QueueVoiceMessage.voiceMessage getter メソッド。<br>
     *
     * 音声情報(音声バイナリ)を取得する。<br>
     *
     * @return voiceMessage
     */
    public byte[] getVoiceMessage() {
        return voiceMessage;
    }


    /**
     * QueueVoiceMessage.isFinal setter メソッド。<br>
     *
     * 音声終端判定(最終音声か否か)のフラグをセットする。<br>
     *
     * @param arg
     *          最終音声であるか否か<br>
     */
    public void setIsFinal(boolean arg) {
        try {
            this.isFinal = arg;
        } catch (Exception e) {
        }
    }

    /**
     * QueueVoiceMessage.voiceMessage setter メソッド。<br>
     *
     * 音声情報(音声バイナリデータ)を登録する。<br>
     *
     * @param arg
     *          音声バイナリ<br>
     */
    public void setVoiceMessage(byte[] arg) {
        try {
            this.voiceMessage = arg;
        } catch (Exception e) {
        }
    }

}
