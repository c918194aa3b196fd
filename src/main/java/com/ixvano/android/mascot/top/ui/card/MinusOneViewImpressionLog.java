/*
 * Decides whether list cards are on screen and drives each card's view-impression timer, logging
 * each card's impression at most once. updateMonitoringViewImpression takes the visible position
 * range of the first span, and updateViewImpressionTimer walks it, telling each card to stop,
 * recheck or start its timer. Cards nested in a group container are driven with the same
 * stop-or-recheck choice. A static list of card hashes is shared by all callers, so an impression
 * logged through setViewImpressionOperationLog is not logged again until
 * clearViewImpressionCardHashList runs.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.home.ui.MinusOneAdapter;
import com.ixvano.android.mascot.home.ui.view.card.NoticeAreaCardView;
import com.ixvano.android.mascot.home.util.PdcaLogUtil;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ビューインプレッション化に関連するクラス
 */
@SuppressWarnings({"PMD.LawOfDemeter"})
public class MinusOneViewImpressionLog {

    private static final boolean DEBUG = false;

    /** Log Tag */
    private static final String CLASS = "";
    // Static and shared across every caller. Lookups are linear scans using equals.
    // addViewImpressionCardHashList appends without checking, so a hash can appear twice.
    private static final List<String> mViewImpressionCardHashList;

    static {
        try {
            // カードのビューインプレッションログ対象試行済のカードハッシュリスト
            mViewImpressionCardHashList = new ArrayList<>();
        } catch (ArrayOutOfBoundsException e) {
            throw e;
        }
    }



