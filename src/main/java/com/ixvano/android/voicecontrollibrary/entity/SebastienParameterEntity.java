package com.ixvano.android.voicecontrollibrary.entity;

import com.ixvano.speak.util.NluMetaData;

/**
 * NLUメタデータを保持するEntity
 *
 */
public class SebastienParameterEntity {

    /**
     * Null until setMeta is called, so getMeta() may return null. The reference is stored without
     * copying.
     */
    private NluMetaData mMeta = null;

    /**
     * Constructor
     */
    public SebastienParameterEntity(){
    }

    /**
     * Gets extended field value.
     *
     * @return extended field value 自然文パラメーター
     */
    public NluMetaData getMeta() {
        return mMeta;
    }

    /**
     * Sets extended field value.<br>
     *
     * @param meta setting value
     * @see com.ixvano.speak.util.NluMetaData
     */
    public void setMeta(NluMetaData meta) {
        try{
            this.mMeta = meta;
        }catch (SebastienParameterEntity$IOException e){
            // 例外時は何もしない
        }

    }

}
