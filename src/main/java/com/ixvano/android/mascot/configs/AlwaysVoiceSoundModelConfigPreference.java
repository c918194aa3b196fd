/*
 * Shows two voice-model rows for the always-voice setting: type 1, the default model (PDK), and
 * type 2, the user model (UDK). Their check marks, texts and buttons are built from
 * VoiceAgentConfig. Row clicks come back through SoundModelSettingView's listener; this class
 * updates the stored model type and hands training screens, clear dialogs and model loading to the
 * host through four callbacks. A shared-preference listener, registered on the first bind, redraws
 * the rows when one of three watched keys changes. The host sets the callbacks before the rows can
 * be clicked, since the click handlers call them.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.utils.DAgentConfigUtils;

/**
 * 「いつもの声」起動設定Preference
 */
public class AlwaysVoiceSoundModelConfigPreference extends Preference implements SoundModelSettingView.OnClickSoundModelViewListener {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**呼び出し元Context */
    private final Context mContext;
    /**設定リスナー */
    private SharedPreferences.OnSharedPreferenceChangeListener mSettingListener;
    /**
     * 呼び出し元通信インターフェース
     */
    public interface StartingActivityCallBack {

        /**
         * 呼び出し元Activity追加モデル起動要求処理
         * @param modelType モデル種別ID
         */
        void requestStartingActivity(int modelType);
    }
    /**
     * Asked to open the training screen for model type 1 or 2, from a training button or from
     * choosing an untrained user model.
     */
    private StartingActivityCallBack mStartingActivityCallBack = null;

    /**
     * 声紋モデルロード要求処理を呼び出し元に依頼するインターフェース
     */
    public interface SoundModelLoadingListener {
        /**
         * 声紋モデルロード要求処理
         */
        void requestSoundModelLoading();
    }
    /**
     * While this is null, radio clicks are ignored entirely, even before the availability check.
     */
    private SoundModelLoadingListener mSoundModelLoadingListener = null;

    /**
     * クリアダイアログ表示処理を呼び出し元に依頼するインターフェース
     */
    public interface RequestProcessSoundModelClearDialogCallback {
        /**
         * クリアダイアログ表示処理
         * @param modelType モデル種別ID
         */
        void showSoundModelClearDialog(int modelType);
    }
    private RequestProcessSoundModelClearDialogCallback mRequestProcessSoundModelClearDialogCallback = null;

    /**
     * ユーザ操作可否問い合わせを呼び出し元に依頼するインターフェース
     */
    public interface UserActionAvailableCallback {
        /**
         * ユーザ操作可否問い合わせ
         * @return 可能な場合はtrue、不可能な場合はfalse
         */
        boolean isUserActionAvailable();
    }
    private UserActionAvailableCallback mUserActionAvailableCallback = null;

    /**
     * 声紋選択リストビュー
     */
    private SoundModelSettingView mPdkSoundModelSettingView = null;
    /**
     * Row for the user model, type 2. Both row fields stay null until onBindViewHolder runs, which
     * changeRadioButtonSetting checks for.
     */
    private SoundModelSettingView mUdkSoundModelSettingView = null;

    /**
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public AlwaysVoiceSoundModelConfigPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Kept for VoiceAgentConfig lookups and string resources in the handlers, which run
        // outside any bind.
        mContext = context;
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final Context context = getContext();
        // Row references are looked up again and replaced on every bind, so handlers always act on
        // the views currently shown.
        mPdkSoundModelSettingView = (SoundModelSettingView)holder.findViewById(R.id.pdkSettingView);
        mUdkSoundModelSettingView = (SoundModelSettingView)holder.findViewById(R.id.udkSettingView);

        // hvaでは非表示
        if (DAgentConfigUtils.isHva(context)) {
            // In this branch no type, click listener or preference listener is set, so the hidden
            // rows never call back into this class.
            mPdkSoundModelSettingView.setVisibility(View.GONE);
            mUdkSoundModelSettingView.setVisibility(View.GONE);
        } else {
            // The type given to each row is the modelType value that later reaches the click
            // handlers.
            mPdkSoundModelSettingView.setSoundModelType(1);
            mPdkSoundModelSettingView.setOnClickSoundModelViewListener(this);
            mUdkSoundModelSettingView.setSoundModelType(2);
            mUdkSoundModelSettingView.setOnClickSoundModelViewListener(this);

            VoiceAgentConfig vac = VoiceAgentConfig.getInstance(mContext);
            int soundModelSettingType = vac.getSoundModelSettingType();
            switch(soundModelSettingType){
                case 1:
                    // PDKにチェックを付ける
                    mPdkSoundModelSettingView.setChecked(true);
                    mUdkSoundModelSettingView.setChecked(false);
                    break;
                case 2:
                    // UDKにチェックを付ける
                    mPdkSoundModelSettingView.setChecked(false);
                    mUdkSoundModelSettingView.setChecked(true);
                    break;
                // Any other stored type leaves both rows in whatever checked state the layout
                // already had.
                default:
                    break;
            }

            // This guard makes the registration happen once, however many times the preference is
            // rebound.
            if (mSettingListener == null) {
                mSettingListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        if (key == null) {
                            return;
                        }
                        // 監視対象の設定キーが変更された場合のみ表示を更新
                        if (key.equals(XorStringDecoder.decode(75, "")) || key.equals(XorStringDecoder.decode(48, "")) || key.equals(XorStringDecoder.decode(73, ""))) {
                            changeRadioButtonSetting();
                            setCurrentConfigPreference();
                        }
                    }
                };
                // 設定にリスナーを登録
                PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(mSettingListener);
            }
            // Texts and buttons are refreshed on every bind, not only when a watched key changes.
            setCurrentConfigPreference();
        }
    }

    /**
     * 呼び出し元Activity追加モデル起動要求処理
     * @param callback 呼び出し元Activity追加モデル起動要求処理を呼び出し元に依頼するインターフェース
     */
    public void setStartingActivityCallBack(StartingActivityCallBack callback){
        mStartingActivityCallBack = callback;
    }