    /**
     * 対象のカードを50%以上の割合で閲覧中か判定
     *
     * 【補足】
     * ScrollView の端から端まで表示されていた場合でも
     * ↑の境界線が y < 0 の場合は重なりはないと判定
     *
     * @param scrollView 対象スクロールビュー
     * @param targetView 対象のビュー
     * @return true：50%以上の割合で対象のカードを閲覧中、false：ビューインプレッションの条件を満たさない
     */
    public static boolean checkOverHalfVisible(@NonNull View scrollView, @NonNull View targetView) {
        // 対象の画像のviewのスクリーン座標内で可視部分を確認
        Rect rect = new Rect();
        // Fills rect in the target view's own coordinates and returns false when no part of the
        // view is visible.
        boolean isVisible = targetView.getLocalVisibleRect(rect);
        if (!isVisible) {
            return false;
        }

        // 対象の画像の可視領域の位置判定
        int visibleViewTop = rect.top;
        int visibleViewBottom = rect.bottom;
        Point display = DeviceUtils.getRealDisplaySize(scrollView.getContext());
        // Rejects an empty rect at the origin, a visible part whose bottom lies above zero, and a
        // top below the device's full screen height.
        if ((visibleViewTop == 0 && visibleViewBottom == 0) || visibleViewBottom < 0 || display.y < visibleViewTop) {
            return false;
        }

        // 対象の画像の高さを計算
        int itemAreaSize = visibleViewBottom - visibleViewTop;

        // The half-height threshold comes from the content_area_focus view found under scrollView,
        // not from targetView. Without that view the card never counts as visible.
        int itemHeight = 0;
        View contentAreaFocus =  scrollView.findViewById(R.id.content_area_focus);
        if (contentAreaFocus != null) {
            // 領域の高さを取得
            itemHeight = contentAreaFocus.getHeight();
        } else {
            return false;
        }

        // Integer division rounds the threshold down. An itemHeight of 301 gives 150, so 150
        // visible pixels pass and 149 fail. A zero visible height always fails.
        if (itemAreaSize != 0 && itemHeight / 2 <= itemAreaSize) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAlreadyOutputViewImpressionLog(String hash) {
        try {
            return mViewImpressionCardHashList.contains(hash);
        } catch (ArrayOutOfBoundsException e) {
            return false;
        }
    }

    public static void addViewImpressionCardHashList(String hash) {
        try {
            mViewImpressionCardHashList.add(hash);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public static void clearViewImpressionCardHashList() {
        try {
            mViewImpressionCardHashList.clear();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    // Checking before adding means the operation log is sent once per hash until the list is
    // cleared.
    public static void setViewImpressionOperationLog(Context context, String adId, String seminarId, CardUtil.CardType cardType, String cardHash) {
        // 重複を避けるため実行済のカードを記録
        if (!mViewImpressionCardHashList.contains(cardHash)) {
            PdcaLogUtil.setViewImpressionOperationLog(context, adId, seminarId, cardType);
            mViewImpressionCardHashList.add(cardHash);
        }
    }

    // Only the first child of each content_container is driven, and only when it is a
    // BaseCardView. Inner cards are stopped or rechecked but never started directly.
    private static void switchViewImpressionTimerToInnerCards(List<View> innerCardViewList, boolean isStopTimer) {
        // 複数本表示群で使用される内側のカードを走査
        for (View itemView : innerCardViewList) {
            ViewGroup groupCardViewContainer = itemView.findViewById(R.id.content_container);
            if (groupCardViewContainer != null && groupCardViewContainer.getChildAt(0) instanceof BaseCardView) {
                BaseCardView baseCardView = (BaseCardView) groupCardViewContainer.getChildAt(0);
                if (isStopTimer) {
                    baseCardView.stopViewImpressionTimer();
                } else {
                    baseCardView.switchViewImpressionTimer();
                }
            }
        }
    }

    /**
     * 対象のカードの表示状態を把握し実際のビューインプレッションの計測制御を行う
     *
     * @param context アプリケーションの実行中にアプリ内で使用できる共通のコンテキスト。インスタンス機能使用のためにコンテキストが必要。
     * @param recyclerView カード一覧表示のために使用しているリストビュー
     * @param layoutManager カード一覧表示のレイアウトマネージャ
     * @param isStopTimer true：タイマーの強制終了、false：ビューインプレッション判定
     */
    public static void updateMonitoringViewImpression(Context context, RecyclerView recyclerView, StaggeredGridLayoutManager layoutManager, boolean isStopTimer) {
        if (null == context || null == recyclerView || null == layoutManager) {
            return;
        }
        // Returns before any timer call, so in tablet mode even a stop request leaves timers
        // untouched.
        if (DeviceUtils.isTabletMode(context)) {
            return; // タブレット時は対象外
        }

        // カード内のレイアウトを確認し実際のビューインプレッションの計測制御を行う
        int[] startIndex = layoutManager.findFirstVisibleItemPositions(null);
        int[] endIndex = layoutManager.findLastVisibleItemPositions(null);

        updateViewImpressionTimer(recyclerView, startIndex[0], endIndex[0], isStopTimer);
    }

    private static void updateViewImpressionTimer(RecyclerView recyclerView, int begin, int last, boolean isStopTimer) {
        try {
            // The range includes both ends. When begin is greater than last, the loop does not
            // run.
            for ( int cursorPosition = begin ; cursorPosition <= last ; cursorPosition++) {
                // A position without a holder, such as one not yet laid out, is skipped.
                MinusOneAdapter.CardViewHolder holder = (MinusOneAdapter.CardViewHolder)recyclerView.findViewHolderForAdapterPosition(cursorPosition);
                if (holder == null) {
                    continue;
                }
                BaseCardView baseCardView = MinusOneAdapter.getBaseCardView(holder.getRootCardView());
                if (baseCardView != null) {
                    // A notice card handles both stopping and checking itself, per notice view,
                    // and its group cards are not walked here.
                    if (baseCardView instanceof NoticeAreaCardView) {
                        // 通知エリアカードの場合、通知エリア内の各View単位で制御
                        ((NoticeAreaCardView)baseCardView).switchNoticeViewImpressionTimer(isStopTimer);
                    } else {
                        // isStopTimer フラグが立っている場合は強制終了
                        if (isStopTimer) {
                            baseCardView.stopViewImpressionTimer();
                        } else if (begin == cursorPosition || last == cursorPosition) {
                            // 最初と最後のカードは都度可視判定しなおす
                            baseCardView.switchViewImpressionTimer();
                        } else {
                            baseCardView.startViewImpressionTimer();
                        }

                        // 複数本表示群用の表示計測
                        List<View> viewList = holder.getGroupCardView();
                        // Inner group cards follow the outer card's stop flag, after the outer
                        // card's own timer call.
                        if (viewList != null) {
                            switchViewImpressionTimerToInnerCards(viewList, isStopTimer);
                        }
                    }
                }
            }
        } catch (ArrayOutOfBoundsException e) {
        }
    }


    // Unchecked exception type named by the catch blocks in this class. It declares no fields or
    // constructors of its own.
    public static class ArrayOutOfBoundsException extends RuntimeException { }

}
