/*
 * Decides which voice-recognition mode the app can use and starts or stops the always-on
 * recognition service. Its checks run through the app, build and device gates in AppUtils and
 * MascotBuildConfig, the model code from VoiceRecognitionController, and the settings in
 * VoiceAgentConfig. Private-space, add-on and easy-phone builds are pushed to software recognition
 * before any hardware query. isSupportHwAlwaysRecognition sits under most other checks, and it has
 * a side effect: on a device that supports hardware recognition, it switches the software
 * always-on setting off and finishes the service. As a result, calls such as
 * isEnabledAlwaysRecognition can change stored settings.
 */
package com.ixvano.android.mascot.utils.voiceassist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.MascotBuildConfig;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.externals.utils.ExternalApplicationNotice;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.VoiceRecognitionConflictControl;
import com.ixvano.android.mascot.spf.VoiceRecognitionHvaTrainingListener;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;
import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;

import java.util.HashMap;

/**
 * 音声アシスト機能 ユーティリティメソッド集
 * 
 */
public class VoiceAssistUtils {

    private static final boolean DEBUG = false;
    private static final String TAG = "";
    private static final String CLASS = "";

    private static final String HW_ALWAYS_DISABLE_INCOMPATIBLE_MODELS = "";

    private static final String PREFERENCES_KEY_SVA_VERSION = "";

    /** 音声認識なし */
    public static final int RECOGNITION_MODEL_INIT = 0;
    /** HVA */
    public static final int RECOGNITION_MODEL_HVA = 1;
    /** SVA 2.0 */
    public static final int RECOGNITION_MODEL_SVA2 = 2;
    /** SVA 3.0 */
    public static final int RECOGNITION_MODEL_SVA3 = 3;
    /** SW音声認識Service */
    public static final int RECOGNITION_MODEL_SW = 4;
    
    public static final String ACTION_HW_ALWAYS_SETTING_ENABLE = "";
    
    /**
     * 動的切替の準備ができている端末リスト
     */
	public static final String[] DYNAMIC_SWITCH_COMPATIBLE_MODEL = new String[]{
		TimerTextHelper.insert("", 5),
		TimerTextHelper.insert("", 9),
		TimerTextHelper.insert("", 1521),
	};
    /**
     * シングルウェイト対象端末のリスト(Android O より前の端末)
     */
    public static final String[] SINGLE_WAIT_COMPATIBLE_MODEL_LESS_THAN_O = new String[]{
        TimerTextHelper.insert("", 235),
    	TimerTextHelper.insert("", 121),
        TimerTextHelper.insert("", 5),
        TimerTextHelper.insert("", 30)
    }; 
    
    /**
     * シングルウェイト対象端末のリスト
     */
    public static final String[] SINGLE_WAIT_COMPATIBLE_MODEL = new String[]{
        TimerTextHelper.insert("", 5),
    	TimerTextHelper.insert("", 1849),
        TimerTextHelper.insert("", -47)
    };

    /**
     * Keys are device model names and values are the highest SDK level at which one-shot is
     * disabled; a value of 0 or less disables it on every SDK level.
     */
    public static final HashMap<String, Integer> ONE_SHOT_DISABLE_MODEL = new HashMap<String, Integer>();
    static {
        ONE_SHOT_DISABLE_MODEL.put(TimerTextHelper.insert("", 12), 25);
        ONE_SHOT_DISABLE_MODEL.put(TimerTextHelper.insert("", 2257), 0);
    }

    /**
     * Delegates to the VoiceRecognitionConflictControl singleton; the result reaches the caller
     * only through listener.
     */
    public static void getHwTrainingHva(Context context, VoiceRecognitionHvaTrainingListener listener) {
        TimerTextHelper.insert("", 1419);

        VoiceRecognitionConflictControl conflictControl = VoiceRecognitionConflictControl.getInstance(context);
        conflictControl.getHwTrainingHva(listener);
    }

