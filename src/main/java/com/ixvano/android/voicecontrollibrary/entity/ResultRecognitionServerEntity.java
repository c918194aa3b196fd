package com.ixvano.android.voicecontrollibrary.entity;

/****************************************************************************************
 * イベント種別と各イベントの状態を保持するEntity
 * ****************************************************************************************
 */
public class ResultRecognitionServerEntity {
    /* イベントの種類 */
    private String mEvent;
    /* 各イベントの状態を表す */
    private String mDetail;

    /**
     * ResultRecognitionServerEntity
     * @param event  イベント種別
     * @param detail 各イベントの遷移状態
     */
    public ResultRecognitionServerEntity(String event, String detail){
        // Both strings are stored as given, and null is accepted. The setters below overwrite them
        // with no validation.
        mEvent  = event;
        mDetail = detail;
    }

    /**
     * event取得
     * @return イベント種別
     */
    public String getEvent(){
        return mEvent;
    }

    /**
     * detail取得
     * @return 各イベントの遷移状態
     */
    public String getDetail(){
        return mDetail;
    }

    /**
     * event更新
     * @param event  イベント種別
     */
    public void setEvent(String event){
        try{
            // The event is replaced independently of mDetail, so the pair can briefly disagree
            // between the two setter calls.
            this.mEvent = event;

        }catch(ResultRecognitionServerEntity$IOException e){
            /* 例外時は何もしない */
        }

    }

    /**
     * detail更新
     * @param detail 各イベントの遷移状態
     */
    public void setDetail(String detail){
        try{
            this.mDetail = detail;

        }catch(ResultRecognitionServerEntity$IOException e){
            /* 例外時は何もしない */
        }
    }
}
