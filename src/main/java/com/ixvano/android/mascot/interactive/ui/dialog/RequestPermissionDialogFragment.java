/*
 * A dialog fragment shows a full-screen alert that explains a permission request, offers a single
 * next button and reports back to a listener. newInstance stores the permission type, category and
 * message id in the argument bundle. onCreate reads the type and message id back and falls back to
 * a default message for each type. onCreateDialog builds the alert through DialogFactory. Once the
 * dialog is shown, it rewires the positive button so the listener hears onClickAccept before the
 * dialog closes. onDismiss reports every close, and onDetach drops the listener so no callback
 * reaches a detached host.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 権限リクエストダイアログ
 */
public class RequestPermissionDialogFragment extends VoiceAgentDialogFragment {

    /**
     * Log用TAG
     */
    private static final String TAG = "mascot";
    private static final String CLASS = "RequestPermissionDialogFragment";

    /**
     * ログ出力設定
     */
    private static final boolean UI_LOG = false;

    /**
     * フラグメントタグ
     */
    static final String FRAGMENT_TAG = "RequestPermissionDialogFragment";

	/**
     * 権限リクエストのリスナー
     */
    public interface OnRequestPermissionListener {
        /**
         * 次へボタンが押された。
         *
         * @param requestCode 権限種別
         */
        void onClickAccept(int requestCode);
        /**
         * ダイアログが閉じられた。
         *
         * @param requestCode 権限種別
         */
        void onDismiss(int requestCode);
    }

    /**
     * リスナー
     */
    OnRequestPermissionListener mListener = null;
    /**
     * アプリ権限種別
     */
    int mPermissionType = PERMISSION_CONTACTS;

    /**
     * リクエストコード
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0;

    /**
     * リクエストコード
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 1;

    /**
     * 権限種別 : the contacts permission
     */
    public static final int PERMISSION_CONTACTS = 0;
    /**
     * 権限種別 : the calendar permission
     */
    public static final int PERMISSION_CALENDAR = 1;

    /**
     * 権限種別タグ
     */
    private static final String TYPE_PERMISSION = "permissionType";
    /**
     * リソースIDタグ
     */
    private static final String TYPE_MESSAGE_RESID = "messageResId";
    /**
     * リソースID
     */
    private int mMessageResId = 0;

