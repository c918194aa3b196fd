/*
 * Runs a foreground service that shows either a resident information notification or a generic
 * background-running notification, chosen from a bit mask of feature requests. The static entry
 * points OR one request bit into a process-wide pending mask, where a start bit cancels its
 * matching stop bit and the reverse. They then start the service with the whole pending mask as an
 * int extra, and the mask is cleared once the start call returns. onStartCommand merges those bits
 * into the instance's mServiceFlags, and updateForegroundService takes one path by priority:
 * finish when nothing is set or a restart is requested, load the resident notification through
 * RxJava, or build the background-running notification. Any stop path first makes sure
 * startForeground has been called, which mIsCalledStartForeground records.
 */
package com.ixvano.android.mascot.service;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.c;

import com.google.firebase.messaging.m;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.info.notification.InfoNotificationCreator;
import com.ixvano.android.mascot.info.resident.ResidentContentOperator;
import com.ixvano.android.mascot.info.resident.ResidentNotificationController;
import com.ixvano.android.mascot.info.resident.data.ResidentContent;
import com.ixvano.android.mascot.info.resident.receiver.DeleteResidentNotificationReceiver;
import com.ixvano.android.mascot.info.util.InformationUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.pdcalog.ListenerDispatcher;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 常駐通知とHWアイドル通知を表示するサービス
 */
public class ResidentForegroundService extends Service {

	/**
	 * 常駐通知/HWアイドル通知表示フラグ
	 */
	public static final int FLAG_RESUME_RESIDENT_FOREGROUND_SERVICE = 0x000000ff;

	/**
	 * 常駐通知表示フラグ
	 */
	private static final int FLAG_SHOW_RESIDENT_NOTIFICATION = 0x00000001;

	/**
	 * HW常時音声認識機能ON
	 */
	private static final int FLAG_HW_ALWAYS_VOICE_RECOGNITION = 0x00000004;

	/**
	 * 位置情報フォアグラウンド実行ON
	 */
	private static final int FLAG_LOCATION_FOREGROUND = 0x00000002;

	/**
	 * Stop request for location; it is never kept in mServiceFlags, but clears
	 * FLAG_LOCATION_FOREGROUND in the pending mask and in the instance flags.
	 */
	private static final int FLAG_STOP_LOCATION_FOREGROUND = 0x00000008;

	/**
	 * サービスOFF
	 */
	private static final int FLAG_SERVICE_OFF = 0x00000000;

	/**
	 * Foregroundサービスの再開
	 */
	public static final int FLAG_RESTART_RESIDENT_FOREGROUND_SERVICE = 0x00000020;

	/**
	 * 常時実行フラグ
	 */
	private static final int FLAG_RUN_IN_BACKGROUND = 0x00000040;

	/**
	 * 常時実行終了
	 */
	private static final int FLAG_STOP_RUN_IN_BACKGROUND = 0x00000080;


	/**
	 * Stop request for HW voice recognition; it clears FLAG_HW_ALWAYS_VOICE_RECOGNITION in the
	 * pending mask and in mServiceFlags, and is not stored itself.
	 */
	private static final int FLAG_STOP_HW_ALWAYS_VOICE_RECOGNITION = 0x00000010;

	private static final String EXTRA_PENDING_FLAGS = "";


	/**
	 * Features this instance currently serves. Each start command adds or clears bits here,
	 * updateForegroundService reads it to pick a notification, and getForegroundServiceTypes maps
	 * it to foreground service types.
	 */
	private int mServiceFlags;


