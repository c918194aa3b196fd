/*
 * Builds PendingIntents that carry an Information object for a notification's dismiss and tap, and
 * handles the broadcasts they send back. The two public factories pass a decoded action string to
 * createPendingIntent. That method bundles the Information and picks either a start-activity tap
 * helper or a plain broadcast to this receiver. onReceive accepts two decoded actions, hides the
 * AOM and deletes the stored notification data for the request ID. For one action it then opens
 * the information's link, may request an operation notice, and logs a view transition.
 */
package com.ixvano.android.mascot.info.push.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.data.NotificationDataManager;
import com.ixvano.android.mascot.info.push.event.information.Information;
import com.ixvano.android.mascot.info.push.event.information.InformationPushTransition;
import com.ixvano.android.mascot.info.push.service.InformationPushService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.level.OperationNoticeService;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;

/**
 * インフォメーション通知アクションReceiverクラス
 */
public class InfoNotificationActionReceiver extends BroadcastReceiver {

	/** DEBUGログ出力/マスクフラグ */
	private static final boolean DEBUG = false;

	/** ログ用クラス名 */
	private static final String CLASS_NAME = "";

	/** ログ用データリクエストID */
	private static final String DATA_REQ_ID = "";

	/** 通知削除ACTION */
	private static final String ACTION_DELETE_NOTIFICATION = "";

	/** 通知Tap ACTION */
	public static final String ACTION_TAP_NOTIFICATION = "";

	/** インフォメーション情報格納用Intent hashキー */
	private static final String EXTRA_INFORMATION = "";

	/**
	 * 通知削除ＰｅｎｄｉｎｇＩｎｔｅｎｔ生成処理
	 * @param context コンテキスト
	 * @param information インフォメーション情報
	 * @return 生成したＰｅｎｄｉｎｇＩｎｔｅｎｔ
	 */
	public static PendingIntent createDeleteIntent(final Context context, final Information information) {
		// The action string is decoded on each call; if it decodes to empty, createPendingIntent
		// returns null instead of an intent.
		return createPendingIntent(context, information, TimerTextHelper.decode("", 23));
	}

	/**
	 * 通知Tapアクション用ＰｅｎｄｉｎｇＩｎｔｅｎｔ生成処理
	 * @param context コンテキスト
	 * @param information インフォメーション情報
	 * @return 生成したＰｅｎｄｉｎｇＩｎｔｅｎｔ
	 */
	public static PendingIntent createTapIntent(final Context context, final Information information) {
		return createPendingIntent(context, information, XorStringDecoder.decode(6, ""));
	}

	/**
	 * 通知ＰｅｎｄｉｎｇＩｎｔｅｎｔ生成処理
	 * @param context コンテキスト
	 * @param information インフォメーション情報
	 * @param uri Ｉｎｔｅｎｔ識別用URI
	 * @return 生成したＰｅｎｄｉｎｇＩｎｔｅｎｔ
	 */
	private static PendingIntent createPendingIntent(final Context context, final Information information, final String uri) {
		// 引数に不正があった場合は、nullを返却
		if (null == context || TextUtils.isEmpty(uri) || null == information) {
			// Any missing argument yields null, so callers must cope with having no PendingIntent.
			MascotLog.warning(TextUtils.concat(TimerTextHelper.decode("", 68),
					TimerTextHelper.decode("", 5)).toString());
			return null;
		}
		PendingIntent pendingIntent;
		Bundle data = new Bundle();
		// The Information travels as a Serializable extra, and onReceive reads it back with a key
		// from a separate decode call, so both calls must produce the same string.
		data.putSerializable(TimerTextHelper.decode("", 3), information);
		// A URI equal to this decoded value goes through the start-activity helper with a request
		// code from getIncrementRequestCode, while every other URI uses request code 0.
		if (uri.equals(TimerTextHelper.decode("", 1225))) {
			pendingIntent = NotificationUtils.createTapBroadcastPendingIntentWithStartActivity(context, uri,
				InfoNotificationActionReceiver.class.getName(), data, 1275068416, NotificationUtils.getIncrementRequestCode());
		} else {
			Intent intent = new Intent(context.getApplicationContext(), InfoNotificationActionReceiver.class);
			intent.setAction(uri);
			intent.putExtras(data);
			// Request code 0 plus the same action and component give equal intents under
			// Intent.filterEquals, because extras are not compared, so repeated calls resolve to
			// one PendingIntent.
			pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 1275068416);
		}
		return pendingIntent;
	}

	/** {@inheritDoc} */
	@Override
	public void onReceive(final Context context, final Intent intent) {
		// 引数に不正があった場合は、処理中断
		if (null == intent) {
			// With no intent there is neither an action nor an Information to read, so the
			// receiver only logs and stops.
			MascotLog.warning(TextUtils.concat(TimerTextHelper.decode("", 42),
					TimerTextHelper.decode("", 6)).toString());
			return;
		}
		// 対象外のアクションの場合は、処理中断
		if (!TimerTextHelper.decode("", 875).equals(intent.getAction())
				&& !TimerTextHelper.decode("", -93).equals(intent.getAction())) {
			MascotLog.warning(TextUtils.concat(TimerTextHelper.decode("", 214),
					TimerTextHelper.decode("", 8)).toString());
			return;
		}

		// Both accepted actions first clear the AOM and the stored notification data, keyed by
		// this object's request ID.
		Information information = (Information) intent.getSerializableExtra(TimerTextHelper.decode("", -28));
		// AOMの削除
		InformationPushService.hideAom(context, information.getReqId());
		// 通知ノード削除依頼
		NotificationDataManager.getInstance(context).deleteNotificationData(information.getReqId(),
			NotificationUtils.NotificationEnum.INFORMATION.getNotifyId());

		// Only this action goes on to navigation; the other accepted action ends after the cleanup
		// above.
		if (TimerTextHelper.decode("", 111).equals(intent.getAction())) {
			Bundle data = new Bundle();
			// The card, push and request IDs plus a from-parameter are passed to the transition
			// along with the link.
			data.putString(TimerTextHelper.decode("", 5), information.getCardId());
			data.putString(TimerTextHelper.decode("", 115), information.getPushId());
			data.putString(TimerTextHelper.decode("", 517), information.getReqId());
			data.putString(TimerTextHelper.decode("", 98), TimerTextHelper.decode("", -2));
			data.putString(TimerTextHelper.decode("", 459), AnalyticsEnum.FromParam.FROM_PARAM_PUSH_TAP.getName());
			InformationPushTransition transition = new InformationPushTransition(context);
			transition.push(information.getDmLink(),data);
			// The operation notice is requested only when the link matches the app scheme, and
			// only after the transition has been pushed.
			if (CooperationUtil.isDagAppScheme(context, information.getDmLink())) {
				OperationNoticeService.requestOperationNotice(context,
						OperationNoticeService.OperationType.BOOTPUSH.getValue());
			}
			// A tap-info view transition is logged for each handled tap, whatever kind of link it
			// had.
			StatisticsLog.getInstance(context).logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_TAP_INFO);
		}
	}
}
