/*
 * Reacts to recommendation timer events by showing or hiding the character banner on the owning
 * MascotChangeActivity. When bit 2 of the timer id is set, it fetches the current recommend data
 * and shows it straight away. Otherwise it interrupts any live URL image load thread, drops its
 * pending display runnable and hides the banner.
 */
package com.ixvano.android.mascot.chara.change;

import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfo;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfoManager;

class RecommendTimerChangeListener implements CharaRecommendInfoManager.RecommendTimerListener {
    private final MascotChangeActivity activity;

    public RecommendTimerChangeListener(MascotChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChangeRecommend(final int timerId) {
        CharaRecommendInfo.CharaInfo loadData = null;
        // This is a single-bit test: ids 2, 3 and 6 select the show branch, while 1 and 4 select
        // the hide branch.
        if ((timerId & 2) == 2) {
            loadData = activity.mCharaRecommendInfoManager.getRecommendData();
            // If no recommend data is available, nothing is shown and the banner is left as it
            // was.
            if (null != loadData) {
                // 即座に表示
                activity.showCharaBunner(loadData);
            }
        } else {
            if (null != activity.mUrlImageLoadThread
                    && activity.mUrlImageLoadThread.isAlive()) {
                activity.mUrlImageLoadThread.interrupt();
                activity.mUrlImageLoadThread = null;
                // Removing the already posted display runnable from mListHandler stops a finished
                // load from putting an image back onto the banner that is about to be hidden.
                if (null != activity.mShowUrlImageRunnable) {
                    activity.mListHandler.removeCallbacks(activity.mShowUrlImageRunnable);
                }
            }
            activity.hideCharaBunner();
        }
    }
}