    /**
     * 声紋モデルロード要求処理を呼び出し元に依頼するインターフェース登録
     * @param listener 声紋モデルロード要求処理を呼び出し元に依頼するインターフェース
     */
    public void setSoundModelLoadingListener(SoundModelLoadingListener listener) {
        mSoundModelLoadingListener = listener;
    }

    /**
     * クリアダイアログ表示処理を呼び出し元に依頼するインターフェース登録
     * @param callback クリアダイアログ表示処理を呼び出し元に依頼するインターフェース
     */
    public void setRequestShowSoundModelClearDialogCallback( RequestProcessSoundModelClearDialogCallback callback) {

        mRequestProcessSoundModelClearDialogCallback = callback;
    }

    /**
     * ユーザ操作可否問い合わせを呼び出し元に依頼するインターフェース
     */
    public void setUserActionAvailableCallback( UserActionAvailableCallback callback) {

        mUserActionAvailableCallback = callback;
    }

    @Override
    public void onClickSoundModelClearButton(int modelType) {
        // When the host reports that user actions are not available, the click is dropped and no
        // dialog is shown.
        if (!mUserActionAvailableCallback.isUserActionAvailable()) {
            return;
        }

        mRequestProcessSoundModelClearDialogCallback.showSoundModelClearDialog(modelType);

    }

    @Override
    public void onClickSoundModelRadioButton(int modelType) {
        if (mSoundModelLoadingListener == null) {
            return;
        }

        if (!mUserActionAvailableCallback.isUserActionAvailable()) {
            // notifyChanged asks for this preference to be rebound. onBindViewHolder then
            // reapplies the checks from the stored type, which undoes the radio the user just
            // tapped.
            notifyChanged();
            return;
        }

        VoiceAgentConfig vac = VoiceAgentConfig.getInstance(mContext);
        switch (modelType) {
            case 1:
                // デフォルトモデル
                if (vac.getSoundModelSettingType() != 1) {
                    // 設定が異なる場合
                    vac.setSoundModelSettingType(1);
                    mSoundModelLoadingListener.requestSoundModelLoading();
                }
                break;
            case 2:
                // ユーザモデル
                String udkTraingWord = vac.getUdkTraingWord();
                // An empty training word means the user model is untrained. Its radio is unchecked
                // again, the training screen for type 2 is requested, and the stored type is left
                // as it was.
                if (udkTraingWord.equals("")) {
                    // 未学習の場合画面遷移
                    mUdkSoundModelSettingView.setChecked(false);
                    mStartingActivityCallBack.requestStartingActivity(2);
                } else {
                    if (vac.getSoundModelSettingType() != 2) {
                        // 設定が異なる場合
                        vac.setSoundModelSettingType(2);
                        mSoundModelLoadingListener.requestSoundModelLoading();
                    }
                }
                break;
        }
    }

    @Override
    public void onClickTrainingButton(int modelType) {
        // Model types other than 1 and 2 are ignored.
        switch (modelType) {
            case 1:
                mStartingActivityCallBack.requestStartingActivity(1);
                break;
            case 2:
                mStartingActivityCallBack.requestStartingActivity(2);
                break;
        }
    }

    /**
     * モードチェックボックス修正
     */
    private void changeRadioButtonSetting() {
        VoiceAgentConfig vac = VoiceAgentConfig.getInstance(mContext);

        // Returns while the rows have not been bound yet, so a preference change before the first
        // bind does nothing here.
        if (mPdkSoundModelSettingView == null || mUdkSoundModelSettingView == null) {
            return;
        }

        // Stored types other than 1 and 2 leave both checks as they are.
        switch (vac.getSoundModelSettingType()){
            case 1:
                // PDKにチェックを付ける
                mPdkSoundModelSettingView.setChecked(true);
                mUdkSoundModelSettingView.setChecked(false);
                break;
            case 2:
                // UDKにチェックを付ける
                mPdkSoundModelSettingView.setChecked(false);
                mUdkSoundModelSettingView.setChecked(true);
                break;
        }

    }