    /**
     * 保持する音声認識モデル情報から、対応可能な音声アシスト機能の種別を取得する。
     * @param context
     * @return 
     *  {@link #RECOGNITION_MODEL_HVA} HW HVA(スイッチモード)
     *  {@link #RECOGNITION_MODEL_SVA2} SW SVA2.0
     *  {@link #RECOGNITION_MODEL_SVA3} SW SVA3.0
     *  {@link #RECOGNITION_MODEL_SW} SW 音声認識(アクティベート不要)
     * 
     * @note
     *  プライベートスペース内アプリはSW音声認識のみ許可する。
     */
    public static int getSupportVoiceAssistType(Context context) {
        // Software recognition is the default; each early return below skips both the hardware
        // query and the preference write.
        int type =  RECOGNITION_MODEL_SW;

        // プライベートスペースは常にSW音声認識
        if (AppUtils.isPrivateSpace(context)) {
            return RECOGNITION_MODEL_SW;
        }
        // PACアプリはSW音声認識(フェイルセーフ)
        if(AppUtils.isDocomoAddonApplication(context)){
            return RECOGNITION_MODEL_SW;
        }
        // EP端末はSW音声認識
        if (MascotBuildConfig.isEasyPhone()) {
            return RECOGNITION_MODEL_SW;
        }

        // An HVA result takes precedence, so the raw model code only matters when this is false.
        boolean isHwAlwaysHva = isHwAlwaysRecognitionHva(context);
        
        // Raw controller codes map as follows: 0, 3 and 4 give SVA2; 5, 6 and 7 give SVA3; any
        // other code, for example 1 or 2, gives software recognition.
        int model = VoiceRecognitionController.isHWAlwaysRecognition();

        // The preferences are written only in the SVA branches, and commit() writes synchronously;
        // the HVA and software outcomes leave any earlier stored value in place.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();

        if (isHwAlwaysHva) {
            // HWスイッチモード
            type = RECOGNITION_MODEL_HVA;
        } else {
            switch (model){
                case 0:
                case 3:
                case 4:
                    type = RECOGNITION_MODEL_SVA2;
                    editor.putInt(XorStringDecoder.lastIndexOf(945, ""), RECOGNITION_MODEL_SVA2);
                    editor.commit();
                    break;
                case 5:
                case 6:
                case 7:
                    type = RECOGNITION_MODEL_SVA3;
                    editor.putInt(XorStringDecoder.lastIndexOf(6, ""), RECOGNITION_MODEL_SVA3);
                    editor.commit();
                    break;
                default:
                    type = RECOGNITION_MODEL_SW;
            }
        }
        return type;
    }

    /**
     * preferenceにて保持されているSVAのバージョンを取得する
     * @param context
     * @return (int)
     */
    public static int getSvaVersion(Context context) {
        // Returns RECOGNITION_MODEL_INIT (0) when nothing is stored under the key.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return  pref.getInt(XorStringDecoder.lastIndexOf(1431, ""), RECOGNITION_MODEL_INIT);
    }

    /**
     * 常時HWモードの音声認識モデル種別を取得する<br>
     * ＜注意事項＞<br>
     * ・常時HW音声認識の利用が可能かは<br>
     *   isSupportHwAlwaysRecognitionで確認する。<br>
     * 
     * @return 音声認識モデル種別
     */
    public static int isHwAlwaysRecognition(Context context) {

        // プライベートスペース内は常にSW音声認識
        if (AppUtils.isPrivateSpace(context)) {
            // Code 1 is not in the supported list of isSupportHwAlwaysRecognition and falls to the
            // default case elsewhere, so these gated builds are treated as software recognition.
            return 1;
        }

        // PACアプリはSW音声認識(フェイルセーフ)
        if(AppUtils.isDocomoAddonApplication(context)){
            return 1;
        }

        // EP端末はSW音声認識
        if (MascotBuildConfig.isEasyPhone()) {
            return 1;
        }

        return VoiceRecognitionController.isHWAlwaysRecognition();
    }

    /**
     * 常時HWモードがON状態でHVAか否か
     * 
     * @param appContext
     * @return オンスクリーン設定がHVAならtrue, SVAなどならfalse
     */
    public static boolean isHwAlwaysRecognitionHva(Context appContext) {
        // HVA状態で、プリインアプリかつスイッチモードも有効となる場合のみtrue
        boolean isHva = false;
        // Stays false unless the app is preinstalled, not in a private space and not an easy-phone
        // build, and the controller also reports HVA; the add-on branch is empty, so add-on apps
        // stay false, as does a caught VoiceAssistUtils$IOException.
        try {
            XorStringDecoder.lastIndexOf(6, "");
            if (AppUtils.isPreinApplication(appContext) && !AppUtils.isPrivateSpace(appContext)
                    && !MascotBuildConfig.isEasyPhone()) {
                isHva = VoiceRecognitionController
                        .isHWAlwaysRecognitionHVA(appContext.getApplicationContext());
            }

            // PACアプリもHVAにはできない(フェイルセーフ)
            else if(AppUtils.isDocomoAddonApplication(appContext)){
            }
        } catch (VoiceAssistUtils$IOException e) {
        }
        return isHva;
    }

