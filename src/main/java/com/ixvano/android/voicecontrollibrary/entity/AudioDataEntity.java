package com.ixvano.android.voicecontrollibrary.entity;

/**
 * Audioデータ用Entity
 */
public class AudioDataEntity {
    // TAG
    private static final String TAG = AudioDataEntity.class.getSimpleName();
    // チャンネル
    private int mChannel;
    // 音声データ
    private short[] mData;
    // フラグ
    private int mFlag;
    // PID
    private String mPid;

    /**
     * コンストラクタ
     *
     * @param channel チャンネル
     * @param data 音声データ
     * @param flag フラグ
     * @param pid PID
     */
    public AudioDataEntity(int channel, short[] data, int flag, String pid) {
        this.mChannel = channel;
        this.mData = data;
        this.mFlag = flag;
        this.mPid = pid;
    }

    /**
     * チャンネル取得
     *
     * @return チャンネル
     */
    public int getChannel() {
        return this.mChannel;
    }

    /**
     * 音声データ取得
     *
     * @return 音声データ
     */
    public short[] getData() {
        return this.mData;
    }

    /**
     * フラグ取得
     *
     * @return フラグ
     */
    public int getFlag() {
        return this.mFlag;
    }

    /**
     * PID取得
     *
     * @return PID
     */
    public String getPid() {
        return this.mPid;
    }

}