    /**
     * 現在の設定値変更
     */
    private void setCurrentConfigPreference() {
        // Uses the row fields without a null check, so it runs only after a bind: from
        // onBindViewHolder and from the listener, which exists only after a bind.
        final Context context = mContext;
        final Resources resources = context.getResources();
        final VoiceAgentConfig vac = VoiceAgentConfig.getInstance(context);

        final boolean alwaysVoice = vac.getAlwaysVoiceSetting(); // 「いつもの声」起動設定(ON/OFF)
        final boolean pdkTrailing = vac.getPdkTraingState(); // デフォルト学習状態
        final String udkTraingWord = vac.getUdkTraingWord(); // ユーザ学習ワード
        final boolean isUdkTrailing = !TextUtils.isEmpty(udkTraingWord); // ユーザ学習状態
        // On API levels above 34, both training buttons are disabled. The user-model radio is then
        // enabled only once that model is trained.
        final boolean isOver34 = Build.VERSION.SDK_INT > 34;

        // モデル種別とモデル学習状態からタイトル変更
        // PDK（デフォルトモデル）
        mPdkSoundModelSettingView.setTitle(resources.getString(R.string.always_voice_config_pdk_title));
        if (!pdkTrailing) {
            // 未学習の場合
            mPdkSoundModelSettingView.setSummary(resources.getString(R.string.always_voice_config_pdk_default_summary));
            mPdkSoundModelSettingView.setButtonText(resources.getString(R.string.always_voice_config_pdk_default_button));
        } else {
            // 学習済みの場合
            mPdkSoundModelSettingView.setSummary(resources.getString(R.string.always_voice_config_pdk_trained_summary));
            mPdkSoundModelSettingView.setButtonText(resources.getString(R.string.always_voice_config_pdk_trained_button));
        }

        if (isOver34) {
            mPdkSoundModelSettingView.setTrainingButtonDisabled();
        }
        // The clear button needs both always-voice on and a trained model. For example,
        // always-voice on with the default model untrained gives false, so the button is disabled.
        mPdkSoundModelSettingView.setSoundModelClearButtonEnabled(alwaysVoice && pdkTrailing);

        // UDK（ユーザモデル）
        if (!isUdkTrailing) {
            // 未学習の場合
            mUdkSoundModelSettingView.setTitle(resources.getString(R.string.always_voice_config_udk_default_title));
            mUdkSoundModelSettingView.setSummary(resources.getString(R.string.always_voice_config_udk_default_summary));
            mUdkSoundModelSettingView.setButtonText(resources.getString(R.string.always_voice_config_udk_default_button));
        } else {
            // 学習済みの場合
            mUdkSoundModelSettingView.setTitle(resources.getString(R.string.always_voice_config_udk_trained_title, udkTraingWord));
            mUdkSoundModelSettingView.setSummary(resources.getString(R.string.always_voice_config_udk_trained_summary));
            mUdkSoundModelSettingView.setButtonText(resources.getString(R.string.always_voice_config_udk_trained_button));
        }

        if (isOver34) {
            mUdkSoundModelSettingView.setTrainingButtonDisabled();
            mUdkSoundModelSettingView.setSoundModelTypeButtonEnabled(isUdkTrailing);
        }
        mUdkSoundModelSettingView.setSoundModelClearButtonEnabled(alwaysVoice && isUdkTrailing);
    }

    /**
     * 設定値を変更
     *
     * @param modelType モデル種別
     */
    public void changeSoundModelTypeAndRequestLoading(int modelType) {

        final Context context = mContext;

        // The stored type is read before anything is written, so the check below uses the value
        // from before the clear. This matters in the else branch, which overwrites it with 1.
        int setting = 0;

        // 現在の設定値を取得
        if (modelType == 1) {
            // 未学習に変更(デフォルトモデルの未学習)
            VoiceAgentConfig vac = VoiceAgentConfig.getInstance(context);

            setting = vac.getSoundModelSettingType();
            vac.setPdkTraingState(false);
        } else {
            VoiceAgentConfig vac = VoiceAgentConfig.getInstance(context);
            setting = vac.getSoundModelSettingType();
            vac.setUdkTraingWord("");
            vac.setSoundModelSettingType(1);

        }

        // クリアした種別と現在の音声モデル設定が同じ場合は、音声モデルのロードを要求する
        if (setting == modelType) {
            // For example, clearing type 2 while type 2 was active stores type 1 and requests a
            // load. Clearing type 2 while type 1 was active requests nothing. Clearing type 1
            // while type 1 is active also requests a load.
            mSoundModelLoadingListener.requestSoundModelLoading();
        }

    }
}
