/*
 * A horizontal LinearLayout, hidden by default, that hosts an inflated PopupImageView and shows in
 * it a bitmap composed from the current event's icon path, kind and text. Only the two-argument
 * constructor builds the view fully: it sets the layout, inflates the child, binds the image view
 * and creates event data, while the other constructors only call the superclass. updateEventData
 * caches the event's fields and resets the size to large, and updateAnimation shows or hides the
 * image view and redraws it. setPopupSize changes the size, notifies the status listener and sends
 * an operation log, then redraws. Redrawing happens only while mIsDrawingPopup is true.
 */
package com.ixvano.android.mascot.aom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.view.TranslateControlInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

public class PopupView extends LinearLayout {


    /**
    * デバッグフラグ.
    */
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * ポップアップ画像が描画されているかどうか.
     */
    private boolean mIsDrawingPopup;

    /**
     * ポップアップが小さいかどうか.
     */
    private boolean mIsSmallPopup;

    /**
     * ポップアップ画像を表示するView.
     */
    private PopupImageView mPopupView = null;

    /**
     * 現在表示中のイベントデータ.
     */
    private MascotEventData mEventData = null;

    /**
     * 現在表示中のイベント種別.
     */
    private String mNowEventKind = null;

    /**
     * 現在表示中のテキスト.
     */
    private String mText = null;

    /**
     * 現在表示中のアイコンパス.
     */
    private String mIconPath = null;

    /**
     * ポップアップの表示サイズ変更時のリスナー.
     */
    private PopupStatusChangedListener mPopupChangedListener;


    /**
     * コンストラクタ.
     * @param context アプリケーションコンバンテキスト
     */
    public PopupView(Context context, TranslateControlInterface translateControl) {
        // The order matters: the child layout must be inflated before constructOthers, because
        // constructOthers looks up the image view with findViewById.
        super(context);

        // レイアウト設定
        setDefaultLayout();

        // ポップアップ、拡大縮小ボタンをインフレート
        inflatChildLayout();

        // その他のパラメータ設定
        constructOthers(context, translateControl);

        // 各種インスタンス生成
        mEventData = new MascotEventData(context);
    }

    /**
     * コンストラクタ.
     * @param context アプリケーションコンバンテキスト
     */
    public PopupView(Context context) {
        // Only the superclass is set up here: no child is inflated, no image view is bound and
        // mEventData stays null.
        super(context);
    }

    /**
     * コンストラクタ.
     * @param context アプリケーションコンバンテキスト
     * @param attrs 属性
     */
    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * コンストラクタ.
     * @param context アプリケーションコンバンテキスト
     * @param attrs 属性
     * @param defStyleAttr スタイル
     */
    public PopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * リサイズ時にオペレーションログ送信.
     * @param isSmall ポップアップが小さいかどうか
     */
    private void outputResizePopupOperationLog(boolean isSmall) {

        // No operation log is sent when the current event data reports no event.
        if (! mEventData.hasEvent()) {
            return;
        }

        // The entries are built in order (id, an optional request entry, then size) and passed
        // together to outputOperationLog.
        ArrayList<AppOperationLogData> param = new ArrayList<AppOperationLogData>();


        AppOperationLogData uuid = new AppOperationLogData();
        uuid.setParam(TimerTextHelper.insert("", 51));

        // For FCM information or schedule events the push id is logged; for any other event a
        // fixed string from TimerTextHelper is used instead.
        if (mEventData.hasFcmInformationEvent() || mEventData.hasScheduleEvent()) {
            uuid.setValue(mEventData.getPushId());
        } else {
            uuid.setValue(TimerTextHelper.insert("", 6));
        }

        param.add(uuid);


        // This second entry exists only for the same two event kinds. Its request id is filled in
        // only when a_2.j, which receives the entry itself, returns 0, but the entry is added
        // either way.
        if (mEventData.hasFcmInformationEvent() || mEventData.hasScheduleEvent())  {
            AppOperationLogData requestUid = new AppOperationLogData();
            if (a_2.j("", 175, requestUid, "") == 0) {
                requestUid.setValue(mEventData.getRequestId());
            }

            param.add(requestUid);
        }


        // The third entry records which size the popup was changed to, with a different value for
        // small and for large.
        AppOperationLogData projectAccountId = new AppOperationLogData();
        projectAccountId.setParam(TimerTextHelper.insert("", 3));
        if (isSmall) {
            projectAccountId.setValue(TimerTextHelper.insert("", 819));
        } else {
            projectAccountId.setValue(TimerTextHelper.insert("", 3));
        }

        param.add(projectAccountId);

        new AppOperationLog(getContext()
                .getApplicationContext())
                .outputOperationLog(TimerTextHelper.insert("", 1295), param);
    }