    /**
     * アプリから音声認識サービスが起動しているかどうか
     * @param context
     * @return サービスが起動している場合：true / していない場合：false
     */
    public static boolean isAliveAlwaysVoiceRecognitionService(Context context) {
        // True when the service holds a live instance in this process.
        return AlwaysVoiceRecognitionService.getService() != null;
    }

    /**
     * SW音声認識の終了
     * @param context
     * @param isStop
     * @return サービスの停止が実行できた場合：true / サービスの停止が実行されない場合：false
     */
    public static boolean stopAlwaysRecognition(Context context, boolean isStop) {
        // Returns false without stopping the service when always-on recognition is not enabled;
        // the enabled check can itself clear the software setting and finish the service.
        try {
            // 常時音声認識未設定のため、実施しない
            if(!isEnabledAlwaysRecognition(context)) {
                return false;
            }

            AlwaysVoiceRecognitionService.stopAlwaysRecognition(context);
            return true;
        } catch (VoiceAssistUtils$IOException e) {
            return false;
        }
    }

    /**
     * ソフトウェア常時音声認識を開始する。
     */
    public static boolean restartAlwaysRecognition(Context context, boolean isImprovedPerfomrance) {
        // Mirrors stopAlwaysRecognition: it starts the service only when the relevant always-on
        // setting is enabled, and returns false on the caught exception.
        try {
            if(!isEnabledAlwaysRecognition(context)) {
                return false;
            }

            AlwaysVoiceRecognitionService.startAlwaysRecognition(context);
            return true;
        } catch (VoiceAssistUtils$IOException e) {
            return false;
        }
    }

    /**
     * 常時音声認識が有効状態か
     */
    public static boolean isEnabledAlwaysRecognition(Context context) {
        // Reads the hardware setting on devices that support hardware recognition and the software
        // setting otherwise; the support check may first set the software flag to false.
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);

