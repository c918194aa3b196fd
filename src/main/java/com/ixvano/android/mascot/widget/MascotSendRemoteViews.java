/*
 * Builds RemoteViews for the mascot home-screen widget and for the lock screen, then sends them
 * out. sendAll chooses which mascot and popup parts are visible from which bitmaps are non-null.
 * It then sets the spacer views from the flag bits through makeImageViewSpacer, attaches tap
 * broadcasts through setClickEventHandler, and updates the given widget ids. The four-argument
 * sendAll and sendLoadingPopup first look up every id bound to MascotWidget. sendForLockScreen
 * uses the lock-screen layout and hands the views to MascotAppCooperation instead of
 * AppWidgetManager. The class keeps no state, and each call builds a fresh RemoteViews.
 */
package com.ixvano.android.mascot.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.service.MascotAppCooperation;

/**
 * 各種RemoteViewsを送信するクラス
 */
public final class MascotSendRemoteViews {
    
    /**
     * AppWidgetの再描画
     * @param a_context コンテキスト
     * @param a_mascotBmp マスコット画像
     * @param a_viewFlg 空白有無フラグ
     * @param a_popupBmp ポップアップ画像
     * @param a_ids 対象ウィジェット
     */
    public static void sendAll(Context a_context,
            Bitmap a_mascotBmp, int a_viewFlg, Bitmap a_popupBmp, int[] a_ids) {

        MascotLog.enter("sendAll");

        // With no context, nothing is sent, but the exit log still pairs with the enter log above.
        if (null == a_context) {
            MascotLog.exit("sendAll");
            return;
        }

        String packageName = a_context.getPackageName();

        // A fresh RemoteViews is built from the full layout on every call, so any visibility this
        // method does not set falls back to what the layout declares.
        RemoteViews updateViews = new RemoteViews(packageName, R.layout.mascot_widget);
        
        // マスコット画像の上書き
        if (null != a_mascotBmp) {

            // スペーサーの作成
            updateViews.setViewVisibility(R.id.MascotPartsBase, View.VISIBLE);
            // The spacers are set only in the mascot branch; when there is no mascot they keep the
            // layout's own visibility.
            makeImageViewSpacer(updateViews, a_viewFlg);

            updateViews.setImageViewBitmap(R.id.MascotImageView01, a_mascotBmp);

            // フキダシのスペーサーを非表示
            updateViews.setViewVisibility(R.id.PopupSpacer, View.GONE);
            // When the mascot is drawn, the popup bitmap alone decides the popup part. A missing
            // popup leaves it INVISIBLE rather than GONE, so it still takes up its layout space.
            if (null != a_popupBmp) {
                updateViews.setViewVisibility(R.id.PopupPartsBase, View.VISIBLE);
                updateViews.setImageViewBitmap(R.id.PopupPartsImageView, a_popupBmp);
            } else {
                updateViews.setViewVisibility(R.id.PopupPartsBase, View.INVISIBLE);
            }
        } else {
            // Without a mascot, its part and the popup spacer are made INVISIBLE, not GONE, so
            // both keep their space in the layout while showing nothing.
            updateViews.setViewVisibility(R.id.MascotPartsBase, View.INVISIBLE);
            updateViews.setViewVisibility(R.id.PopupSpacer, View.INVISIBLE);
            if (null != a_popupBmp) {
                updateViews.setViewVisibility(R.id.PopupPartsBase, View.VISIBLE);
                updateViews.setImageViewBitmap(R.id.PopupPartsImageView, a_popupBmp);
            } else {
                updateViews.setViewVisibility(R.id.PopupPartsBase, View.INVISIBLE);
            }
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(a_context);

        // 対象ウィジェットの描画を更新する。
        // タップイベント設定
        setClickEventHandler(a_context, updateViews);
        // The click handlers are set before this call because they travel inside the same
        // RemoteViews that replaces the widget's views.
        appWidgetManager.updateAppWidget(a_ids, updateViews);

        MascotLog.exit("sendAll");
        
        return;
    }
    
    /**
     * 通信中ポップアップ描画
     * @param a_context コンテキスト
     */
    public static void sendLoadingPopup(Context a_context) {
        
        MascotLog.enter("MascotSendRemoteViews.sendLoadingPopup");

        if (null == a_context) {
            MascotLog.trace("MascotSendRemoteViews.sendLoadingPopup: no context");
            MascotLog.exit("MascotSendRemoteViews.sendLoadingPopup");
            return;
        }
        
        // The loading popup goes to every instance of MascotWidget, not to a caller-chosen list of
        // ids.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(a_context);
        ComponentName thisWidget = new ComponentName(a_context, MascotWidget.class);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        String packageName = a_context.getPackageName();
        // This separate loading layout replaces the whole widget, and it carries no click
        // handlers, so taps do nothing until the next sendAll or sendMascotParts.
        RemoteViews loadingViews = new RemoteViews(packageName, R.layout.mascot_widget_loading);
        loadingViews.setViewVisibility(R.id.mascot_widget_loading_popup, View.VISIBLE);
        
        // ウィジェット描画
        appWidgetManager.updateAppWidget(allWidgetIds, loadingViews);
        
        MascotLog.exit("MascotSendRemoteViews.sendLoadingPopup");
        
        return;
    }
    
    /**
     * AppWidgetの再描画
     * @param a_context コンテキスト
     * @param a_mascotBmp マスコット画像
     * @param a_viewFlg 空白有無フラグ
     * @param a_popupBmp ポップアップ画像
     */
    public static void sendAll(Context a_context,
            Bitmap a_mascotBmp, int a_viewFlg, Bitmap a_popupBmp) {

        // This overload returns silently on a null context, without the enter and exit logging
        // that the five-argument version does.
        if (null == a_context) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(a_context);
        ComponentName thisWidget = new ComponentName(a_context, MascotWidget.class);
        // The lookup returns every id bound to MascotWidget, so all placed instances are redrawn
        // identically.
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        sendAll(a_context, a_mascotBmp, a_viewFlg, a_popupBmp, allWidgetIds);
    }

    /**
     * キャラ部分のみの画像を送信
     * 
     * @param a_context コンテキスト
     * @param a_mascotBmp マスコット画像
     * @param a_viewFlg 空白有無フラグ
     */
    public static void sendMascotParts(Context a_context, Bitmap a_mascotBmp, int a_viewFlg) {

        // Both arguments are required; a null bitmap sends nothing at all, unlike sendAll, which
        // hides the mascot part instead.
        if (null == a_context || a_mascotBmp == null) {
            return;
        }

        String packageName = a_context.getPackageName();

        // Only the spacers, the mascot image and the click handlers are set here. The mascot base
        // and popup views get no visibility call and so take the layout's declared state.
        RemoteViews updateViews = new RemoteViews(packageName, R.layout.mascot_widget);

        // スペーサーの作成
        makeImageViewSpacer(updateViews, a_viewFlg);
        // マスコット画像の上書き
        updateViews.setImageViewBitmap(R.id.MascotImageView01, a_mascotBmp);
        // すべてのウィジェットの描画を更新する。
        ComponentName thisWidget = new ComponentName(a_context, MascotWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(a_context);

        // タップイベント設定
        setClickEventHandler(a_context, updateViews);

        // Updating by ComponentName targets every instance of this provider at once.
        appWidgetManager.updateAppWidget(thisWidget, updateViews);

    }

    /**
     * クリックイベントハンドラーセット.
     * 
     * @param a_context コンテキスト
     * @param a_updateViews RemoteViewsオブジェクト
     */
    private static void setClickEventHandler(Context a_context, RemoteViews a_updateViews) {

        // The intent names no class, so the broadcast goes to whatever receiver matches the
        // action; MascotWidget.onReceive checks for this action string.
        Intent mascotClickIntent = new Intent();
        mascotClickIntent.setAction("com.ixvano.android.mascot.widget.MascotWidget.ACTION_MASCOT_CLICK");
        PendingIntent pending = PendingIntent.getBroadcast(a_context, 0, mascotClickIntent, 0);

        Intent popupClickIntent = new Intent();
        popupClickIntent.setAction("com.ixvano.android.mascot.widget.MascotWidget.ACTION_POPUP_CLICK");
        // Both PendingIntents use request code 0 and flags 0, but they stay distinct because
        // intent matching compares actions. Without that, the second call would return the first
        // PendingIntent.
        PendingIntent pending2 = PendingIntent.getBroadcast(a_context, 0, popupClickIntent, 0);

        // The popup image sends POPUP_CLICK and the mascot image sends MASCOT_CLICK, matching the
        // two branches in MascotWidget.onReceive.
        a_updateViews.setOnClickPendingIntent(R.id.PopupPartsImageView, pending2);
        a_updateViews.setOnClickPendingIntent(R.id.MascotImageView01, pending);
    }

    /**
     * ロック画面用RemoteViewsを送信.
     * 
     * @param a_context コンテキスト
     * @param a_mascotBmp マスコット画像
     * @param a_popupBmp ポップアップ画像
     */
    public static void sendForLockScreen(Context a_context, Bitmap a_mascotBmp, Bitmap a_popupBmp) {

        MascotLog.enter("sendForLockScreen");
        
        if (null == a_context) {
            MascotLog.exit("sendAll");
            return;
        }
        
        String packageName = a_context.getPackageName();
        // The lock-screen layout gets no click handlers, so taps there send no broadcasts.
        RemoteViews updateViews = new RemoteViews(packageName, R.layout.mascot_lockscreen);
        
        // 両方Bitmapが存在する場合
        if (null != a_mascotBmp && null != a_popupBmp) {

            // スペーサーの作成
            updateViews.setViewVisibility(R.id.MascotPartsBase, View.VISIBLE);
            // The flag is fixed at 220, that is 128+64+16+8+4. Spacers 4, 8, 16, 64 and 128 become
            // INVISIBLE, and spacers 1, 2, 32 and 256 become GONE.
            makeImageViewSpacer(updateViews, 220);

            updateViews.setImageViewBitmap(R.id.MascotImageView01, a_mascotBmp);

            // フキダシのスペーサーを非表示
            updateViews.setViewVisibility(R.id.PopupSpacer, View.GONE);
            updateViews.setViewVisibility(R.id.PopupPartsBase, View.VISIBLE);
            updateViews.setImageViewBitmap(R.id.PopupPartsImageView, a_popupBmp);
        }
        // マスコットのBitmapが存在しない場合
        else if (null == a_mascotBmp && null != a_popupBmp) {
            updateViews.setViewVisibility(R.id.MascotPartsBase, View.INVISIBLE);
            updateViews.setViewVisibility(R.id.PopupSpacer, View.INVISIBLE);
            updateViews.setViewVisibility(R.id.PopupPartsBase, View.VISIBLE);
            updateViews.setImageViewBitmap(R.id.PopupPartsImageView, a_popupBmp);
        // それ以外の場合
        } else {
            // This branch also covers both bitmaps being null, which is how
            // MascotWidget.onDisabled blanks the lock screen.
            updateViews.setViewVisibility(R.id.MascotPartsBase, View.INVISIBLE);
            updateViews.setViewVisibility(R.id.PopupPartsBase, View.INVISIBLE);
        }
        
        // ロック画面描画
        MascotAppCooperation.sendRemoteViews(a_context, updateViews);

        MascotLog.exit("sendForLockScreen");
        return;
    }

    /**
     * スペーサーImageViewを作る。
     * 
     * @param a_remoteViews ウィジェットレイアウト
     * @param a_viewFlg 非表示フラグ
     * @return ウィジェットレイアウト
     */
    private static RemoteViews makeImageViewSpacer(RemoteViews a_remoteViews, int a_viewFlg) {

        // A null RemoteViews is returned as null, with no change.
        if (a_remoteViews != null) {
            // Each bit of the flag controls one spacer. A set bit makes it INVISIBLE, taking space
            // but not drawn, and a clear bit makes it GONE, taking no space. For example, a flag
            // of 5 (1+4) keeps spacers 1 and 4 in the layout and removes the other seven. Bits
            // above 256 have no effect.
            if ((a_viewFlg & 1) == 1) {
                // スペーサー1を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer1, View.INVISIBLE);
            } else {
                // スペーサー1を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer1, View.GONE);
            }
            if ((a_viewFlg & 2) == 2) {
                // スペーサー2を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer2, View.INVISIBLE);
            } else {
                // スペーサー2を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer2, View.GONE);
            }

            if ((a_viewFlg & 4) == 4) {
                // スペーサー4を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer4, View.INVISIBLE);
            } else {
                // スペーサー4を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer4, View.GONE);
            }

            if ((a_viewFlg & 8) == 8) {
                // スペーサー8を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer8, View.INVISIBLE);
            } else {
                // スペーサー8を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer8, View.GONE);
            }

            if ((a_viewFlg & 16) == 16) {
                // スペーサー16を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer16, View.INVISIBLE);
            } else {
                // スペーサー16を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer16, View.GONE);
            }

            if ((a_viewFlg & 32) == 32) {
                // スペーサー32を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer32, View.INVISIBLE);
            } else {
                // スペーサー32を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer32, View.GONE);
            }

            if ((a_viewFlg & 64) == 64) {
                // スペーサー64を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer64, View.INVISIBLE);
            } else {
                // スペーサー64を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer64, View.GONE);
            }

            if ((a_viewFlg & 128) == 128) {
                // スペーサー128を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer128, View.INVISIBLE);
            } else {
                // スペーサー128を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer128, View.GONE);
            }

            if ((a_viewFlg & 256) == 256) {
                // スペーサー256を表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer256, View.INVISIBLE);
            } else {
                // スペーサー256を非表示
                a_remoteViews.setViewVisibility(R.id.ViewSpacer256, View.GONE);
            }
        }

        // The same object passed in is returned, already changed; the callers here ignore the
        // return value.
        return a_remoteViews;
    }

}