	@RequiresApi(34)
	private int getForegroundServiceTypes() {
		// Builds the type mask for startForeground. Example: location and voice bits set with the
		// app-op allowed give LOCATION|MICROPHONE|MEDIA_PLAYBACK; with neither bit set, the result
		// is SPECIAL_USE|MEDIA_PLAYBACK.
		int serviceType = 0;
		try {
			// The location type is considered only when the location bit is set and AppUtils
			// reports some location permission state other than PERMISSION_NONE.
			if (((mServiceFlags & ResidentForegroundService.FLAG_LOCATION_FOREGROUND) != 0) &&
					AppUtils.getLocationPermissionState(getApplicationContext()) != AppUtils.LocationPermissionState.PERMISSION_NONE) {
				// When isPreinApplication is false, the app-op mode is checked for this app's own
				// uid and package before the location type is claimed; otherwise the type is added
				// without that check.
				if (!AppUtils.isPreinApplication(this)) {
					final ApplicationInfo applicationInfo = getApplicationInfo();
					AppOpsManager appOpsManager = ((AppOpsManager) this.getSystemService(AppOpsManager.class));
					int opKey = TimerTextHelper.insert();
					int localManagedAccessGranted = appOpsManager.unsafeCheckOpNoThrow(TimerTextHelper.insert(opKey * 4 % opKey != 0
							? XorStringDecoder.lastIndexOf(112, "") : "", 189), applicationInfo.uid, applicationInfo.packageName);
					if (localManagedAccessGranted == AppOpsManager.MODE_ALLOWED) {
						serviceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION;
					} else {
						// If the op is not allowed, the location bit is queued again in the static
						// pending mask, so the next updateResidentNotification call sends it along
						// while this start runs without the location type.
						ResidentForegroundService.addPendingFlag(ResidentForegroundService.FLAG_LOCATION_FOREGROUND);
					}
				} else {
					serviceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION;
				}
			}
			if ((mServiceFlags & ResidentForegroundService.FLAG_HW_ALWAYS_VOICE_RECOGNITION) != 0) {
				serviceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
			}
			// Special use is added only when neither location nor microphone applied, so the mask
			// always names a specific type besides media playback.
			if (serviceType == 0) {
				serviceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
			}
			// Media playback is added on every path that reaches this line.
			serviceType |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
		} catch (ResidentForegroundService$ParseException ignored) {
			return 0;
		}
		return serviceType;
	}


	/**
	 * サービス再開通知
	 */
	private static int sPendingFlags;


	/**
	 * Subscription of the notification load in flight. It is disposed before a new load starts, in
	 * finishService and in onDestroy, and set back to null by the terminate and dispose relays.
	 */
	private Disposable mNotificationBackgroundLoadDisposable;

	/**
	 * Set after doStartForeground runs; finishService reads it to decide whether a placeholder
	 * startForeground call is needed before stopForeground.
	 */
	private boolean mIsCalledStartForeground;

	public ResidentForegroundService() {
		mServiceFlags = FLAG_SERVICE_OFF;
		mNotificationBackgroundLoadDisposable = null;
		mIsCalledStartForeground = false;
	}

	/**
	 * 判定保留フラグ追加
	 * @param extendedFlags bit単位でOR実行される値
	 */
	private static void addPendingFlag(int extendedFlags) {
		// A start bit and its stop bit never both stay in the pending mask: the later request
		// wins. Example: pending 0x02 (location), then addPendingFlag(0x08) ORs to 0x0A and clears
		// 0x02, leaving 0x08. Bits without a partner, such as the resident or restart bits, simply
		// accumulate.
		ResidentForegroundService.sPendingFlags |= extendedFlags;
		if ((extendedFlags & FLAG_LOCATION_FOREGROUND) != 0) {
			ResidentForegroundService.sPendingFlags &= ~FLAG_STOP_LOCATION_FOREGROUND;
		}
		if ((extendedFlags & FLAG_STOP_LOCATION_FOREGROUND) != 0) {
			ResidentForegroundService.sPendingFlags &= ~FLAG_LOCATION_FOREGROUND;
		}
		if ((extendedFlags & FLAG_HW_ALWAYS_VOICE_RECOGNITION) != 0) {
			ResidentForegroundService.sPendingFlags &= ~FLAG_STOP_HW_ALWAYS_VOICE_RECOGNITION;
		}
		if ((extendedFlags & FLAG_STOP_HW_ALWAYS_VOICE_RECOGNITION) != 0) {
			ResidentForegroundService.sPendingFlags &= ~FLAG_HW_ALWAYS_VOICE_RECOGNITION;
		}
		if ((extendedFlags & FLAG_RUN_IN_BACKGROUND) != 0) {
			ResidentForegroundService.sPendingFlags &= ~FLAG_STOP_RUN_IN_BACKGROUND;
		}
		if ((extendedFlags & FLAG_STOP_RUN_IN_BACKGROUND) != 0) {
			ResidentForegroundService.sPendingFlags &= ~FLAG_RUN_IN_BACKGROUND;
		}
	}