    /**
     * Use this factory method to create a new instance of this fragment
     * using the provided parameters.
     *
     * @param permissionType 権限種別
     * @param category 表示カテゴリ
     * @param messageResId リソースID
     * @return 自分自身のインスタンス
     */
    public static RequestPermissionDialogFragment newInstance(final int permissionType,
                                                              final int category, final int messageResId) {
        // All three values go into the argument bundle rather than into fields, so they survive
        // the framework recreating the fragment; onCreate reads values back from the same bundle.
        RequestPermissionDialogFragment fragment = new RequestPermissionDialogFragment();
        Bundle args = new Bundle();
        int seed = XorStringDecoder.seed();
        args.putInt(XorStringDecoder.decode(174,
                seed * 3 % seed == 0 ? ""
                : XorStringDecoder.decode(116, "")), permissionType);
        int seed1 = XorStringDecoder.seed();
        args.putInt(XorStringDecoder.decode(17,
                seed1 * 3 % seed1 == 0 ? ""
                : TimerTextHelper.decode("", 1)), category);
        int seed2 = XorStringDecoder.seed();
        args.putInt(XorStringDecoder.decode(225,
                seed2 * 3 % seed2 == 0 ? ""
                : XorStringDecoder.decode(11, "")), messageResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style and theme are set here in onCreate because setStyle only takes effect if it is
        // called before the dialog is created.
        int style = STYLE_NO_FRAME;
        int theme = R.style.Theme_RequestPermission;
        setStyle(style, theme);

        // A key that is missing from the bundle reads as 0, which for the permission type is
        // PERMISSION_CONTACTS.
        Bundle bundle = getArguments();
        int seed = XorStringDecoder.seed();
        mPermissionType = bundle.getInt(XorStringDecoder.decode(2,
                seed * 4 % seed != 0
                ? TimerTextHelper.decode("", 114) : ""));
        bundle = getArguments();
        int seed1 = XorStringDecoder.seed();
        mMessageResId = bundle.getInt(XorStringDecoder.decode(225,
                seed1 * 3 % seed1 == 0 ? ""
                : XorStringDecoder.decode(11, "")));
        // A message id of 0 or less means none was supplied, so a default is picked by type; for
        // example, newInstance(PERMISSION_CALENDAR, c, 0) ends with
        // request_write_calendar_message, while an unknown type keeps the non-positive id.
        if (mMessageResId <= 0) {
            switch (mPermissionType) {
                case PERMISSION_CONTACTS:
                    mMessageResId = R.string.request_read_contacts_message;
                    break;
                case PERMISSION_CALENDAR:
                    mMessageResId = R.string.request_write_calendar_message;
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        // The call to super comes first so that the dialog and its window exist; the window is
        // then stretched to fill the screen in both directions.
        try {
            super.onActivityCreated(savedInstanceState);
            (Integer.parseInt("") != 0 ? null : getDialog().getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (RequestPermissionDialogFragment$ParseException e) {
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Resources r = getResources();
        String next = r.getString(R.string.request_permission_next_button);
        FragmentActivity activity = getActivity();
        // The positive button gets a null listener here; its real click handling is attached in
        // onShow, because the button view exists only once the dialog is shown.
        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity, R.string.request_permission_title, this.mMessageResId).setPositiveButton(next, (DialogInterface.OnClickListener) null);
        // Because the dialog is cancelable, a back press also closes it; that path reaches
        // onDismiss but never onClickAccept.
        AlertDialog alertDialog = builder.setCancelable(true).create();
        // 次へボタン押下時にリスナーへ通知してからダイアログを閉じる
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Button -1 is DialogInterface.BUTTON_POSITIVE, the next button; replacing its
                // view's click listener fixes the order to notify first and dismiss second.
                try {
                    ((Button) (Integer.parseInt("") != 0 ? null : ((AlertDialog) dialog).getButton(-1))).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            try {
                                // The listener receives mPermissionType rather than a request
                                // code; the values line up because PERMISSION_CONTACTS and
                                // MY_PERMISSIONS_REQUEST_READ_CONTACTS are both 0, and the two
                                // calendar constants are both 1.
                                if (RequestPermissionDialogFragment.this.mListener != null) {
                                    RequestPermissionDialogFragment.this.mListener.onClickAccept(RequestPermissionDialogFragment.this.mPermissionType);
                                }
                                // Dismissing also runs this fragment's onDismiss, so an accepted
                                // dialog reports onClickAccept and then onDismiss.
                                dialog.dismiss();
                            } catch (RequestPermissionDialogFragment$ParseException e) {
                                return;
                            }
                        }
                    });
                } catch (RequestPermissionDialogFragment$ParseException e) {
                }
            }
        });
        return alertDialog;
    }

    @Override
    public final void onDetach() {
        try {
            super.onDetach();
            // Clearing the listener on detach stops later dismiss callbacks from reaching a host
            // that is gone.
            this.mListener = null;
        } catch (RequestPermissionDialogFragment$ParseException e) {
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // This runs for every way the dialog closes, whether through the next button or through a
        // cancel.
        super.onDismiss(dialog);
        if (this.mListener != null) {
            this.mListener.onDismiss(this.mPermissionType);
        }
    }

    /**
     * この画面を表示する。
     */
    @Override
    public void requestShowDialog(final Activity activity) {
        int seed = XorStringDecoder.seed();
        // The work is delegated to the base class overload, with this fragment and a tag string
        // produced by XorStringDecoder.
        requestShowDialog(activity, this,
                XorStringDecoder.decode(5,
                seed * 4 % seed == 0 ? ""
                : TimerTextHelper.decode("", 15)));
    }

    /**
     * リスナーをセットする。
     *
     * @param listener リクエスト権限リスナー
     */
    public void setRequestPermissionListener(final OnRequestPermissionListener listener) {
        try {
            // With no listener set, both callbacks are skipped by their null checks, so the dialog
            // still closes but nobody is told.
            this.mListener = listener;
        } catch (RequestPermissionDialogFragment$ParseException e) {
        }
    }
}