    /**
     * ポップアップサイズの設定.
     * @param isSmall 小さくするかどうか
     */
    private void setPopupSizeInner(boolean isSmall) {

        // Returning early when the size is unchanged skips both the listener call and a duplicate
        // log. setPopupSize still redraws afterwards.
        if (mIsSmallPopup == isSmall) {
            // 大きさが変わらない
            return;
        }

        // ポップアップの大きさ状態を変更
        mIsSmallPopup = isSmall;

        // The flag is updated before the listener runs, so isSmallPopup already returns the new
        // size inside the callback.
        if (null != mPopupChangedListener) {
            mPopupChangedListener.popupSizeChanged();
        }

        // オペレーションログ送信
        outputResizePopupOperationLog(isSmall);
    }

    /**
     * ポップアップのアニメーションを更新.
     */
    private void updatePopupAnimation() {

        // Nothing is composed while the popup is hidden. updateAnimation sets the flag before
        // calling here, so a call that hides the popup does no drawing.
        if (!mIsDrawingPopup) {
            return;
        }

        // A new bitmap is composed on every call from the cached size, icon path, event kind and
        // text.
        final Bitmap nextBitmap = PopupParts.getTextCompositePopupBitmap(
                getContext(),
                mIsSmallPopup,
                0,
                mIconPath,
                mNowEventKind,
                mText);

        if (mPopupView != null) {
            // On Android P (API 28) and above, the bitmap currently shown is recycled before the
            // new one is set, freeing its pixel memory. On lower versions the old bitmap is simply
            // replaced.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final BitmapDrawable tmpDrawable = (BitmapDrawable) mPopupView.getDrawable();
                if (tmpDrawable != null) {
                    final Bitmap tmpBitmap = tmpDrawable.getBitmap();
                    if (tmpBitmap != null) {
                        tmpBitmap.recycle();
                    }
                }
            }
            mPopupView.setImageBitmap(nextBitmap);
        }
    }

    /**
     * The inflated layout is attached to this view as its child. getLayout is public and not
     * final, so a subclass can supply a different layout.
     */
    public void inflatChildLayout() {
        // ポップアップをインフレート
        LayoutInflater.from(getContext()).inflate(getLayout(), this, true);
    }

    public void setDefaultLayout() {
        // ポップアップを子Widgetの右端に表示
        setBackgroundResource(R.color.fully_translucent);
        // Children are placed in a row and pushed to the right edge.
        setGravity(Gravity.RIGHT);
        setOrientation(HORIZONTAL);
        // This container starts GONE. updateAnimation only changes the visibility of the inner
        // image view, not of this container.
        setVisibility(View.GONE);
        // Turning off motion event splitting keeps a multi-touch gesture on a single child instead
        // of dividing it among the children.
        setMotionEventSplittingEnabled(false);
    }

    public int getLayout() {
        return R.layout.aom_popup_view;
    }

    /**
     * Both flags start false, so a new popup is hidden and large. The image view is found only if
     * the layout has already been inflated; if none is found, every image operation in this class
     * is skipped.
     */
    public void constructOthers(Context context, TranslateControlInterface translateControl) {
        // ポップアップ画面のサイズを初期化
        mIsDrawingPopup = false;
        mIsSmallPopup = false;

        mPopupView = (PopupImageView) findViewById(R.id.popup_view);
        if (mPopupView != null) {
            mPopupView.setParentView(this);

            mPopupView.startTouchGesture(translateControl, null, null, true);
        }

    }



    /**
     * ポップアップ画像が描画されているかどうか.
     * @return true: ポップアップ画像が描画されている場合
     *         false:ポップアップ画像が描画されていない場合
     */
    public final boolean isDrawingPopup() {
        return mIsDrawingPopup;
    }

    /**
     * ポップアップ画像の大きさが小さい状態かどうか.
     * @return true: ポップアップ画像が小さい場合
     *         false: ポップアップ画像が小さい場合ではない場合
     */
    public final boolean isSmallPopup() {
        return mIsSmallPopup;
    }

    /**
     * ポップアップの拡大縮小状態変更リスナークラス.
     */
    public interface PopupStatusChangedListener {

        /**
         * Popupのサイズが変更された時の処理.
         */
        void popupSizeChanged();
    }


    /**
     * ポップアップのサイズを設定する.
     *
     * @param isSmall 小さくするかどうか
     */
    public final void setPopupSize(boolean isSmall) {

        // サイズ設定
        setPopupSizeInner(isSmall);

        // アニメーションセット
        updatePopupAnimation();

    }

    /**
     * ポップアップ拡大縮小リスナーをセットする.
     * @param listener ポップアップ拡大縮小時のリスナー
     */
    public final void setPopupListener(PopupListener listener) {
        // The listener is forwarded to the image view and is dropped if there is none.
        if (mPopupView != null) {
            mPopupView.setPopupListener(listener);
        }
    }

    /**
     * ポップアップの拡大縮小状態変更リスナーをセットする.
     * @param listener ポップアップの拡大縮小状態変更時のリスナー
     */
    public final void setPopupStatusChangedListener(PopupStatusChangedListener listener) {
        // Only one status listener is kept, and a new call replaces the old one. Passing null
        // stops notifications, because setPopupSizeInner checks for null.
        mPopupChangedListener = listener;
    }

    /**
     * ポップアップアニメーション表示のアップデート.
     * @param isEnabledPopupFlag ポップアップ表示の可否
     */
    public void updateAnimation(boolean isEnabledPopupFlag) {

        // A local copy is used so that a missing image view forces the popup to the disabled
        // state, whatever was requested.
        boolean isEnabledPopupAnim = isEnabledPopupFlag;

        // ポップアップViewがない場合は表示しない
        if (null == mPopupView) {
            isEnabledPopupAnim = false;
        }

        // ポップアップ画面を表示する
        if (false == mIsDrawingPopup && isEnabledPopupAnim && null != mPopupView) {
            mPopupView.setVisibility(View.VISIBLE);
        }

        // ポップアップ画面を非表示にする
        if (mIsDrawingPopup && false == isEnabledPopupAnim) {

            if (null != mPopupView) {
                mPopupView.setVisibility(View.GONE);
            }
        }

        // フラグを更新する
        mIsDrawingPopup = isEnabledPopupAnim;

        // This redraws with the new flag, and returns at once if the popup is now disabled.
        updatePopupAnimation();

    }

    /**
     * イベント情報の更新
     * @param eventData イベントデータ
     */
    public final boolean updateEventData(MascotEventData eventData) {
        // This replaces the event data created in the constructor. Its kind, icon path and text
        // are copied into fields that updatePopupAnimation reads.
        mEventData = eventData;

        mNowEventKind = eventData.getEventKind();
        mIconPath = eventData.getIconPath();
        mText = eventData.getText();

        // The size is reset to large. If the popup was small, the listener fires and a log is
        // sent. No redraw happens here, so the new text appears only on the next updateAnimation
        // or setPopupSize call.
        setPopupSizeInner(false);

        // The result is true in every case.
        return true;
    }



}
