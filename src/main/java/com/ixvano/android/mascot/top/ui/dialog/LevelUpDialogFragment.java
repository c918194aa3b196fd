/*
 * Shows a non-cancelable dialog whose WebView loads a level-up page URL taken from the fragment
 * arguments, and reports back to the host activity through LevelUpDialogListener. The WebView
 * client calls onPageFinished and onStopLevelUp. The first page result decides the outcome: an
 * error closes the dialog and reports a load error, while a success copies a level string between
 * preferences and broadcasts it, either right away if the dialog is showing or later from
 * onResume. Geolocation is granted only to pages with the same scheme, host and port as the loaded
 * URL.
 */
package com.ixvano.android.mascot.top.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.chara.download.PreInUpdateCheckResultData;
import com.ixvano.android.mascot.frameworks.dialog.AllowingStateLossDialogFragment;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.LevelUpWebViewClient;

/**
 * レベルアップ・ダイアログfragment
 */
public class LevelUpDialogFragment extends AllowingStateLossDialogFragment implements LevelUpWebViewClient.WebViewClientCallback, View.OnClickListener {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    private static final String BUNDLE_KEY_LEVEL_UP_DIALOG_URL = "";
    /**
     * Application context set in onCreateDialog, and used with mPreferences by
     * updateRetentionLevel, so onCreateDialog must have run first.
     */
    private Context mContext;
    private SharedPreferences mPreferences;
    /**
     * ステータスが error になった際のコールバックを一回とするかチェックするフラグ.
     */
    private boolean mIsErrorCallBacked = false;
    /**
     * ダイアログの表示/非表示ステータス.
     */
    private boolean mIsShowing = false;
    /**
     * 表示URLのページロード完了のステータス.
     */
    private boolean mIsSuccessPageLoaded = false;
    /**
     * 表示URL.
     */
    private String mPageUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity the default dialog is returned, with no WebView, listener or
        // preferences set up.
        FragmentActivity activity = getActivity();
        if(activity == null){
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        if(inflater == null){
            return super.onCreateDialog(savedInstanceState);
        }
        View customView = View.inflate(activity, R.layout.ui_level_up_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(customView);

        View buttonOk = customView.findViewById(R.id.button_ok);
        buttonOk.setFocusable(true);
        buttonOk.setClickable(true);
        buttonOk.setOnClickListener(this);

        WebView webView = customView.findViewById(R.id.level_up_web_view);
        WebSettings webSettings = webView.getSettings();
        // Geolocation is allowed here, but each request is decided by the chrome client against
        // mPageUrl.
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Fixing text zoom at 100 keeps page text from following the system font scale.
        webSettings.setTextZoom(100);

        LevelUpWebViewClient levelUpWebViewClient = new LevelUpWebViewClient(activity, webView, this);
        webView.setWebViewClient(levelUpWebViewClient);
        webView.setWebChromeClient(createWebChromeClient());

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The application context is kept rather than the activity, so later broadcasts do not
        // depend on the activity instance.
        mContext = activity.getApplicationContext();
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        Bundle args = getArguments();
        // Without arguments, mContext and mPreferences are already set, but no URL is loaded.
        if(args == null){
            return super.onCreateDialog(savedInstanceState);
        }
        String url = args.getString(TimerTextHelper.decode("", 47), "");
        // An empty or absent URL is handled like a failed load: the dialog closes and the
        // listener's onLevelUpLoadError is called.
        if(url.isEmpty()){
            dismiss();
            if(activity instanceof LevelUpDialogFragment.LevelUpDialogListener){
                ((LevelUpDialogFragment.LevelUpDialogListener)activity).onLevelUpLoadError();
            }
            return super.onCreateDialog(savedInstanceState);
        }
        mPageUrl = url;
        webView.loadUrl(url);
        // Both the dialog and the fragment are non-cancelable, so only the OK button or a client
        // callback closes it.
        dialog.setCancelable(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsShowing = true;
        // Covers a page that finished loading while the dialog was not showing, when
        // onPageFinished skipped the update.
        if(mIsSuccessPageLoaded){
            updateRetentionLevel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mIsShowing = false;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }
        // Dismisses before notifying, so the listener runs with the dialog already closing.
        dismiss();
        if(activity instanceof LevelUpDialogFragment.LevelUpDialogListener){
            ((LevelUpDialogFragment.LevelUpDialogListener)activity).onClickLevelUpDialog();
        }
    }

    @Override
    public void onPageFinished(boolean isError) {
        // Updated on every call, even after the first, so onResume acts on the latest load result.
        mIsSuccessPageLoaded = !isError;
        if(mIsErrorCallBacked){
            return;
        }
        // The flag is set on the first call whatever the result, so only the first page finish can
        // report an error or trigger the sync.
        mIsErrorCallBacked = true;
        if(isError){
            // Uses the state-loss variant because this callback can arrive after the fragment
            // state is saved.
            dismissAllowingStateLoss();
            FragmentActivity activity = getActivity();
            if(activity instanceof LevelUpDialogFragment.LevelUpDialogListener){
                ((LevelUpDialogFragment.LevelUpDialogListener)activity).onLevelUpLoadError();
            }
        }else{
            // When not showing, the sync is left to onResume, which checks mIsSuccessPageLoaded.
            if(mIsShowing){
                updateRetentionLevel();
            }
        }
    }

    @Override
    public void onStopLevelUp() {
        dismiss();
    }

    /**
     * 画面再表示時, レベルが引き継がれていない場合イベントを発信する.
     */
    private void updateRetentionLevel(){
        // Runs only when the two stored level strings differ.
        if(!isNeedUpdatePastLevel()){
            return;
        }

        SharedPreferences.Editor editor = mPreferences.edit();
        String key = XorStringDecoder.decode(73, "");
        String levelOnWebView = mPreferences.getString(key, "");
        // An empty value is not written, but it is still broadcast as an empty string.
        if(!levelOnWebView.isEmpty()) {
            editor.putString(XorStringDecoder.decode(108, ""), levelOnWebView);
            editor.apply();
        }
        //WebViewのレベルをブロードキャストする
        Intent intent = new Intent(MascotDefines.INTENT_ACTION_LEVEL_CHANGED);
        intent.putExtra(XorStringDecoder.decode(65, ""), levelOnWebView);
        AomSettingUtils.sendBroadcastToAomLibrary(mContext, MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
    }

    private boolean isNeedUpdatePastLevel(){
        SharedPreferences preferences = mPreferences;
        String key = XorStringDecoder.decode(6, "");
        String pastLevel = preferences.getString(key, "");
        SharedPreferences preferences1 = mPreferences;
        String key1 = XorStringDecoder.decode(-10, "");
        String storedLevel = preferences1.getString(key1, "");
        // Absent entries read as the "" default, so with both absent the strings match and false
        // is returned; stored values "3" and "2" differ and return true.
        if(pastLevel != null){
            return !pastLevel.equals(storedLevel);
        }
        return true;
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Permission is not retained, so each later request from the page is checked
                // again.
                callback.invoke(origin, isSameOrigin(origin, mPageUrl), false);
            }
        };
    }

    /**
     * Uri.getPort returns -1 when no port is written, so an origin with an explicit port 443 does
     * not match a URL using the default port.
     */
    private static boolean isSameOrigin(String origin, String url) {
        if (origin == null || url == null) {
            return false;
        }
        Uri a = Uri.parse(origin);
        Uri b = Uri.parse(url);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    public static LevelUpDialogFragment newInstance(Object object) {
        LevelUpDialogFragment fragment = new LevelUpDialogFragment();
        // The argument must be a PreInUpdateCheckResultData, otherwise the cast throws
        // ClassCastException.
        PreInUpdateCheckResultData pIUPCResultData = (PreInUpdateCheckResultData) object;
        String levelUpUrl = pIUPCResultData.getLevelupUrl();
        Bundle args = new Bundle();
        args.putString(XorStringDecoder.decode(315, ""), levelUpUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host activity; the fragment finds it with an instanceof check and skips
     * the calls when it is absent.
     */
    public interface LevelUpDialogListener{
        void onClickLevelUpDialog();
        void onLevelUpLoadError();
    }
}