        // 常時音声認識設定
        if(isSupportHwAlwaysRecognition(context)){
            return config.getAlwaysVoiceSetting(); // HW
        }else{
            return config.getSoftwareAlwaysVoiceSetting(); // SW
        }
    }

    /**
     * HWからのVoiceRecognitionController通知待機可否
     * 
     * @param context
     * @return WAITタイプでのVoiceRecognitionControllerの取得・利用を許可するか
     */
    public static boolean isSingleWaitTerminal(Context context) {
        // Model codes 0 and 5 qualify on any device; otherwise SDK 25 and below checks the pre-O
        // list, and later SDKs check SINGLE_WAIT_COMPATIBLE_MODEL, both by exact Build.MODEL
        // match.
        boolean isEffective = false;
        try {
            // HWモデルタイプの取得
            int modelType = isHwAlwaysRecognition(context);

            if (modelType == 0 || modelType == 5) {
                isEffective = true;
            } else if (Build.VERSION.SDK_INT <= 25) {
                for (String sdk : SINGLE_WAIT_COMPATIBLE_MODEL_LESS_THAN_O) {
                    if (Build.MODEL.equals(sdk)) {
                        isEffective = true;
                        break;
                    }
                }
            } else {
                for (String sdk : SINGLE_WAIT_COMPATIBLE_MODEL) {
                    if (Build.MODEL.equals(sdk)) {
                        isEffective = true;
                        break;
                    }
                }
            }
        } catch (VoiceAssistUtils$IOException e) {
        }
        
        return isEffective;
    }

	/**
	 * 動的切替の準備ができている端末かを判断する<br>
	 *
	 * @return true:準備ができている / false:準備ができていない
	 */
	public static boolean isDynamicSwitchTerminal() {
		// Exact, case-sensitive match of Build.MODEL against the list; with no match the result
		// stays false.
		boolean result = false;
		for (String modelOnline: DYNAMIC_SWITCH_COMPATIBLE_MODEL) {
			if (Build.MODEL.equals(modelOnline)) {
				result = true;
				break;
			}
		}
		return result;
	}

    /**
     * 常時HW音声認識(アプリ内でのアクティベート不要)の対応可否
     * @param context
     * @return true: 常時HW音声認識対応, false: 常時HW音声認識対応外
     */
    public static boolean isSupportHwAlwaysRecognition(Context context) {

        // PREINアプリ以外は常時HW音声認識対応外
        if(!AppUtils.isPreinApplication(context)){
            return false;
        }

        // プライベートスペース内では対応外
        if(AppUtils.isPrivateSpace(context)){
            return false;
        }

        // スマホモデル以外では対応外(フェイルセーフ)
        if(MascotBuildConfig.isEasyPhone()){
            return false;
        }

        // Support requires passing the three gates, then either HVA or a model code in 0 or 3 to
        // 7, and it is then withdrawn for the prefixed models on SDK 25 and below.
        boolean isHva = false;
        boolean isSupport = false;
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);

        // 静的HVA対応
        isHva = isHwAlwaysRecognitionHva(context);
        if(isHva){
            isSupport = true;
        }

        // 静的・動的HWタイプ対応
        if(!isSupport){
            int modelType = VoiceAssistUtils.isHwAlwaysRecognition(context);
            if (modelType == 0 ||
                    modelType == 3 ||
                    modelType == 4 ||
                    modelType == 5 ||
                    modelType == 6 ||
                    modelType == 7) {
                isSupport = true;
            }
        }

        if(isSupport){
            // 特定機種はAndroid O未満では対応外とする
            String modelPrefix = TimerTextHelper.insert("", 165);
            if (Build.MODEL.startsWith(modelPrefix)) {
                if (Build.VERSION.SDK_INT <= 25) {
                    isSupport = false;
                }
            }
        }

        // When hardware support is found, the software always-on setting is cleared and the
        // service is finished, so the two modes never stay enabled together after this call.
        if(isSupport && config.getSoftwareAlwaysVoiceSetting()){
            // SW常時をしている場合はSW常時をOFFにさせる
            config.setSoftwareAlwaysVoiceSetting(false);
            // SW常時OFFをするため、サービスの停止関連を行う
            AlwaysVoiceRecognitionService.finishAlwaysRecognition(context);
        }

        return isSupport;
    }

    /**
     * WAKEUP対応のONSHOT非対応タイプ対応端末か
     * @return true: WAKEUP対応のONSHOT非対応タイプ対応端末, false: 対応外端末
     */
    public static boolean isSupportHwAlwaysOneShot() {
        // Devices are supported unless listed; for a model mapped to 25, SDK 25 returns false and
        // SDK 26 returns true.
        XorStringDecoder.lastIndexOf(32, "");
        boolean isSupport = true;
        if (ONE_SHOT_DISABLE_MODEL.containsKey(Build.MODEL)) {
            Integer maxVersion = ONE_SHOT_DISABLE_MODEL.get(Build.MODEL);
            // maxVersion unboxes here; a listed value of 0 or less makes the model unsupported on
            // every SDK level.
            if (maxVersion <= 0 || Build.VERSION.SDK_INT <= maxVersion.intValue()) {
                isSupport = false;
            }
        }
        return isSupport;
    }

    /**
     * 常時ワンショットが有効な端末か
     */
    public static boolean isAlwaysOneShotEnableTerminal(Context context) {
        // Devices without hardware support return true; supported devices return true only with
        // one-shot support and no HVA; a caught exception leaves false.
        boolean isEffective = false;
        try {
            // 対象端末の取得
            if (isSupportHwAlwaysRecognition(context)) {
                // ONESHOTタイプの判断
                if (isSupportHwAlwaysOneShot() && !isHwAlwaysRecognitionHva(context)) {
                    isEffective = true;
                } else {
                    isEffective = false;
                }
            }
            else {
                // 常時HW音声認識対応端末でないため、trueを返却
                isEffective = true;
            }

        } catch (VoiceAssistUtils$IOException e) {
        }
        return isEffective;
    }

    public static void notifyHwAlwaysSettingEnable(Context context) {

        // 通知
        Intent intent = new Intent(TimerTextHelper.insert("", 109));
        // sendBroadcastSync runs the matching receivers registered with LocalBroadcastManager
        // before it returns, so they have run before the card update is sent.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcastSync(intent);

        // カードUIを更新する
        ExternalApplicationNotice.sendResultCardUpdate(context);
    }
}
