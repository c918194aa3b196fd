package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * タイマー画面制御のためのビューパラメータクラス
 */
public class TimerViewParameter extends ViewParameter {

    private TimerContentParameter mCooperationContentParameter;

    private TimerContentParameter mDisplayContentParameter;

    /**
     * タイマー画面クラスを作成する
     */
    public TimerViewParameter() {
        super(ViewParameter.VIEW_TIMER);
    }

    /**
     * <ja>
     * 連携部コンテンツパラメータを取得する
     * </ja>
     * <en>
     * Get the collaboration part content parameter.
     * </en>
     *
     * @return 連携部コンテンツパラメータ
     * <ja>連携部コンテンツパラメータ</ja>
     * <en>collaboration part content parameter</en>
     */
    public TimerContentParameter getCooperationContentParameter() {
        return mCooperationContentParameter;
    }

    /**
     * <ja>
     * 表示部コンテンツパラメータを取得する
     * </ja>
     * <en>
     * Get the displayed part content parameter.
     * </en>
     *
     * @return 表示部コンテンツパラメータ
     * <ja>表示部コンテンツパラメータ</ja>
     * <en>displayed part content parameter</en>
     */
    public TimerContentParameter getDisplayContentParameter() {
        return mDisplayContentParameter;
    }

    /**
     * <ja>
     * 連携部コンテンツパラメータをセットする
     * </ja>
     * <en>
     * Set the collaboration part content parameter.
     * </en>
     *
     * @param cooperationContentParameter 連携部コンテンツパラメータ
     * <ja>連携部コンテンツパラメータ</ja>
     * <en>collaboration part content parameter</en>
     */
    public void setCooperationContentParameter(final TimerContentParameter cooperationContentParameter) {
        try {
            mCooperationContentParameter = cooperationContentParameter;
        } catch (final TimerViewParameterException ignored) {
        }
    }

    /**
     * <ja>
     * 表示部コンテンツパラメータをセットする
     * </ja>
     * <en>
     * Set the displayed part content parameter.
     * </en>
     *
     * @param displayContentParameter 表示部コンテンツパラメータ
     * <ja>表示部コンテンツパラメータ</ja>
     * <en>displayed part content parameter</en>
     */
    public void setDisplayContentParameter(final TimerContentParameter displayContentParameter) {
        try {
            mDisplayContentParameter = displayContentParameter;
        } catch (final TimerViewParameterException ignored) {
        }
    }

    /**
     * <ja>
     * タイマー画面のコンテンツのパラメータクラス
     * </ja>
     * <en>
     * Parameter class of timer screen contents.
     * </en>
     */
    public static class TimerContentParameter {

        /**
         * <ja>
         * タイマー時間指定種別
         * </ja>
         * <en>
         * Timer time specification type.
         * </en>
         */
        private int mReferenceType = 0;

        /**
         * <ja>
         * タイマー指定時刻
         * </ja>
         * <en>
         * Timer specified time.
         * </en>
         */
        private String mSpecifiedTime = null;

        /**
         * <ja>
         * 時間指定種別を取得する
         * </ja>
         * <en>
         * Get the time specification type.
         * </en>
         *
         * @return 時間指定種別
         * <ja>時間指定種別</ja>
         * <en>Time specification type</en>
         */
        public int getReferenceType() {
            return mReferenceType;
        }

        /**
         * <ja>
         * 指定時刻を取得する
         * </ja>
         * <en>
         * Get the specified time.
         * </en>
         *
         * @return 指定時刻
         * <ja>指定時刻</ja>
         * <en>Specified time</en>
         */
        public String getSpecifiedTime() {
            return mSpecifiedTime;
        }

        /**
         * <ja>
         * 時間指定種別をセットする
         * </ja>
         * <en>
         * Set the time specification type.
         * </en>
         *
         * @param referenceType 時間指定種別
         * <ja>時間指定種別</ja>
         * <en>Time specification type</en>
         */
        public void setReferenceType(final int referenceType) {
            try {
                mReferenceType = referenceType;
            } catch (final TimerViewParameterException ignored) {
            }
        }

        /**
         * <ja>
         * 指定時刻をセットする
         * </ja>
         * <en>
         * Set the specified time.
         * </en>
         *
         * @param specifiedTime 指定時刻
         * <ja>指定時刻</ja>
         * <en>Specified time</en>
         */
        public void setSpecifiedTime(final String specifiedTime) {
            try {
                mSpecifiedTime = specifiedTime;
            } catch (final TimerViewParameterException ignored) {
            }
        }
    }
}