	/**
	 * サービスフラグ状態設定
	 * @param serviceStatus bit単位でOR実行される値
	 */
	private void addServiceFlag(int serviceStatus) {
		try {
			this.mServiceFlags |= serviceStatus;
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * サービス実行:Observableからのメッセージをdispose
	 */
	private void clearNotificationDisposableOnTerminate() {
		try {
			// Only the reference is dropped; the subscription has already ended, so there is
			// nothing left to dispose.
			mNotificationBackgroundLoadDisposable = null;
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * サービス実行:Observableからのメッセージを強制dispose
	 */
	private void clearNotificationDisposableOnDispose() {
		try {
			mNotificationBackgroundLoadDisposable = null;
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * Rx処理の強制dispose時に呼び出される中継処理
	 * @param service サービス
	 */
	public static void onLoadDisposed(ResidentForegroundService service) {
		// Static relay that lets code outside the class reach the private cleanup for this
		// instance.
		service.clearNotificationDisposableOnDispose();
	}

	/**
	 * Rx処理の終了時に呼び出される中継処理
	 * @param service サービス
	 */
	public static void onLoadTerminated(ResidentForegroundService service) {
		service.clearNotificationDisposableOnTerminate();
	}

	/**
	 * 常駐通知生成処理の中継処理
	 * @param service サービス
	 * @param emitter 通知の送出先
	 */
	public static void emitResidentNotification(ResidentForegroundService service, ObservableEmitter emitter) throws Exception {
		// Static relay into the private loader; any exception it throws propagates to the caller.
		service.loadResidentNotification(emitter);
	}

	/**
	 * 保留フラグクリア
	 */
	private static void resetPendingFlags() {
		// Called only after a start request has been issued, so the bits sent with that intent are
		// not sent again.
		ResidentForegroundService.sPendingFlags = 0;
	}

	/**
	 * サービスフラグ状態クリア
	 * @param serviceStatus bit単位でクリアされる値
	 */
	private void clearServiceFlag(int serviceStatus) {
		// Clears only the given bits; other features stay set.
		this.mServiceFlags &= ~serviceStatus;
	}

	/**
	 * 空通知生成
	 * @return ダミー通知
	 */
	private Notification createEmptyNotification() {
		// Placeholder notification used only so startForeground can be called before stopping.
		// Above API 25 the builder comes from c.h; older versions use a plain builder at minimum
		// priority.
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
			com.google.firebase.perf.transport.a_2.q();
			int channelKey = TimerTextHelper.insert();
			builder = c.h(this, TimerTextHelper.insert(channelKey * 2 % channelKey != 0
					? XorStringDecoder.lastIndexOf(46, "") : "", -76));
		} else {
			builder = new Notification.Builder(this);
			builder.setPriority(Notification.PRIORITY_MIN);
		}
		return builder.build();
	}

	/**
	 * 常駐通知生成Rxデータストリーム生成
	 * @return RxデータストリームObservable
	 */
	private Observable<Notification> createLoadResidentNotificationObservable () {
		try {
			// Loading runs on a new thread and results are delivered on the main thread, so
			// doStartForeground in onNext runs on the main thread.
			return Observable.create(new ListenerDispatcher(this, 1))
					.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
		} catch (ResidentForegroundService$ParseException ignored) {
		}
		return null;
	}

	/**
	 * 常駐通知を生成してデータストリームに流す
	 * @param emitter 通知の送出先
	 * @throws Exception 通知を生成できなかった場合
	 */
	private void loadResidentNotification(ObservableEmitter<Notification> emitter) throws Exception {
		// Disposal is checked before and after the loading work, so a load cancelled by a newer
		// request never emits an outdated notification.
		if (emitter.isDisposed()) {
			return;
		}
		Context applicationContext = getApplicationContext();
		VoiceAgentConfig config = VoiceAgentConfig.getInstance(applicationContext);
		// Without the license agreement, stored content is cleared first, and the notification is
		// then built from whatever loadContent returns after clearing.
		if (!InformationUtils.isAgreedResidentNotificationLicense(applicationContext)) {
			ResidentContentOperator.clearContent(applicationContext);
		}
		boolean continuousLocationSetting = config.getContinuousLocationSetting();
		boolean userPositioningAgree = LocationUtils.isUserPositioningAgree(applicationContext);
		// Location is shown only when both the user's positioning agreement and the continuous
		// location setting are on.
		boolean showLocation = userPositioningAgree && continuousLocationSetting;
		ResidentContent content = ResidentContentOperator.loadContent(applicationContext);
		Notification notification = InfoNotificationCreator.createResidentNotification(applicationContext, content, showLocation);
		if (emitter.isDisposed()) {
			return;
		}
		// A null notification is logged and turned into an exception; the subscriber's onError
		// then queues a fresh update request.
		if (notification == null) {
			CharSequence[] messages = new CharSequence[2];
			int firstKey = XorStringDecoder.lastIndexOf();
			messages[0] = XorStringDecoder.lastIndexOf(69, firstKey * 2 % firstKey == 0 ? ""
					: TimerTextHelper.insert("", 90));
			int secondKey = XorStringDecoder.lastIndexOf();
			messages[1] = XorStringDecoder.lastIndexOf(-17, secondKey * 4 % secondKey == 0 ? ""
					: XorStringDecoder.lastIndexOf(98, ""));
			MascotLog.warning(TextUtils.concat(messages).toString());
			int errorKey = XorStringDecoder.lastIndexOf();
			throw new Exception(XorStringDecoder.lastIndexOf(295, errorKey * 4 % errorKey != 0
					? TimerTextHelper.insert("", 49) : ""));
		}
		// Emits exactly one notification, then completes.
		emitter.onNext(notification);
		emitter.onComplete();
	}

	/**
	 * 事前生成Notificationに対してサービス開始
	 * @param notification 事前生成Notification
	 */
	private void doStartForeground(Notification notification) {
		// Above API 33, startForeground gets the explicit type mask. A SecurityException from that
		// call is logged and the notification is passed to m.r instead. mIsCalledStartForeground
		// is set on both paths.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
			try {
				this.startForeground(NotificationUtils.NotificationEnum.RESIDENT.getNotifyId(), notification, getForegroundServiceTypes());
			} catch (SecurityException securityException) {
				int logKey = TimerTextHelper.insert();
				MascotLog.warning(TimerTextHelper.insert(logKey * 3 % logKey == 0 ? ""
						: XorStringDecoder.lastIndexOf(12, ""), 80), securityException);
				m.r(
						this,
						NotificationUtils.NotificationEnum.RESIDENT.getNotifyId(),
						notification
				);
			}
		} else {
			this.startForeground(NotificationUtils.NotificationEnum.RESIDENT.getNotifyId(), notification);
		}
		mIsCalledStartForeground = true;
	}

	/**
	 * OS Version毎の適切なサービス開始メソッドを実行
	 * @param context コンテキスト
	 * @param intent インテント
	 * @return 成功したら true
	 */
	private static boolean doStartService(Context context, Intent intent) {
		// From API 26 startForegroundService is used, which obliges the service to call
		// startForeground soon after it starts; older versions use startService. Every path
		// returns true, so the caller always clears the pending mask.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				context.startForegroundService(intent);
				return true;
			}
			context.startForegroundService(intent);
			return true;
		}
		context.startService(intent);
		return true;
	}

	/**
	 * サービス終了:サービス終了処理
	 */
	private void finishService() {
		// Order matters: foreground is entered if needed, the pending load is disposed, foreground
		// is removed together with its notification, and the service stops itself before any
		// restart is requested.
		try {
			if (!mIsCalledStartForeground) {
				// 先にサービスを開始していなければダミー通知でForeground開始状態にする
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
					this.startForeground(
							NotificationUtils.NotificationEnum.RESIDENT.getNotifyId(),
							createEmptyNotification(),
							getForegroundServiceTypes()
					);
				} else {
					this.startForeground(NotificationUtils.NotificationEnum.RESIDENT.getNotifyId(), createEmptyNotification());
				}
			}
			if (mNotificationBackgroundLoadDisposable != null) {
				mNotificationBackgroundLoadDisposable.dispose();
			}
			// Below API 33 the boolean form is used, from 33 the constant form; both remove the
			// notification.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				stopForeground(true);
			} else {
				stopForeground(Service.STOP_FOREGROUND_REMOVE);
			}
			this.stopSelf();
			// With the restart bit set, the remaining flags are handed on to
			// ResidentNotificationController after this instance has stopped.
			if ((mServiceFlags & FLAG_RESTART_RESIDENT_FOREGROUND_SERVICE) != 0) {
				this.restartService();
			}
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * サービス再開処理
	 */
	private void restartService() {
		Context applicationContext;
		if (Integer.parseInt("") != 0) {
			applicationContext = null;
		} else {
			// The restart bit is cleared first, so the flags passed on do not ask for another
			// restart.
			this.clearServiceFlag(ResidentForegroundService.FLAG_RESTART_RESIDENT_FOREGROUND_SERVICE);
			applicationContext = this.getApplicationContext();
		}
		ResidentNotificationController.restartNotification(applicationContext, mServiceFlags);
	}

	/**
	 * サービス開始サブ処理:常時実行
	 */
	@TargetApi(28)
	private void showBackgroundRunningNotificationInner() {
		Context applicationContext;
		// Builds an ongoing notification with the app's small icon and the fixed
		// background-execution title and text, then hands it to doStartForeground.
		int channelKey = TimerTextHelper.insert();
		Notification.Builder builder = c.h(this, TimerTextHelper.insert(channelKey * 3 % channelKey == 0 ? ""
				: XorStringDecoder.lastIndexOf(5, ""), 47));
		Intent intent;
		String s = "";
		int parseStatus = Integer.parseInt(s);
		if (parseStatus != 0) {
			builder = null;
		} else {
			builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon);
		}
		if (Integer.parseInt(s) == 0) {
			builder.setContentTitle(this.getString(R.string.info_notification_title_background_execution));
			s = "";
		}
		if (Integer.parseInt(s) == 0) {
			builder.setContentText(this.getString(R.string.info_notification_text_background_execution));
			s = "";
		}
		if (Integer.parseInt(s) != 0) {
			applicationContext = null;
		} else {
			applicationContext = this.getApplicationContext();
		}
		if (Integer.parseInt(s) != 0) {
			intent = null;
		} else {
			intent = new Intent();
		}
		// The content intent wraps an empty Intent. FLAG_CANCEL_CURRENT replaces any earlier
		// PendingIntent with request code 0, and FLAG_IMMUTABLE satisfies the mutability flag that
		// API 31 and later require.
		PendingIntent intentForOnGoingNotification = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		if (Integer.parseInt(s) == 0) {
			builder.setContentIntent(intentForOnGoingNotification);
		}
		builder.setOngoing(true);
		// Above API 33, a delete intent aimed at DeleteResidentNotificationReceiver is attached,
		// so a dismissal of this notification is broadcast to that receiver.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
			Context context = this.getApplicationContext();
			Intent deleteIntent = new Intent(context, DeleteResidentNotificationReceiver.class);
			int actionKey = TimerTextHelper.insert();
			deleteIntent.setAction(TimerTextHelper.insert(actionKey * 5 % actionKey == 0 ? ""
					: XorStringDecoder.lastIndexOf(59, ""), 549));
			if (Integer.parseInt("") != 0) {
				applicationContext = null;
			} else {
				applicationContext = this.getApplicationContext();
			}
			builder.setDeleteIntent(PendingIntent.getBroadcast(applicationContext, 0, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			com.google.android.gms.internal.ads.c.q(builder);
		}
		// Starting foreground here also sets mIsCalledStartForeground, so a later finishService
		// skips the placeholder.
		this.doStartForeground(builder.build());
	}


	/**
	 * サービス開始サブ処理:常駐通知表示
	 * @param intent
	 */
	private void showResidentNotificationInner(Intent intent) {
		// Any earlier load is cancelled so that only the newest request's notification reaches
		// doStartForeground.
		if (mNotificationBackgroundLoadDisposable != null) {
			mNotificationBackgroundLoadDisposable.dispose();
		}
		Observable<Notification> notificationDataStream;
		if (Integer.parseInt("") != 0) {
			notificationDataStream = null;
		} else {
			notificationDataStream = this.createLoadResidentNotificationObservable().doOnTerminate(new ResidentForegroundServiceAction(this, 1));
		}
		if (Integer.parseInt("") != 0) {
			notificationDataStream = null;
		} else {
			notificationDataStream = notificationDataStream.doOnDispose(new ResidentForegroundServiceAction(this, 0));
		}
		notificationDataStream.subscribe(new Observer<Notification>() {
			@Override
			public void onSubscribe(Disposable d) {
				try {
					// Stored so that later requests, finishService and onDestroy can cancel this
					// load.
					ResidentForegroundService.this.mNotificationBackgroundLoadDisposable = d;
				} catch (ResidentForegroundService$ParseException ignored) {
				}
			}

			@Override
			public void onNext(Notification value) {
				try {
					// The resident bit is checked again on delivery, because a later start command
					// may have cleared it while loading ran.
					if ((ResidentForegroundService.this.mServiceFlags & ResidentForegroundService.FLAG_SHOW_RESIDENT_NOTIFICATION) != 0) {
						ResidentForegroundService.this.doStartForeground(value);
					}
				} catch (ResidentForegroundService$ParseException ignored) {
				}
			}

			@Override
			public void onError(Throwable error) {
				// データ取得に失敗したので常駐通知の更新を再指示
				try {
					// A failed load queues a new resident-notification request, which starts the
					// service again with the pending mask.
					updateResidentNotification(ResidentForegroundService.this.getApplicationContext());
				} catch (ResidentForegroundService$ParseException ignored) {
				}
			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * Foregroundサービス再開指示
	 * @param context コンテキスト
	 */
	public static void restartForeground(Context context) {
		try {
			// Each public entry point queues one request bit through
			// updateResidentNotification(Context, int), which starts the service with the whole
			// pending mask.
			ResidentForegroundService.updateResidentNotification(context, ResidentForegroundService.FLAG_RESTART_RESIDENT_FOREGROUND_SERVICE);
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * HW常時音声認識機能開始指示
	 * @param context コンテキスト
	 */
	public static void startHwAlwaysVoiceRecognition(Context context) {
		try {
			ResidentForegroundService.updateResidentNotification(context, ResidentForegroundService.FLAG_HW_ALWAYS_VOICE_RECOGNITION);
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}


	/**
	 * 位置情報フォアグランド実行指示
	 * @param context コンテキスト
	 */
	public static void startLocationForeground(Context context) {
		try {
			ResidentForegroundService.updateResidentNotification(context, ResidentForegroundService.FLAG_LOCATION_FOREGROUND);
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * 常時実行フラグ指示
	 * @param context コンテキスト
	 */
	public static void startRunInBackground(Context context) {
		// Run-in-background requests are sent only above API 33; on older versions this call does
		// nothing.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
			ResidentForegroundService.updateResidentNotification(context, ResidentForegroundService.FLAG_RUN_IN_BACKGROUND);
		}
	}

	/**
	 * HW常時音声認識機能停止指示
	 * @param context コンテキスト
	 */
	public static void stopHwAlwaysVoiceRecognition(Context context) {
		try {
			ResidentForegroundService.updateResidentNotification(context, ResidentForegroundService.FLAG_STOP_HW_ALWAYS_VOICE_RECOGNITION);
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * 位置情報フォアグランド実行停止指示
	 * @param context コンテキスト
	 */
	public static void stopLocationForeground(Context context) {
		try {
			ResidentForegroundService.updateResidentNotification(context, ResidentForegroundService.FLAG_STOP_LOCATION_FOREGROUND);
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * 常時実行停止指示
	 * @param context コンテキスト
	 */
	public static void stopRunInBackground(Context context) {
		// Same API gate as startRunInBackground, so older versions never send the stop bit.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
			ResidentForegroundService.updateResidentNotification(context, ResidentForegroundService.FLAG_STOP_RUN_IN_BACKGROUND);
		}
	}

	/**
	 * サービス開始サブ処理:実行フラグ解析・サービス実行
	 * @param intent インテント
	 */
	private void updateForegroundService(Intent intent) {
		try {
			// Branches are tried in priority order and only the first match runs. Example: flags
			// 0x21 (restart and resident) take the restart branch, so finishService runs and no
			// resident notification is shown.
			if (mServiceFlags == FLAG_SERVICE_OFF) {
				// 全通知停止
				finishService();
			} else if ((mServiceFlags & FLAG_RESTART_RESIDENT_FOREGROUND_SERVICE) != 0) {
				finishService();
			} else if ((mServiceFlags & FLAG_SHOW_RESIDENT_NOTIFICATION) != 0) {
				showResidentNotificationInner(intent);
			} else if ((mServiceFlags & FLAG_LOCATION_FOREGROUND) != 0 || (mServiceFlags & FLAG_HW_ALWAYS_VOICE_RECOGNITION) != 0 || (mServiceFlags & FLAG_RUN_IN_BACKGROUND) != 0) {
				showBackgroundRunningNotificationInner();
			} else {
				int messageKey = XorStringDecoder.lastIndexOf();
				throw new IllegalStateException(XorStringDecoder.lastIndexOf(-32, messageKey * 4 % messageKey != 0
						? XorStringDecoder.lastIndexOf(73, "") : "") + mServiceFlags);
			}
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * 常駐通知内容更新指示
	 * @param context コンテキスト
	 */
	public static void updateResidentNotification(Context context) {
		try {
			ResidentForegroundService.updateResidentNotification(context, ResidentForegroundService.FLAG_SHOW_RESIDENT_NOTIFICATION);
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// From API 28 the resident notification id is also cancelled through NotificationManager,
		// and any load still running is disposed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			int serviceKey = XorStringDecoder.lastIndexOf();
			NotificationManager notificationManager = (NotificationManager) this.getSystemService(XorStringDecoder.lastIndexOf(1071,
					serviceKey * 2 % serviceKey != 0 ? XorStringDecoder.lastIndexOf(32, "") : ""));
			if (notificationManager != null) {
				notificationManager.cancel(NotificationUtils.NotificationEnum.RESIDENT.getNotifyId());
			}
		}
		if (mNotificationBackgroundLoadDisposable != null) {
			mNotificationBackgroundLoadDisposable.dispose();
		}

	}

	@Override
	@Nullable
	public IBinder onBind(Intent intent) {
		// The service supports only started use; binding returns no interface.
		return null;
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			super.onStartCommand(intent, flags, startId);
			int serviceFlags = FLAG_SERVICE_OFF;
			int typeKey = TimerTextHelper.insert();
			// With no intent, or a zero flags extra, the service finishes only if it has no active
			// features; otherwise it keeps its current state. Every path returns START_NOT_STICKY,
			// so the system does not recreate the service after killing it.
			if (intent == null || intent.getIntExtra(TimerTextHelper.insert(typeKey * 4 % typeKey != 0
					? TimerTextHelper.insert("", 74) : "", 1505), 0) == 0) {
				if (mServiceFlags == FLAG_SERVICE_OFF) {
					// intentが無指定なのでこのまま終了
					finishService();
				}
				return START_NOT_STICKY;
			}
			int flagsKey = TimerTextHelper.insert();
			serviceFlags = intent.getIntExtra(TimerTextHelper.insert(flagsKey * 5 % flagsKey != 0
					? TimerTextHelper.insert("", 84) : "", 2193), 0);

			// Above API 33, the stored run-in-background setting adds its bit to every command,
			// whatever the sender requested.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU
					&& VoiceAgentConfig.getInstance(this.getApplicationContext()).getRunInBackgroundSetting()) {
				serviceFlags |= FLAG_RUN_IN_BACKGROUND;
			}

			// The restart bit is added only here; restartService clears it.
			if ((serviceFlags & FLAG_RESTART_RESIDENT_FOREGROUND_SERVICE) != 0) {
				this.addServiceFlag(FLAG_RESTART_RESIDENT_FOREGROUND_SERVICE);
			}

			// The resident bit is kept only while the setting is on. A request made with the
			// setting off clears it, so updateForegroundService may fall through to the background
			// notification or finish.
			if ((serviceFlags & FLAG_SHOW_RESIDENT_NOTIFICATION) != 0) {
				VoiceAgentConfig instance = VoiceAgentConfig.getInstance(this.getApplicationContext());
				if (instance.getResidentNotificationSetting()) {
					this.addServiceFlag(FLAG_SHOW_RESIDENT_NOTIFICATION);
				} else {
					this.clearServiceFlag(FLAG_SHOW_RESIDENT_NOTIFICATION);
				}
			}

			if ((serviceFlags & FLAG_LOCATION_FOREGROUND) != 0) {
				this.addServiceFlag(FLAG_LOCATION_FOREGROUND);
			}
			if ((serviceFlags & FLAG_STOP_LOCATION_FOREGROUND) != 0) {
				this.clearServiceFlag(FLAG_LOCATION_FOREGROUND);
				// The location bit is also removed from the static pending mask, so a bit queued
				// again by getForegroundServiceTypes is not sent later.
				ResidentForegroundService.sPendingFlags &= ~FLAG_LOCATION_FOREGROUND;
			}
			if ((serviceFlags & FLAG_HW_ALWAYS_VOICE_RECOGNITION) != 0) {
				this.addServiceFlag(FLAG_HW_ALWAYS_VOICE_RECOGNITION);
			}
			if ((serviceFlags & FLAG_STOP_HW_ALWAYS_VOICE_RECOGNITION) != 0) {
				this.clearServiceFlag(FLAG_HW_ALWAYS_VOICE_RECOGNITION);
			}
			if ((serviceFlags & FLAG_RUN_IN_BACKGROUND) != 0) {
				this.addServiceFlag(FLAG_RUN_IN_BACKGROUND);
			}
			if ((serviceFlags & FLAG_STOP_RUN_IN_BACKGROUND) != 0) {
				this.clearServiceFlag(FLAG_RUN_IN_BACKGROUND);
			}
			// Runs only after every bit of this command is merged, so the branch chosen reflects
			// the combined state.
			this.updateForegroundService(intent);
			return START_NOT_STICKY;
		} catch (ResidentForegroundService$ParseException ignored) {
			return START_STICKY_COMPATIBILITY;
		}
	}

	/**
	 * 指定フラグでのForegroundサービス再開指示
	 * @param context コンテキスト
	 * @param extendedFlags 実行フラグ
	 */
	public static void restartForeground(Context context, int extendedFlags) {
		try {
			ResidentForegroundService.updateResidentNotification(context, extendedFlags);
		} catch (ResidentForegroundService$ParseException ignored) {
		}
	}

	/**
	 * サービス開始指示
	 * @param context コンテキスト
	 * @param extendedFlags 実行フラグ
	 */
	public static void updateResidentNotification(Context context, int extendedFlags) {
		// FLAG_RESUME_RESIDENT_FOREGROUND_SERVICE (0xff) means "resend what is pending"; it is not
		// ORed in, since it would set every bit, including both halves of each start/stop pair.
		if (extendedFlags != FLAG_RESUME_RESIDENT_FOREGROUND_SERVICE) {
			addPendingFlag(extendedFlags);
		}
		// 判定保留サービスがなければ何もしない
		if (ResidentForegroundService.sPendingFlags == ResidentForegroundService.FLAG_SERVICE_OFF) {
			return;
		}
		// サービスにわたすintentを生成
		Class<?> clazz;
		Intent intent;
		clazz = ResidentForegroundService.class;
		intent = new Intent(context, clazz);
		int extraKey = TimerTextHelper.insert();
		// The whole pending mask is sent, not just extendedFlags, so earlier queued requests, such
		// as a location bit queued again for a missing app-op, go with it.
		intent.putExtra(TimerTextHelper.insert(extraKey * 5 % extraKey == 0 ? ""
				: XorStringDecoder.lastIndexOf(58, ""), 30), ResidentForegroundService.sPendingFlags);

		// サービス開始
		final boolean startResult = doStartService(context, intent);
		if (startResult) {
			// サービスの開始が完了したら保留フラグをクリア
			resetPendingFlags();
		}
	}


}
