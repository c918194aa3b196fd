/*
 * Builds the external-app link settings screen for a data backup service. When the view is created
 * it queries a content provider for the contract status. If the status is active, it removes the
 * promotion section and makes the backup link launch the backup app. Otherwise the promotion link
 * asks the host activity to commit another settings fragment. Both click handlers first pass
 * through isDeterrenceWithoutAfterResume, which uses the shared ClickControlManager singleton to
 * drop rapid repeated clicks but always lets the first click after onResume through. The host
 * activity, when it is a DAgentConfigActivity, receives this fragment as its permission callback
 * and is stored as the commit callback.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AuthUserChangeInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

/**
 * Mascot for Android 端末設定画面の外部連携設定のFragmentクラス
 */
public class ExternalApplicationConfigFragment extends Fragment implements ConfigPermissionCallback,
        AuthUserChangeInterface {

    /**
     * クラスを示す文字列
     */
    private static final String CLASS = "";

    private static final boolean DEBUG = false;
    /**
     * データバックアップパッケージ
     */
    private static final String PACKAGE_NAME_DATABACKUP
            = "";
    /**
     * データバックアップパッケージノクラスパス
     */
    private static final String ACTIVITY_NAME_DATABACKUP_COMM_SETTING = "";
    /**
     * データバックアップ連携起動時にわたす送信データのキー
     */
    private static final String EXTRA_CALL_APP = "";
    /**
     * データバックアップ連携起動時にわたす送信データの値
     */
    private static final String EXTRA_CALL_APP_SCHEDULE
            = "";
    /**
     * プロバイダのオーソリティを示す文字列
     */
    private static final String AUTHORITY_STRING = "";

    /**
     * 電話帳アプリのパッケージ名を表す文字列
     */
    public static final String PACKAGE_NAME_PHONEBOOK = "";
    /**
     * データバックアップサービス 契約ステータス：未契約
     */
    private static final int CONTRACT_STATUS_NONE = 0;
    /**
     * データバックアップサービス 契約ステータス：解約済
     */
    private static final int CONTRACT_STATUS_DEACTIVE = 1;
    /**
     * データバックアップサービス 契約ステータス：契約中
     */
    private static final int CONTRACT_STATUS_ACTIVE = 2;
    /**
     * ダウンロードURI-DataBackup
     */
    private static final int DL_URL_DATABACKUP = ConfigUrlUtils.DL_DATABACKUP;

    /**
     * 設定画面遷移要求用コールバック
     */
    private DAgentConfigTopFragment.RequestCommitConfigFragmentCallback mRequestCommitConfigFragmentCallback
            = null;

    /**
     * トースト表示
     */
    private static Toast sToast = null;

    /**
     * 契約情報
     */
    private int mContractStatus = CONTRACT_STATUS_NONE;
    /**
     * 画面再開後に最初のクリックであるかのフラグ
     */
    private boolean mIsAfterResumeFirstClick = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the promotion layout, binds to the host activity, reads the contract status, and
     * then wires exactly one of two click paths depending on that status.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = null;

        view = inflater.inflate(R.layout.config_external_application_promote_contract, container, false);

        Activity act = getActivity();
        // When the host is not a DAgentConfigActivity or is finishing,
        // mRequestCommitConfigFragmentCallback stays null and no permission callback is
        // registered; otherwise the cast relies on the activity implementing
        // RequestCommitConfigFragmentCallback.
        if (null != act && act instanceof DAgentConfigActivity) {
            if (!act.isFinishing()) {
                ((DAgentConfigActivity) act).setConfigPermissionCallback(this);
                mRequestCommitConfigFragmentCallback
                        = (DAgentConfigTopFragment.RequestCommitConfigFragmentCallback) act;
            }
        }
        //契約状態を取得し、契約状態に応じてレイアウトを変更する。
        getContractStatus();

        // mContractStatus changes only if the query returns a row, so an empty or failed query
        // keeps CONTRACT_STATUS_NONE; a deactivated contract (1) also leads to the promotion
        // branch, and only 2 selects this one.
        if (mContractStatus == CONTRACT_STATUS_ACTIVE) {
            //データバックアップ連携の制御
            LinearLayout baseLayout = view.findViewById(R.id.external_application_layout);
            LinearLayout contractLayout = view.findViewById(R.id.promote_contract_layout);
            if (null != baseLayout && null != contractLayout) {
                // Removing the promotion block from its parent leaves only the backup link section
                // in the base layout.
                baseLayout.removeView(contractLayout);
            }

            TextView dataBackUpLink = (TextView) view.findViewById(R.id.data_backup_link);
            if (null != dataBackUpLink) {
                // The color string is assembled by TimerTextHelper.insert before Color.parseColor
                // reads it, and the alpha values dim the label to 0.8 and the chevron below to
                // 0.3.
                dataBackUpLink.setTextColor(Color.parseColor(
                        TimerTextHelper.insert(" 456789", 3)));
                dataBackUpLink.setAlpha(0.8f);
                FrameLayout clickableDataBackUpLinkLayout =
                        (FrameLayout) view.findViewById(R.id.data_backup_link_frame);
                clickableDataBackUpLinkLayout.setFocusable(true);
                clickableDataBackUpLinkLayout.setClickable(true);
                clickableDataBackUpLinkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clicks that arrive while the shared deterrence check reports true are
                        // dropped before the backup app is started.
                        if (isDeterrenceWithoutAfterResume()) return;

                        startDataBackupApplication();
                    }
                });

                ImageView dataBackupLinkChevron = (ImageView) view.findViewById(R.id.data_backup_link_chevron);
                if (null != dataBackupLinkChevron) {
                    dataBackupLinkChevron.setAlpha(0.3f);
                }
            }
        } else {
            //データバックアップ連携　申込支援繋ぎの制御
            FrameLayout promoteContract = (FrameLayout) view.findViewById(R.id.promote_contract_link_layout_frame);
            promoteContract.setFocusable(true);
            promoteContract.setClickable(true);
            promoteContract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isDeterrenceWithoutAfterResume()) return;

                    // Asks the host activity to switch to another settings fragment, identified by
                    // the string built by TimerTextHelper.insert.
                    mRequestCommitConfigFragmentCallback.commitConfigFragment(
                            TimerTextHelper.insert("", 3));
                }
            });
        }

        return view;
    }

    /**
     * データバックアップの契約状態を取得する
     */
    private void getContractStatus(){

        // Only one column is requested, and both its name and the provider URI are produced at run
        // time by XorStringDecoder.
        String[] projection = new String[1];
        projection[0] = XorStringDecoder.lastIndexOf(-63, "");

        Cursor cursor = null;
        try {
            cursor = getActivity().getApplicationContext().getContentResolver().query(Uri.parse
                            (
                                    XorStringDecoder.lastIndexOf(31, "")),
                    projection,
                    null,
                    null,
                    null);
            // Only the first row is read: the integer in the named column becomes the contract
            // status, so a value of 2 there selects the active layout in onCreateView.
            if ((null != cursor) && cursor.moveToFirst()) {
                mContractStatus = Integer.valueOf(cursor.getInt(cursor.getColumnIndex(
                        XorStringDecoder.lastIndexOf(-36, ""))));
            }
        }catch(RuntimeException e) {

        }finally{
            // Closing in finally releases the cursor whether the query returned a row, returned
            // none, or threw a RuntimeException, which the empty catch swallows, leaving the
            // status unchanged.
            if(null != cursor) {
                cursor.close();
                cursor = null;
            }
        }

    }


    /**
     * 画面再開後のクリックでなく、クリックディターレンスが発生しているか否かを判定</br>
     *
     * @return false：画面再開後のクリック、または、クリックディターレンスが発生していない
     *          true：クリックディターレンスが発生している
     */
    public boolean isDeterrenceWithoutAfterResume() {
        ClickControlManager ccm = ClickControlManager.getInstance();

        // The first click after onResume clears the flag and skips the deterrence check, so
        // returning to the screen never blocks that tap; later clicks return true whenever the
        // manager reports deterrence.
        if (mIsAfterResumeFirstClick) {
            mIsAfterResumeFirstClick = false;
        } else if (ccm.isDeterrence()) {
            return  true;
        }

        // Every accepted click is reported to the shared manager, while blocked clicks return
        // before this call and are not reported.
        ccm.notifyClick();

        return false;
    }

    /**
     * アプリ権限付与状態変化通知</br>
     *
     * @param changeType 付与状態変化通知種別
     */
    @Override
    public void onPermissionInteraction(int changeType) {
    }

    /**
     * 認証ユーザ変更ダイアログ表示の通知を受ける。</br>
     */
    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    /**
     * 認証ユーザ変更時にダイアログを表示するか否かを返す </br>
     *
     * @return true：ダイアログを表示する
     *         false：ダイアログを非表示にする
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        // The dialog is always requested when the authenticated user changes.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        Activity act = getActivity();
        // The toolbar is changed only when the host is a DAgentConfigActivity that is neither
        // finishing nor destroyed.
        if ((null != act) && (!act.isFinishing()) && !act.isDestroyed()
                && (act instanceof DAgentConfigActivity)) {
            ((DAgentConfigActivity)act).setToolbarTitle(getString(R.string.config_external_application_title));
            ((DAgentConfigActivity)act).setToolbarCloseButtonVisible(false);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so that the next click bypasses the deterrence check once.
        mIsAfterResumeFirstClick = true;
    }

    /**
     * データバックアップアプリ起動
     */
    private void startDataBackupApplication() {
        FragmentActivity parent = getActivity();
        Context appContext = parent.getApplicationContext();

        Intent intent = new Intent();
        // Builds an explicit intent to a fixed package and activity with one string extra, where
        // every name and value comes from TimerTextHelper.insert.
        intent.setClassName(TimerTextHelper.insert("", -2), TimerTextHelper.insert("", -44));
        intent.putExtra(TimerTextHelper.insert("", 38), TimerTextHelper.insert("", 94));

        // The result code chooses the action: 0 starts the activity, 1 or 2 opens the download
        // page from DL_URL_DATABACKUP, and any other value logs the transition and shows an error
        // message.
        int ret = PackageUtils.checkActivityBootable(appContext, intent);
        if (ret == 0) {
            //連携先アプリが起動可能の場合
            parent.startActivity(intent);
        } else if(ret == 1 || ret == 2) {
            //ダウンロードサイトを表示
            PackageUtils.startDownloadSite(parent, getString(DL_URL_DATABACKUP));
        } else {
            //上記以外の場合はエラーを表示
            StatisticsLog.getInstance(parent).logViewTransitionExternalAppEvent(
                    parent.getApplicationContext(), intent);
            //トースト生成前にトーストのインスタンスがある場合は、前のトーストをキャンセルする
            if (sToast != null) {
                // Any earlier toast held in the static sToast is cancelled before the new message
                // is shown.
                sToast.cancel();
            }

            // The error text resource is shown through ToastDialogUtils using both the application
            // context and the activity.
            ToastDialogUtils.getInstance().showToastOrDialog(appContext,
                    parent, R.string.invalid_state_databackup_toast_text, true, true, null);
        }
    }
}
