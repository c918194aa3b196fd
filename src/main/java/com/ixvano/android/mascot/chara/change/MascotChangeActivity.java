/*
 * Runs the character-change screen. It fetches the installed mascot contents from MascotData,
 * turns them into MascotChangeMascotListData rows shown by MascotChangeMascotListAdapter, and lets
 * the user set, update, delete or resume a character through a family of AlertDialogs. An optional
 * recommendation banner is fed by CharaRecommendInfoManager. Control starts in onCreate, which
 * calls onCreateLocal to build the banner and call getMascotList; MascotData answers
 * asynchronously in onListResult, which rebuilds the rows, the adapter and the listeners. Row taps
 * pick a dialog from the row's content state, and each dialog lives in its own field together with
 * mDialogOpenContentFileName until its cancel listener or dialogCancel clears them. MascotData
 * change callbacks, the pause and resume pair, and the flags mRenew, mIsOnPause,
 * mIsListUpdateRequest and mIsLoading decide when the list is fetched again and when the
 * TinyLoading overlay appears.
 */
package com.ixvano.android.mascot.chara.change;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.BackInvokedRouter;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.aom.externals.MascotAppCooperation;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.change.MascotChangeMascotListAdapter.ListManageData;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDb;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.SDContentData;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfo;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfoManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.service.MascotCurrentContentProvider;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;
import com.ixvano.android.mascot.voiceassist.keyword.KeyWordModelInfoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for four roles: clicks on the two bottom-bar website buttons,
 * item clicks and long clicks on the mascotList ListView, per-item and whole-list change callbacks
 * from MascotData, and the asynchronous result of the content-list request.
 */
public class MascotChangeActivity
        extends AppCompatBaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        MascotData.DataChangeListener, MascotData.GetListCallback {

    private static final   int    MASCOT_CONTENT_WEBSITE = R.string.mascot_content_website_url;
    protected static final int    MASCOT_VOICE_CONTENT_WEBSITE = R.string.mascot_voice_website_url;
    public static final    String EXTRA_KEY_CLOSE_AFTER_CHARA_CHANGE = "";
    private static final   String EXTRA_KEY_STARTUP_ANIMATION = "";
    private static final   String CLASS_NAME = "";
    private static final   String TAG = "";

    /**
     * Initial capacity for mMascotList. It is used both when createMascotList allocates a fresh
     * list and when onListResult needs an empty fallback list, so a list of up to 4000 rows never
     * has to grow.
     */
    private static final int MASCOT_ARRAYLIST_INITSIZE = 4000;

    final                  Handler                     mListHandler                      = new Handler(Looper.myLooper());
    /**
     * Rows currently backing the adapter. The adapter receives this same list object, so
     * onDataChanged can update rows in place with copy and then only redraw. createMascotList
     * clears and refills the list when it is non-null and allocates a new one otherwise.
     */
    private                ArrayList<MascotChangeMascotListData> mMascotList                       = null;
    /**
     * Gate for user input. doUrlScheme sets it to false once an external activity has been
     * started, and onResume sets it back to true. Taps made while the screen is leaving are
     * therefore ignored by onClick, onItemClick and onItemLongClick.
     */
    private                boolean                     mIsButtonClickable                = true;
    private                AlertDialog                 mSettingDialog                    = null;
    /**
     * File path of the character whose dialog is open. Each row dialog stores it on creation, and
     * most cancel listeners reset it to null. onDataChanged compares it with the changed content
     * to close the dialogs for a row that has started loading.
     */
    private                String                      mDialogOpenContentFileName        = null;
    /**
     * Set when the list must be fetched again on the next onResume. Four cases set it: a failed
     * fetch, a fetch cancelled in onPause, a list change reported while paused, and a change
     * reported with suspend true.
     */
    private                boolean                     mRenew                            = false;
    /**
     * True from onPause until the next full onResume. onDataListChanged uses it to defer fetching
     * again, and onResume uses it to tell a return from pause apart from the first resume.
     */
    private                boolean                     mIsOnPause                        = false;
    /**
     * True from getMascotList until onListResult arrives. While it is set, onDataListChanged does
     * not start another request.
     */
    private                boolean                     mIsListUpdateRequest              = false;
    /**
     * Adapter built in onListResult. deleteListData clears it and sets it to null, and the row
     * helpers check it for null because taps and lifecycle calls can arrive between those two
     * points.
     */
    private                MascotChangeMascotListAdapter mListAdapter                      = null;
    CharaRecommendInfoManager mCharaRecommendInfoManager = null;
    /**
     * Recommendation banner view, inflated in initCharaBunner. It is handed to the adapter only
     * once its image is available, which is also when mShowBanner becomes true.
     */
    private                View                        mBanner                           = null;
    private                boolean                     mShowBanner                       = false;
    /**
     * Background pattern of the current recommendation. Values 1 to 5 are the colors known to
     * getBannerBackgroundColor, and the banner's touch listener reads this field to pick the
     * pressed and normal colors.
     */
    private                int mBannerBackgroundPattern = 0;
    Thread                     mUrlImageLoadThread               = null;
    /**
     * Link of the current recommendation. It is opened when a list row of type 7 is tapped.
     */
    private                String                      mLinkUrl                          = null;
    /**
     * Application context used for MascotData, VoiceAgentConfig and CharaRecommendInfoManager.
     * onCreate assigns it before createLayout and onCreateLocal, which depend on it.
     */
    Context                    mMascotContext                    = null;
    /**
     * Whether the character chosen for deletion is the current one. It is captured when the delete
     * dialog opens and reset to false when that dialog's cancel button is pressed.
     */
    private                boolean                     mSetDeleteMascot                  = false;
    private                AlertDialog                 mDeleteDialog                     = null;
    private                AlertDialog                 mSuspensionDialog                 = null;
    private                AlertDialog                 mSuspensionDeleteDialog           = null;
    private                AlertDialog                 mResumeOrDeleteDialog             = null;
    private                AlertDialog                 mUpdateDialog                     = null;
    AlertDialog mUpdateSelectDialog = null;
    /**
     * Auto-update checkbox of the most recent update dialog. That dialog's later button writes the
     * checkbox state to VoiceAgentConfig when it differs from the stored value.
     */
    CheckBox                 mAutoUpdate                       = null;
    private                TinyLoading                 mTinyLoading                      = null;
    /**
     * Loading is a two-step request. requestLoadingScreen only sets mIsLoading,
     * showLoadingScreenIfRequested creates mTinyLoading later, and dismissLoadingScreen undoes
     * both. While mIsLoading is true, taps and long taps are refused.
     */
    private                boolean                     mIsLoading                        = false;
    /**
     * When true, setCharacter finishes without opening a follow-up screen. The value is read from
     * the launch intent in onCreate and onNewIntent, and it is kept across recreation by
     * onSaveInstanceState and onRestoreInstanceState.
     */
    private                boolean                     mIsCloseAfterCharaChanged         = false;
    ShowUrlImageRunnable       mShowUrlImageRunnable             = null;
    /**
     * Built in onCreate and shown by doUrlScheme when no activity can handle the launched intent.
     * getNoBrowserToast also returns it.
     */
    private                Toast                       mNoBrowserToast                   = null;
    /** このアクティビティを閉じるための{@link BroadcastReceiver}。 */
    private                BroadcastReceiver           mSimCardChangedReceiver           = null;
    /**
     * Created once by initCharaBunner and then reused. Repeated banner setup therefore registers
     * the same listener object with CharaRecommendInfoManager.
     */
    private                CharaRecommendInfoManager.RecommendTimerListener mRecommendListener = null;

    /**
     * Removes the new mark from a row whose content state is 2. It records the content as
     * confirmed in MascotData, sets the row state to 0 so the row renders as ordinary, and redraws
     * the visible list. Callers keep their own copy of the old state, so onItemClick still goes on
     * to open a dialog after this.
     */
    private void clearNewIcon(MascotChangeMascotListData charaData) {
        try {
            Context context = this.mMascotContext;
            if (Integer.parseInt("") == 0) {
                MascotData.getInstance(context).setComfirmedContent(charaData.getFilePath());
            }
            charaData.setContentState(0);
            listInvalidate();
        } catch (ParseException parseException) {
        }
    }

    /**
     * Splits sortList into the caller's output lists by content type. Rows are only appended, and
     * no list is cleared first except defaultCharaList. Type 0 rows are split again by
     * MascotData.getCharaType: the first row of chara type 1 and the first of chara type 2 are
     * held aside while later ones go to charaList, type 3 keeps only its first row, and other
     * chara types go to charaList. Types 1 to 3 go to otherList when they carry a partner id, else
     * to charaList or voiceActorList by isNecessaryTalkIcon. All remaining types go to
     * historyList.
     */
    public static void createCharaListByCharaType(Context context, ArrayList<MascotChangeMascotListData> sortList, ArrayList<MascotChangeMascotListData> defaultCharaList, ArrayList<MascotChangeMascotListData> charaList, ArrayList<MascotChangeMascotListData> voiceActorList, ArrayList<MascotChangeMascotListData> otherList, ArrayList<MascotChangeMascotListData> historyList) {
        MascotData sMascotData = MascotData.getInstance(context);
        if (Integer.parseInt("") != 0) {
            sMascotData = null;
        }
        MascotChangeMascotListData mascotDoc = null;
        MascotChangeMascotListData mascotPoyo = null;
        int charaType = 0;
        for (MascotChangeMascotListData data : sortList) {
            switch (data.getContentType()) {
                case 0:
                    charaType = sMascotData.getCharaType(
                            data.getCfdid() );
                    switch (charaType) {
                        case 1:
                            if (mascotPoyo != null) {
                                charaList.add(data);
                            } else {
                                mascotPoyo = data;
                            }
                            break;
                        case 2:
                            if (mascotDoc != null) {
                                charaList.add(data);
                            } else {
                                mascotDoc = data;
                            }
                            break;
                        case 3:
                            if (defaultCharaList.size() == 0) {
                                defaultCharaList.add(data);
                            }
                            break;
                        default:
                            charaList.add(data);
                            break;
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    if (data.getPartnerId() != null) {
                        otherList.add(data);
                    } else {
                        if (data.isNecessaryTalkIcon()) {
                            charaList.add(data);
                        } else {
                            voiceActorList.add(data);
                        }
                    }
                    break;
                // A type 5 or 6 row replaces the held row of chara type 1 or 2, and the replaced
                // row is not added to any list. A type 7 row replaces whatever defaultCharaList
                // holds.
                case 5:
                    mascotPoyo = data;
                    break;
                case 6:
                    mascotDoc = data;
                    break;
                case 7:
                    if (defaultCharaList.size() != 0) {
                        defaultCharaList.clear();
                    }
                    defaultCharaList.add(data);
                    break;
                default:
                    historyList.add(data);
                    break;
            }
        }
        // The two held rows go to the front, doc first and then poyo in front of it. Example: the
        // input [type 0 chara 1 A, type 0 chara 1 B, type 6 C] holds A as poyo, puts B in
        // charaList and holds C as doc, which yields charaList [A, C, B].
        if (mascotDoc != null) {
            charaList.add(0, mascotDoc);
        }
        if (mascotPoyo != null) {
            charaList.add(0, mascotPoyo);
        }
    }

    /**
     * Refills mMascotList from the MascotData result. Entries without a database record, without
     * header data, or with an empty header title are dropped. The list object is reused when it
     * exists, but onListResult sets the field to null beforehand, so on that path a new list is
     * allocated and the previous adapter's list is left as it was. An empty or null dataList
     * yields an empty list, never null.
     */
    private ArrayList<MascotChangeMascotListData> createMascotList( List<MascotDataParam> dataList) {
        if (mMascotList != null) {
            mMascotList.clear();
        } else {
            mMascotList = new ArrayList<>(MASCOT_ARRAYLIST_INITSIZE);
        }

        if (dataList == null || dataList.isEmpty()) {
            return mMascotList;
        }

        for (MascotDataParam param : dataList) {
            MascotDataDbParam dbParam = param.getDbParam();
            if ( dbParam == null) {
                continue;
            }

            MascotHeaderData headerData = dbParam.getHeaderData();
            if ( headerData == null ) {
                continue;
            }

            String headerName = headerData.getHeaderTitle();
            if ( headerName == null || headerName.isEmpty() ) {
                continue;
            }

            mMascotList.add(createMascotData(param));
        }
        return mMascotList;
    }

    /**
     * Shown for a suspended character that has a resume URL. The positive button closes the dialog
     * and opens that URL through doUrlScheme, the neutral button hands deletion to
     * ConfirmSuspensionDeleteClickListener, and the negative button only cancels. A second call
     * while the dialog is showing returns at once, so repeated taps open only one dialog.
     */
    private void createResumeOrDeleteDialog(MascotChangeMascotListData charaData) {
        if (mResumeOrDeleteDialog != null && mResumeOrDeleteDialog.isShowing()) {
            return;
        }
        Resources res = getResources();
        String positiveButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_site);
        String neutralButtonText = null;
        String negativeButtonText = null;
        if (Integer.parseInt("") == 0) {
            negativeButtonText = res.getString(R.string.view_button_cancel);
            neutralButtonText = res.getString(R.string.view_button_delete);
        }
        String title = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_title_character_suspension_resume_delete);
        String messegae = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_info_character_suspension_resume_delete);
        AlertDialog.Builder builder = Integer.parseInt("") == 0 ? DialogFactory.createDefaultDialog(this, title, messegae) : null;
        if (Integer.parseInt("") == 0) {
            builder.setPositiveButton(
                    positiveButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                            String resumeUrl = Integer.parseInt("") != 0 ? null : charaData.getResumeUrl();
                            doUrlScheme(resumeUrl);
                        }
                    }
            );
        }
        if (Integer.parseInt("") == 0) {
            builder.setNegativeButton(
                    negativeButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.cancel();
                            } catch (ParseException parseException) {
                            }
                        }
                    }
            );
        }
        if (Integer.parseInt("") == 0) {
            builder.setNeutralButton(
                    neutralButtonText,
                    new ConfirmSuspensionDeleteClickListener(this, charaData)
            );
        }
        // Each button handler here calls cancel, so this listener runs whenever the dialog closes
        // through a button. It frees the field and forgets the open file name, so onDataChanged
        // stops matching this row.
        if (Integer.parseInt("") == 0) {
            builder.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (Integer.parseInt("") == 0) {
                                mResumeOrDeleteDialog = null;
                            }
                            mDialogOpenContentFileName = null;
                        }
                    }
            );
        }
        // Below API 33 the back key goes to the key listener from DialogFactory. From API 33 a
        // callback is registered instead on the dialog's OnBackInvokedDispatcher, which exists
        // only from that level. setCanceledOnTouchOutside(false) also stops a tap outside from
        // closing the dialog.
        if (Build.VERSION.SDK_INT < 33) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        String filePath = charaData.getFilePath();
        AlertDialog dialog = null;
        if (Integer.parseInt("") == 0) {
            // The file name is stored before the dialog is shown, so an onDataChanged for this
            // content that arrives while the dialog is open can find it.
            mDialogOpenContentFileName = filePath;
            dialog = builder.create();
        }
        mResumeOrDeleteDialog = dialog;
        mResumeOrDeleteDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= 33) {
            BackCallbackRegistrar.registerPopupCallback(mResumeOrDeleteDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(3));
        }
        mResumeOrDeleteDialog.show();
    }

    /**
     * Shown for a suspended character with no usable resume URL, and also through
     * showSuspensionDeleteDialog. Its positive button passes the row to
     * DeleteCharacterClickListener, and cancelling clears both the field and the open file name.
     * The isShowing check keeps a second tap from stacking a second copy.
     */
    private void createSuspensionDeleteDialog(MascotChangeMascotListData charaData) {
        if (mSuspensionDeleteDialog != null && mSuspensionDeleteDialog.isShowing()) {
            return;
        }
        Resources res = getResources();
        String positiveButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_delete);
        String negativeButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_cancel);
        String title = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_title_character_suspension_delete);
        String message = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_info_character_suspension_delete);
        AlertDialog.Builder builder = Integer.parseInt("") == 0 ? DialogFactory.createDefaultDialog(this, title, message) : null;
        if (Integer.parseInt("") == 0) {
            builder.setPositiveButton(
                    positiveButtonText,
                    new DeleteCharacterClickListener(this, charaData)
            );
        }
        if (Integer.parseInt("") == 0) {
            builder.setNegativeButton(
                    negativeButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.cancel();
                            } catch (ParseException parseException) {
                            }
                        }
                    }
            );
        }
        builder.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (Integer.parseInt("") == 0) {
                            mSuspensionDeleteDialog = null;
                        }
                        mDialogOpenContentFileName = null;
                    }
                }
        );
        if (Build.VERSION.SDK_INT < 33) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        String filePath = charaData.getFilePath();
        AlertDialog dialog = null;
        if (Integer.parseInt("") == 0) {
            mDialogOpenContentFileName = filePath;
            dialog = builder.create();
        }
        mSuspensionDeleteDialog = dialog;
        mSuspensionDeleteDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= 33) {
            com.felicanetworks.mfc.a_2.B(mSuspensionDeleteDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(8));
        }
        mSuspensionDeleteDialog.show();
    }

    /**
     * Informational dialog with a single close button, opened from onListResult when MascotData
     * reported suspended content. It is not tied to a row, so it leaves mDialogOpenContentFileName
     * alone, and its cancel listener only frees the field.
     */
    private void createSuspensionDialog() {
        if (mSuspensionDialog != null && mSuspensionDialog.isShowing()) {
            return;
        }
        Resources res = getResources();
        String positiveButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_close);
        String title = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_title_character_suspension_message);
        String message = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_info_character_suspension_message);
        AlertDialog.Builder builder = Integer.parseInt("") == 0 ? DialogFactory.createDefaultDialog(this, title, message) : null;
        if (Integer.parseInt("") == 0) {
            builder.setPositiveButton(
                    positiveButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.cancel();
                            } catch (ParseException parseException) {
                            }
                        }
                    }
            );
        }
        if (Integer.parseInt("") == 0) {
            builder.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            try {
                                mSuspensionDialog = null;
                            } catch (ParseException parseException) {
                            }
                        }
                    }
            );
        }
        if (Build.VERSION.SDK_INT < 33) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        AlertDialog dialog = builder.create();
        mSuspensionDialog = Integer.parseInt("") == 0 ? dialog : null;
        mSuspensionDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= 33) {
            BackCallbackRegistrar.registerFormCallback(mSuspensionDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(6));
        }
        mSuspensionDialog.show();
    }

    /**
     * Opened for a row in state 1. The body is the custom mascot_change_update_dialog layout,
     * whose checkbox starts from VoiceAgentConfig's automatic-update setting. The update button
     * passes the row, the tapped view and the list item type to UpdateOptionClickListener. No
     * cancel listener is set, so mUpdateDialog and the open file name stay assigned after the
     * dialog closes until dialogCancel runs. The isShowing check still lets a new dialog open.
     */
    private void createUpdateDialog(MascotChangeMascotListData charaData, View view, int charaType) {
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            return;
        }
        Resources res = getResources();
        String positiveButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_update);
        String negativeButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_later);
        String title = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_title_character_update);
        String message = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_info_character_update, charaData.getMascotName());
        AlertDialog.Builder builder = Integer.parseInt("") == 0 ? new AlertDialog.Builder(this, R.style.Theme_DefaultDialog) : null;
        if (Integer.parseInt("") == 0) {
            builder.setTitle(title);
        }
        View layout = Integer.parseInt("") != 0 ? null : View.inflate(this, R.layout.mascot_change_update_dialog, null);
        if (Integer.parseInt("") == 0) {
            builder.setView(layout);
        }
        TextView text = Integer.parseInt("") != 0 ? null : (TextView) layout.findViewById(R.id.message);
        if (Integer.parseInt("") == 0) {
            text.setText(message);
        }
        mAutoUpdate = Integer.parseInt("") != 0 ? null : (CheckBox) layout.findViewById(R.id.auto_update);
        VoiceAgentConfig agentConfig = Integer.parseInt("") == 0 ? VoiceAgentConfig.getInstance(mMascotContext) : null;
        boolean isAutomaticUpdateMascotChara = Integer.parseInt("") != 0 ? false : agentConfig.getAutomaticUpdate();
        if (Integer.parseInt("") == 0) {
            mAutoUpdate.setChecked(isAutomaticUpdateMascotChara);
        }
        if (Integer.parseInt("") == 0) {
            builder.setPositiveButton(
                    positiveButtonText,
                    new UpdateOptionClickListener(this, view, charaData, charaType)
            );
        }
        // The later button saves the checkbox only when it differs from the stored setting. Then,
        // if the tapped row's check text is not checked and no select dialog is showing, it offers
        // to set the character without updating (isUpdate false).
        if (Integer.parseInt("") == 0) {
            builder.setNegativeButton(
                    negativeButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.cancel();
                            VoiceAgentConfig agentConfig = Integer.parseInt("") != 0 ? null : VoiceAgentConfig.getInstance(mMascotContext);
                            if (mAutoUpdate.isChecked() != agentConfig.getAutomaticUpdate()) {
                                agentConfig.setAutomaticUpdate(mAutoUpdate.isChecked());
                            }
                            if (view != null) {
                                MascotCheckedTextView list = (MascotCheckedTextView) (Integer.parseInt("") != 0 ? view : view.findViewById(R.id.checkText));
                                if (!list.isChecked()) {
                                    if (mUpdateSelectDialog == null || !mUpdateSelectDialog.isShowing()) {
                                        createUpdateSelectDialog(charaData, false, charaType);
                                    }
                                }
                            }
                        }
                    }
            );
        }
        if (Build.VERSION.SDK_INT < 33) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        String filePath = charaData.getFilePath();
        AlertDialog dialog = null;
        if (Integer.parseInt("") == 0) {
            mDialogOpenContentFileName = filePath;
            dialog = builder.create();
        }
        mUpdateDialog = dialog;
        mUpdateDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= 33) {
            BackCallbackRegistrar.registerGridCallback(mUpdateDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(5));
        }
        mUpdateDialog.show();
    }

    /**
     * Asks whether to set the character. Its callers pass the list item type as the third argument
     * despite the parameter's name, and it goes to SetCharacterClickListener together with
     * isUpdate. The cancel button closes the dialog and, when isUpdate is true, still starts the
     * update through updateDownload, so declining to set the character does not decline the
     * update. Unlike the other dialog builders it has no isShowing guard, so callers check
     * mUpdateSelectDialog first.
     */
    final void createUpdateSelectDialog( MascotChangeMascotListData charaData, boolean isUpdate, int position) {
        Resources res = getResources();
        String positiveButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_ok);
        String negativeButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_cancel);
        String title = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_title_character_contents_setting);
        String message = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_info_character_contents_setting, charaData.getMascotName());
        AlertDialog.Builder builder = Integer.parseInt("") == 0 ? DialogFactory.createDefaultDialog(this, title, message) : null;
        if (Integer.parseInt("") == 0) {
            builder.setPositiveButton(
                    positiveButtonText,
                    new SetCharacterClickListener(this, charaData, position, isUpdate)
            );
        }

        if (Integer.parseInt("") == 0) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    if (isUpdate) {
                        updateDownload(charaData);
                    }
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (Integer.parseInt("") == 0) {
                    mUpdateSelectDialog = null;
                }
                mDialogOpenContentFileName = null;
            }
        });

        if (Build.VERSION.SDK_INT < 33) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        String filePath = charaData.getFilePath();
        AlertDialog dialog = null;
        if (Integer.parseInt("") == 0) {
            mDialogOpenContentFileName = filePath;
            dialog = builder.create();
        }
        mUpdateSelectDialog = dialog;
        mUpdateSelectDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= 33) {
            BackCallbackRegistrar.registerSheetCallback(mUpdateSelectDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(2));
        }
        mUpdateSelectDialog.show();
    }

    /**
     * Undoes a loading request at either stage. It stops and drops the overlay if it was already
     * shown, and it clears mIsLoading even if the overlay never appeared. A later
     * showLoadingScreenIfRequested then shows nothing until a new request is made.
     */
    private void dismissLoadingScreen() {
        if (mIsLoading) {
            TinyLoading tmpLoading = mTinyLoading;
            if (tmpLoading != null) {
                tmpLoading.stopLoading();
                mTinyLoading = null;
            }
            mIsLoading = false;
        }
    }

    /**
     * Parses the string and forwards to the Uri overload. Uri.parse rejects null, so callers must
     * pass a non-null URL; onItemClick checks the resume URL before this dialog is created.
     */
    private void doUrlScheme(String packageUrl) {
        try {
            Uri uri = Integer.parseInt("") != 0 ? null : Uri.parse(packageUrl);
            doUrlScheme(uri);
        } catch (ParseException parseException) {
        }
    }

    /**
     * Returns the banner to its empty default look, marks it hidden and tells the adapter to drop
     * the banner row. The next onListResult then builds its adapter without the banner.
     */
    final void hideCharaBunner() {
        setDefaultBunner();
        mShowBanner = false;
        if (mListAdapter != null) {
            mListAdapter.clearReccomendBanner();
        }
    }

    public static void noOpUpdateSelectDialogHook() {
        noOpUpdateSelectDialogBody();
    }

    /**
     * Builds the recommendation banner during onCreateLocal. It inflates mascot_change_banner,
     * resets it to the default look, registers the timer listener with CharaRecommendInfoManager,
     * and shows the current recommendation if the manager already holds one. It runs before
     * getMascotList, so mBanner exists when onListResult creates the adapter.
     */
    private void initCharaBunner() {
        int length = TimerTextHelper.insert();
        String suid = length * 2 % length == 0 ? "" : XorStringDecoder.lastIndexOf(93, "");
        if (Integer.parseInt("") == 0) {
            suid = TimerTextHelper.insert(suid, 96);
        }
        // The system service name comes from the TimerTextHelper call above, and the returned
        // service is used as the LayoutInflater for the banner.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(suid);
        mBanner = Integer.parseInt("") == 0 ? layoutInflater.inflate(R.layout.mascot_change_banner, null, false) : null;
        if (Integer.parseInt("") == 0) {
            setDefaultBunner();
        }
        mCharaRecommendInfoManager = CharaRecommendInfoManager.getInstance(Integer.parseInt("") != 0 ? null : mMascotContext);
        if (mRecommendListener == null) {
            mRecommendListener = new RecommendTimerChangeListener(this);
        }
        if (Integer.parseInt("") == 0) {
            mCharaRecommendInfoManager.setRecommendListener(mRecommendListener);
        }
        CharaRecommendInfo.CharaInfo charaInfo = mCharaRecommendInfoManager.getRecommendData();
        if (charaInfo != null) {
            showCharaBunner(charaInfo);
        }
    }

    public static void noOpResumeOrDeleteDialogHook() {
        noOpResumeOrDeleteDialogBody();
    }

    public static void noOpSettingDialogHook() {
        noOpSettingDialogBody();
    }

    public static void noOpUpdateDialogHook() {
        noOpUpdateDialogBody();
    }

    /**
     * Redraws both possible list containers. Either one may be absent from the inflated layout,
     * hence the null checks. Below API 28 each view's drawing cache is also discarded before it is
     * invalidated.
     */
    private void listInvalidate() {
        ListView list = (ListView) (Integer.parseInt("") != 0 ? null : findViewById(R.id.mascotList));
        GridLayout gridLayout = null;
        if (list != null) {
            if (Build.VERSION.SDK_INT < 28) {
                list.destroyDrawingCache();
            }
            list.invalidateViews();
        }
        if (Integer.parseInt("") == 0) {
            gridLayout = findViewById(R.id.mascot_table);
        }
        if (gridLayout != null) {
            if (Build.VERSION.SDK_INT < 28) {
                gridLayout.destroyDrawingCache();
            }
            gridLayout.invalidate();
        }
    }

    public static void noOpDeleteDialogHook() {
        noOpDeleteDialogBody();
    }

    public static void noOpSuspensionDialogHook() {
        noOpSuspensionDialogBody();
    }

    public static void noOpSuspensionDeleteDialogHook() {
        noOpSuspensionDeleteDialogBody();
    }

    /**
     * Asks MascotData to delete the content, then reloads the whole list. getMascotList sets
     * mIsLoading, so the following showLoadingScreenIfRequested puts up the overlay right away.
     */
    final void removeCharacter(String filePath) {
        if (Integer.parseInt("") == 0) {
            MascotData.getInstance(mMascotContext).instructDeleteContent(filePath);
        }
        getMascotList();
        showLoadingScreenIfRequested();
    }

    /**
     * Only marks that the overlay is wanted. getMascotList calls this even during onCreate, and
     * the overlay itself is created later by showLoadingScreenIfRequested, for example at the end
     * of onResume.
     */
    private void requestLoadingScreen() {
        try {
            mIsLoading = true;
        } catch (ParseException parseException) {
        }
    }

    /**
     * Counterpart of onStop: it restarts any stopped AnimationDrawable check mark on rows whose
     * content is still loading. The loop runs up to getCount, the adapter's row count, but
     * getChildAt returns only the visible children and null beyond them, which the null check
     * skips. isChara skips banner and header rows.
     */
    private void restartLoading() {
        ListView listView = (ListView) (Integer.parseInt("") != 0 ? null : findViewById(R.id.mascotList));
        if (listView == null) {
            return;
        }
        int i = 0;
        while (i < listView.getCount()) {
            MascotCheckedTextView mascotCheckedTextView;
            View view = listView.getChildAt(i);
            if (view != null) {
                int position = listView.getPositionForView(view);
                if (mListAdapter != null && mListAdapter.isChara(position)) {
                    MascotChangeMascotListAdapter.ListManageData tmpItem = Integer.parseInt("") != 0 ? null : (MascotChangeMascotListAdapter.ListManageData) mListAdapter.getItem(position);
                    MascotChangeMascotListData charaData = null;
                    if (Integer.parseInt("") == 0) {
                        charaData = tmpItem.getCharaData();
                    }
                    if (charaData.isLoading() && (mascotCheckedTextView = (MascotCheckedTextView) view.findViewById(R.id.checkText)) != null) {
                        Drawable drawable = mascotCheckedTextView.getCheckMark();
                        if (drawable != null && drawable instanceof AnimationDrawable) {
                            AnimationDrawable animations = (AnimationDrawable) drawable;
                            if (!animations.isRunning()) {
                                animations.start();
                            }
                        }
                    }
                }
            }
            i++;
        }
    }

    /**
     * Sends the INTENT_ACTION_CHARA_CHANGE broadcast for a row. The file path is split on the
     * platform separator and its last two parts are appended to CHARA_FILE_URL_BASE. For a path
     * ending in abc/chara.dat the URI is the base followed by abc/chara.dat, so the path needs at
     * least two parts. The AOM home package is granted read access to that URI first, then the
     * intent carries it to the AOM receiver class with its content type, the AOM setting flag, the
     * partner id and the cfdid.
     */
    private void sendCharaChangeBroadcast(MascotChangeMascotListData data) {
        int length = TimerTextHelper.insert();
        String suid = length * 5 % length == 0 ? "" : XorStringDecoder.lastIndexOf(13, "");
        String split = Integer.parseInt("") != 0 ? null : File.separator;
        suid = Integer.parseInt("") != 0 ? null : TimerTextHelper.insert(suid, 3);
        suid = Integer.parseInt("") != 0 ? null : data.getFilePath();
        String[] arry = Integer.parseInt("") != 0 ? null : suid.split(split);
        StringBuilder sb = Integer.parseInt("") != 0 ? null : new StringBuilder();
        if (Integer.parseInt("") == 0) {
            sb.append(MascotDefines.CHARA_FILE_URL_BASE).append(arry[arry.length - 2]).append(File.separator).append(arry[arry.length - 1]);
        }
        Uri uri = Integer.parseInt("") != 0 ? null : Uri.parse(sb.toString());

        Context context = Integer.parseInt("") != 0 ? null : getApplicationContext();
        String aomPackageName = null;
        if (Integer.parseInt("") == 0) {
            aomPackageName = AomService.getAomHomePackageName(context);
        }

        if (Integer.parseInt("") == 0) {
            grantUriPermission(aomPackageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent mascotIntent = Integer.parseInt("") != 0 ? null : new Intent();
        if (Integer.parseInt("") == 0) {
            mascotIntent.setAction(MascotDefines.INTENT_ACTION_CHARA_CHANGE);
        }
        if (Integer.parseInt("") == 0) {
            mascotIntent.setDataAndType(uri, getContentResolver().getType(uri));
        }
        if (Integer.parseInt("") == 0) {
            mascotIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (Integer.parseInt("") == 0) {
            mascotIntent.putExtra(MascotDefines.INTENT_EXTRA_CHARA_TYPE, data.getContentType());
        }
        if (Integer.parseInt("") == 0) {
            mascotIntent.putExtra(MascotDefines.INTENT_EXTRA_CHARA_SETTINGS, AomService.getAomSettingFlag(this));
        }
        if (Integer.parseInt("") == 0) {
            mascotIntent.putExtra(MascotDefines.INTENT_EXTRA_PARTNER_ID, data.getPartnerId());
        }
        if (Integer.parseInt("") == 0) {
            mascotIntent.putExtra(MascotDefines.INTENT_EXTRA_CFDID, data.getCfdid());
        }

        AomSettingUtils.sendBroadcastToAomLibrary(this, MascotDefines.CLASS_NAME_AOM_RECEIVER, mascotIntent);
    }

    /**
     * Fills the banner from one recommendation and does nothing without a banner or info. A
     * pattern outside 1 to 5 maps to color 0, which keeps the default blue from setDefaultBunner
     * and also skips the custom text color. Button type 1 shows the new icon, type 2 shows the
     * recommend icon, and any other type leaves both hidden as setDefaultBunner left them.
     */
    private void setBunnerInfo(CharaRecommendInfo.CharaInfo charaInfo) {
        if (mBanner == null || charaInfo == null) {
            return;
        }
        ViewGroup listView = (ViewGroup) (Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.mascotBanner));
        if (Integer.parseInt("") == 0) {
            mBannerBackgroundPattern = charaInfo.getBackgroundPatternID();
        }
        int backgroundColorId = getBannerBackgroundColor(Integer.parseInt("") != 0 ? 1 : mBannerBackgroundPattern, false);
        if (backgroundColorId != 0) {
            listView.setBackgroundColor(getResources().getColor(backgroundColorId, null));
        }
        ImageView newIcon = (ImageView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.newIcon));
        ImageView osusumeIcon = (ImageView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.osusumeIcon));
        if (charaInfo.getButtonType() == 1) {
            newIcon.setVisibility(View.VISIBLE);
            osusumeIcon.setVisibility(View.GONE);
        } else if (charaInfo.getButtonType() == 2) {
            newIcon.setVisibility(View.GONE);
            osusumeIcon.setVisibility(View.VISIBLE);
        }
        TextView mascotName = (TextView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.mascotNameText));
        CharaRecommendInfo.CharaName charaName = (CharaRecommendInfo.CharaName)(Integer.parseInt("") != 0 ? null : charaInfo.getCharaName());
        String name = Integer.parseInt("") != 0 ? null : charaName.getText();
        String mascotNameStr = EmojiUtils.changeEmojiString(name, 1);
        // The name is emoji-converted first. When underline is requested, a single UnderlineSpan
        // covers the whole converted text; getSpanFlags on a span that is not yet attached returns
        // 0, so the span is set with flags 0.
        if (mascotNameStr != null) {
            if (charaName.isUnderline()) {
                Spannable underLineSpan = Integer.parseInt("") != 0 ? null : Spannable.Factory.getInstance().newSpannable(mascotNameStr);
                UnderlineSpan span = Integer.parseInt("") != 0 ? null : new UnderlineSpan();
                if (Integer.parseInt("") == 0) {
                    underLineSpan.setSpan(span, 0, mascotNameStr.length(), underLineSpan.getSpanFlags(span));
                }
                mascotName.setText(underLineSpan,TextView.BufferType.SPANNABLE);
            } else {
                mascotName.setText(mascotNameStr);
            }
            String textColor = (String)(Integer.parseInt("") != 0 ? null : charaName.getTextColor());
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise. A bad value is only logged, and the name keeps
            // its earlier color.
            if (textColor != null && backgroundColorId != 0) {
                try {
                    mascotName.setTextColor(Color.parseColor(textColor));
                } catch (IllegalArgumentException e) {
                    int length = XorStringDecoder.lastIndexOf();
                    String lastIndex = XorStringDecoder.lastIndexOf(495, length * 5 % length != 0 ? TimerTextHelper.insert("", 41) : "");
                    MascotLog.error(new StringBuilder().append(lastIndex).append(e.getMessage()).toString());
                }
            }
        }
        TextView sumary = (TextView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.mascotSummaryText));
        String sumaryStr = Integer.parseInt("") != 0 ? null : charaInfo.getSummary();
        if (Integer.parseInt("") == 0) {
            sumary.setText(EmojiUtils.changeEmojiString(sumaryStr, 1));
        }
        if (Integer.parseInt("") == 0) {
            mLinkUrl = charaInfo.getLinkUrl();
        }
        // A thumbnail already cached by CharaRecommendInfoManager is shown at once, and the banner
        // is attached to the adapter. Without one, a background thread is started for the image at
        // the icon's pixel size; ShowUrlImageRunnable is the code that attaches the banner once it
        // is given an image. With no image URL the banner is filled in but not attached.
        String url = charaInfo.getCharaUrl();
        if (url != null && url.length() > 0) {
            ImageView mascotImageView = (ImageView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.mascotIcon));
            Bitmap mascotBitmap = Integer.parseInt("") != 0 ? null : mCharaRecommendInfoManager.loadThumbnail();
            if (mascotBitmap != null) {
                mascotImageView.setImageBitmap(mascotBitmap);
                mascotImageView.setVisibility(View.VISIBLE);
                if (mListAdapter != null) {
                    mListAdapter.displayReccomendBanner(mBanner);
                }
                mShowBanner = true;
            } else {
                Resources res = getResources();
                int width = res.getDimensionPixelSize(R.dimen.mascot_setting_mascoticon_width);
                int height = res.getDimensionPixelSize(R.dimen.mascot_setting_mascoticon_height);
                setUrlImage(mascotImageView, width, height, url);
            }
        }
    }

    /**
     * Resets the banner to its empty state: blue background, no icon image, badge icons hidden,
     * and an empty black name and empty summary. It also installs the touch listener that switches
     * to the pressed color on ACTION_DOWN and back to the normal color on ACTION_UP or
     * ACTION_CANCEL. Both colors are chosen from mBannerBackgroundPattern at the moment of the
     * event.
     */
    private void setDefaultBunner() {
        if (mBanner == null) {
            return;
        }
        ViewGroup listView = (ViewGroup) (Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.mascotBanner));
        listView.setBackgroundColor(getResources().getColor(R.color.mascot_change_recommend_blue_normal, null));
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mBanner != null) {
                    ViewGroup listView = (ViewGroup) (Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.mascotBanner));
                    // Every branch returns false, so the touch is never consumed here and the
                    // view's normal click handling still receives it.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            int color = getBannerBackgroundColor(
                                    Integer.parseInt("") != 0 ? 1 : mBannerBackgroundPattern,
                                    true
                            );
                            listView.setBackgroundColor(getResources().getColor(color, null));
                            return false;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            color = getBannerBackgroundColor(Integer.parseInt("") != 0 ? 1 : mBannerBackgroundPattern, false);
                            listView.setBackgroundColor(getResources().getColor(color, null));
                            return false;
                        default:
                            return false;
                    }
                } else {
                    return false;
                }
            }
        });
        ImageView imageView = (ImageView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.mascotIcon));
        if (Integer.parseInt("") == 0) {
            imageView.setImageDrawable(null);
        }
        // INVISIBLE keeps the icon's space in the banner layout, while the two badge icons below
        // use GONE and take no space.
        imageView.setVisibility(View.INVISIBLE);
        imageView = (ImageView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.newIcon));
        imageView.setVisibility(View.GONE);
        imageView = (ImageView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.osusumeIcon));
        imageView.setVisibility(View.GONE);
        TextView sumary = (TextView)(Integer.parseInt("") != 0 ? null : mBanner.findViewById(R.id.mascotNameText));
        if (Integer.parseInt("") == 0) {
            sumary.setText("");
        }
        if (Integer.parseInt("") == 0) {
            sumary.setTextColor(Color.BLACK);
        }
        sumary = (TextView)(Integer.parseInt("") != 0 ? null : (mBanner.findViewById(R.id.mascotSummaryText)));
        sumary.setText("");
    }

    /**
     * Starts a new thread running UrlImageLoadRunnable for the URL and target size, and keeps the
     * thread in mUrlImageLoadThread.
     */
    private void setUrlImage(ImageView imageView, int width, int height, String urlImage) {
        try {
            mUrlImageLoadThread = new Thread(new UrlImageLoadRunnable(this, urlImage, width, height));
            mUrlImageLoadThread.start();
        } catch (ParseException parseException) {
        }
    }

    /**
     * Resetting to the default look before filling in keeps leftovers from an earlier
     * recommendation, such as a badge icon or a text color, from surviving when the new one does
     * not set them. A null recommendation changes nothing.
     */
    final void showCharaBunner(CharaRecommendInfo.CharaInfo charaInfo) {
        if (charaInfo == null) {
            return;
        }
        setDefaultBunner();
        setBunnerInfo(charaInfo);
    }

    /**
     * Creates the overlay only when a load is requested and none is shown yet. Repeated calls from
     * onResume, removeCharacter and onDataListChanged therefore never stack overlays.
     */
    private void showLoadingScreenIfRequested() {
        if (mIsLoading && mTinyLoading == null) {
            mTinyLoading = new TinyLoading(this);
            mTinyLoading.startLoading();
        }
    }

    /**
     * Requests a manual update of the row's content. Before that it shows a long toast if the
     * active network is metered while background data is restricted for the app, or if power
     * saving is on. The toast is only a warning, and the update request follows either way. The
     * system service names come from XorStringDecoder calls, and the results are cast to
     * ConnectivityManager and PowerManager.
     */
    final void updateDownload(MascotChangeMascotListData data) {
        int length = XorStringDecoder.lastIndexOf();
        String suid = XorStringDecoder.lastIndexOf(14, (length * 5 % length == 0 ? "" : TimerTextHelper.insert("", 48)));
        ConnectivityManager connectivityManager = Integer.parseInt("") == 0 ? (ConnectivityManager) getSystemService(suid) : null;
        Context context = this;
        int level = 826 / 164;
        length = XorStringDecoder.lastIndexOf();
        suid = XorStringDecoder.lastIndexOf(level, (length * 4 % length == 0 ? "" : XorStringDecoder.lastIndexOf(78, "")));
        PowerManager powerManager = (PowerManager) context.getSystemService(suid);
        if ((connectivityManager.isActiveNetworkMetered() && connectivityManager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) || powerManager.isPowerSaveMode()) {
            Toast.makeText(this, R.string.view_character_update_background_communication_attention_evocation, Toast.LENGTH_LONG).show();
        }
        MascotData.getInstance(mMascotContext).instructManualUpdateContent(data.getFilePath());
    }

    /**
     * Long-press delete confirmation. Before building the dialog it records in mSetDeleteMascot
     * whether the row is the current character. The confirm button goes to
     * DeleteCharacterClickListener, and the cancel button resets the flag. There is no isShowing
     * guard; onItemLongClick is the caller.
     */
    public void createDeleteDialog(MascotChangeMascotListData charaData) {
        Resources res = getResources();
        String neutralButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_ok);
        String negativeButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_cancel);
        String title = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_title_character_contents_delete);
        String message = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_info_character_contents_delete, charaData.getMascotName());
        mSetDeleteMascot = charaData.isSetMascotData();
        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(this, title, message);
        if (Integer.parseInt("") == 0) {
            builder.setPositiveButton(
                    neutralButtonText,
                    new DeleteCharacterClickListener(this, charaData)
            );
        }
        if (Integer.parseInt("") == 0) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.cancel();
                    if (mSetDeleteMascot) {
                        mSetDeleteMascot = false;
                    }
                }
            });
        }
        if (Integer.parseInt("") == 0) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (Integer.parseInt("") == 0) {
                        mDeleteDialog = null;
                    }
                    mDialogOpenContentFileName = null;
                }
            });
        }

        if (Build.VERSION.SDK_INT < 33) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        String filePath = charaData.getFilePath();
        AlertDialog dialog = null;
        if (Integer.parseInt("") == 0) {
            mDialogOpenContentFileName = filePath;
            dialog = builder.create();
        }
        mDeleteDialog = dialog;
        mDeleteDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= 33) {
            BackCallbackRegistrar.registerFocusCallback(mDeleteDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(4));
        }
        mDeleteDialog.show();
    }

    public void createLayout() {
        try {
            setContentView(R.layout.mascot_change);
        } catch (ParseException parseException) {
        }
    }

    /**
     * Converts one MascotData entry into a list row. The database record and its header must be
     * non-null: createMascotList filters out entries without them, but onDataChanged passes its
     * data straight in. The loading flag is isUpdating and the update flag is its negation, so
     * exactly one of the two is true. The two fixed arguments null and false are the same for
     * every row.
     */
    public MascotChangeMascotListData createMascotData(MascotDataParam param) {
        MascotDataDbParam dbParam = param.getDbParam();
        MascotHeaderData headerData = Integer.parseInt("") != 0 ? null : dbParam.getHeaderData();
        String header = null;
        if (Integer.parseInt("") == 0) {
            header = headerData.getHeaderTitle();
        }
        String name = Integer.parseInt("") != 0 ? null : dbParam.getFilename();
        Bitmap image = Integer.parseInt("") != 0 ? null : (headerData.getHeaderThumbnailImageFile());
        boolean currentcontent = Integer.parseInt("") != 0 ? false : (dbParam.isCurrentContent());
        boolean flag = Integer.parseInt("") != 0 ? false : (headerData.isVoiceDataFlg());
        int aomstate = Integer.parseInt("") != 0 ? 1 : (dbParam.getContentState());
        String restartUrl = Integer.parseInt("") != 0 ? null : (headerData.getHeaderRestartUrl());
        String updateUrl = Integer.parseInt("") != 0 ? null : (headerData.getHeaderUpdateUrl());
        boolean usingloadingflag = param.isUpdating();
        boolean updateflag = !usingloadingflag;
        int content_type = dbParam.getContentType();
        String partnerId = Integer.parseInt("") != 0 ? null : dbParam.getPartnerId();
        String contentsId = Integer.parseInt("") != 0 ? null : headerData.getHeaderContents();
        String fileId = Integer.parseInt("") != 0 ? null : headerData.getHeaderFile();
        return new MascotChangeMascotListData(
                mMascotContext,
                header,
                name,
                image,
                currentcontent,
                flag,
                aomstate,
                updateflag,
                restartUrl,
                updateUrl,
                usingloadingflag,
                content_type,
                null,
                false,
                partnerId,
                contentsId,
                fileId
        );
    }

    /**
     * Confirms setting a character. If Settings.canDrawOverlays is false, the texts switch to the
     * system-alert-window request and the positive button becomes a settings button. That button
     * opens the overlay permission settings with a toast and then still sets the character and
     * broadcasts the change. The permission check runs once when the dialog is built, and the
     * captured result is used when the button is pressed.
     */
    public void createSettingDialog(MascotChangeMascotListData charaData, View view, int charaType) {
        if (mSettingDialog != null && mSettingDialog.isShowing()) {
            return;
        }
        Resources res = getResources();
        String positiveButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_ok);
        String negativeButtonText = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_button_cancel);
        String title = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_title_character_contents_setting);
        String message = Integer.parseInt("") != 0 ? null : res.getString(R.string.view_info_character_contents_setting, charaData.getMascotName());
        boolean requireSystemAlertWindow = !Settings.canDrawOverlays(getApplicationContext());
        if (requireSystemAlertWindow) {
            positiveButtonText = res.getString(R.string.view_button_setting);
            title = Integer.parseInt("") != 0 ? positiveButtonText : res.getString(R.string.view_title_character_appeal_system_alert_window);
            message = res.getString(R.string.view_info_character_appeal_system_alert_window);
        }
        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(this, title, message);
        if (Integer.parseInt("") == 0) {
            builder.setPositiveButton(
                    positiveButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            if (requireSystemAlertWindow) {
                                MascotAppCooperation.startManageOverlayPermissionSettingWithToast(mMascotContext, false);
                            }
                            String filePath = Integer.parseInt("") != 0 ? null : charaData.getFilePath();
                            String partnerId = Integer.parseInt("") != 0 ? null : charaData.getPartnerId();
                            if (Integer.parseInt("") == 0) {
                                setCharacter(filePath, partnerId, charaType);
                            }
                            // setCharacter calls finish, which only schedules the end of the
                            // activity, so this broadcast still runs right after it.
                            sendCharaChangeBroadcast(charaData);
                        }
                    }
            );
        }
        if (Integer.parseInt("") == 0) {
            builder.setNegativeButton(
                    negativeButtonText,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.cancel();
                            } catch (ParseException parseException) {
                            }
                        }
                    }
            );
        }
        if (Integer.parseInt("") == 0) {
            builder.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (Integer.parseInt("") == 0) {
                                mSettingDialog = null;
                            }
                            mDialogOpenContentFileName = null;
                        }
                    }
            );
        }
        if (Build.VERSION.SDK_INT < 33) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        String filePath = charaData.getFilePath();
        AlertDialog dialog = null;
        if (Integer.parseInt("") == 0) {
            mDialogOpenContentFileName = filePath;
            dialog = builder.create();
        }
        mSettingDialog = dialog;
        mSettingDialog.setCanceledOnTouchOutside(false);
        if (Build.VERSION.SDK_INT >= 33) {
            com.felicanetworks.mfc.a_2.y(mSettingDialog.getOnBackInvokedDispatcher(), new BackInvokedRouter(7));
        }
        mSettingDialog.show();
    }

    /**
     * Detaches the adapter and both row listeners from the list, then empties the adapter and
     * drops it. No tap can reach stale rows until onListResult attaches the next adapter through
     * setListData. Below API 28 the list's drawing cache is built first.
     */
    public void deleteListData() {
        try {
            ListView listView = (ListView) (Integer.parseInt("") != 0 ? null : (ListView) findViewById(R.id.mascotList));
            if (Build.VERSION.SDK_INT < 28) {
                listView.buildDrawingCache(true);
            }
            listView.setAdapter(null);
            if (Integer.parseInt("") == 0) {
                listView.setOnItemClickListener((AdapterView.OnItemClickListener) null);
            }
            listView.setOnItemLongClickListener((AdapterView.OnItemLongClickListener) null);
            if (mListAdapter != null) {
                mListAdapter.clearAllData();
                mListAdapter = null;
            }
        } catch (ParseException parseException) {
        }
    }

    /**
     * Cancels every dialog this screen may hold and also sets each field to null here, because the
     * update dialog has no cancel listener of its own. Cancelling the other dialogs also runs
     * their cancel listeners, which clear mDialogOpenContentFileName.
     */
    public void dialogCancel() {
        if (mSettingDialog != null) {
            mSettingDialog.cancel();
            mSettingDialog = null;
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.cancel();
            mDeleteDialog = null;
        }
        if (mSuspensionDialog != null) {
            mSuspensionDialog.cancel();
            mSuspensionDialog = null;
        }
        if (mSuspensionDeleteDialog != null) {
            mSuspensionDeleteDialog.cancel();
            mSuspensionDeleteDialog = null;
        }
        if (mResumeOrDeleteDialog != null) {
            mResumeOrDeleteDialog.cancel();
            mResumeOrDeleteDialog = null;
        }
        if (mUpdateDialog != null) {
            mUpdateDialog.cancel();
            mUpdateDialog = null;
        }
        if (mUpdateSelectDialog != null) {
            mUpdateSelectDialog.cancel();
            mUpdateSelectDialog = null;
        }
    }

    /**
     * Starts a full reload. It marks a request as pending, closes all dialogs, detaches and clears
     * the current rows, redraws, asks MascotData for the content list with this activity as
     * callback, and requests the overlay. The rows are rebuilt only in onListResult, and the
     * overlay appears when the caller then calls showLoadingScreenIfRequested.
     */
    public void getMascotList() {
        if (Integer.parseInt("") == 0) {
            mIsListUpdateRequest = true;
            dialogCancel();
            deleteListData();
            listInvalidate();
        }
        Context context = Integer.parseInt("") != 0 ? null : mMascotContext;
        MascotData.getInstance(context).requestGetContentList(this);
        requestLoadingScreen();
    }

    public ArrayList<MascotChangeMascotListData> getMascotListData() {
        return mMascotList;
    }

    public Toast getNoBrowserToast() {
        return mNoBrowserToast;
    }

    public AlertDialog getSettingDialog() {
        return mSettingDialog;
    }

    /**
     * Redraws after onDataChanged has updated rows in place; the row list and the adapter are
     * kept.
     */
    public void invalidateOnDataChanged() {
        int lastindex = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(3021, lastindex * 5 % lastindex == 0 ? "" : TimerTextHelper.insert("", 54));
        listInvalidate();
    }

    public boolean isButtonClickable() {
        return mIsButtonClickable;
    }

    /**
     * Handles the two bottom-bar buttons, which onListResult wires up. actionCharaButton opens
     * mascot_content_website_url and voiceCharaButton opens mascot_voice_website_url through
     * doUrlScheme. While input is disabled or a load is running, taps are only logged as warnings.
     */
    @Override
    public void onClick(View view) {
        if (!mIsButtonClickable) {
            int length = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(length * 4 % length != 0 ? TimerTextHelper.insert("", 121) : "", 53));
            return;
        }
        if (mIsLoading) {
            int length = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(length * 3 % length != 0 ? XorStringDecoder.lastIndexOf(49, "") : "", 3));
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.actionCharaButton || viewId == R.id.voiceCharaButton) {
            String url = Integer.parseInt("") != 0 ? null : getString(R.string.mascot_content_website_url);
            String browsableUrl = (viewId != R.id.voiceCharaButton) ? url : getString(R.string.mascot_voice_website_url);
            doUrlScheme(browsableUrl);
        }
    }

    /**
     * The close flag is read from the intent first. mMascotContext and the no-browser toast are
     * then set up before onCreateLocal, because its banner and list code read the context and its
     * permission path can call doUrlScheme. The data-change listener is registered only after
     * onCreateLocal has made the first list request. After that the up button is enabled, provider
     * grants are made, the local receiver is registered, and a link-in event is logged when the
     * intent carries one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int length = TimerTextHelper.insert();
        String lastindex = length * 4 % length == 0 ? "" : XorStringDecoder.lastIndexOf(50, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(lastindex, 4);
        }
        if (Integer.parseInt("") == 0) {
            mIsButtonClickable = true;
            super.onCreate(savedInstanceState);
        }
        Intent intent = getIntent();
        length = TimerTextHelper.insert();
        mIsCloseAfterCharaChanged = intent.getBooleanExtra(TimerTextHelper.insert(length * 5 % length == 0 ? "" : TimerTextHelper.insert("", 104), 54), false);
        if (Build.VERSION.SDK_INT >= 34) {
            length = TimerTextHelper.insert();
            lastindex = TimerTextHelper.insert(length * 4 % length == 0 ? "" : XorStringDecoder.lastIndexOf(1, ""), 441);
            if (intent.getIntExtra(lastindex, 2) == 0) {
                androidx.privacysandbox.ads.adservices.measurement.a_2.r(this);
            }
        }
        if (Integer.parseInt("") == 0) {
            mMascotContext = getApplicationContext();
        }
        if (Integer.parseInt("") == 0) {
            mNoBrowserToast = Toast.makeText(this, R.string.view_error_content_no_browser, Toast.LENGTH_LONG);
        }
        if (Integer.parseInt("") == 0) {
            createLayout();
        }
        if (Integer.parseInt("") == 0) {
            onCreateLocal();
        }
        if (Integer.parseInt("") == 0) {
            MascotData.getInstance(mMascotContext).registDataChangeListener(this);
        }
        if (Integer.parseInt("") == 0) {
            KeyWordModelInfoManager.getInstance(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Context context = getApplicationContext();
        String aomPackageName = null;
        if (Integer.parseInt("") == 0) {
            aomPackageName = AomService.getAomHomePackageName(context);
        }

        // The AOM home package gets read and persistable read access to
        // MascotCurrentContentProvider.CONTENT_URI only when AppUtils.isSameSignature accepts it.
        // onNewIntent repeats the same grants.
        if (AppUtils.isSameSignature(getApplicationContext(), aomPackageName)) {
            grantUriPermission(aomPackageName, MascotCurrentContentProvider.CONTENT_URI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }

        length = TimerTextHelper.insert();
        if (AppUtils.isSameSignature(getApplicationContext(), TimerTextHelper.insert(
                                           length * 2 % length == 0 ? "" : XorStringDecoder.lastIndexOf(50, ""),
                                           -58))) {
            length = TimerTextHelper.insert();
            grantUriPermission(TimerTextHelper.insert(
                                        length * 2 % length == 0 ? "" : XorStringDecoder.lastIndexOf(33, ""),
                                        1881),
                    MascotCurrentContentProvider.CONTENT_URI,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            );
        }
        mSimCardChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                try {
                    finish();
                } catch (ParseException parseException) {
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        length = TimerTextHelper.insert();
        if (com.google.firebase.perf.transport.a_2.i(length * 2 % length == 0 ? "" : TimerTextHelper.insert("", 63), 1295, filter, "") == 0) {
            // Registration goes through LocalBroadcastManager, so only broadcasts sent inside this
            // process through that manager reach the receiver. onDestroy unregisters it.
            LocalBroadcastManager lBroadcastMan = LocalBroadcastManager.getInstance(this);
            lBroadcastMan.registerReceiver(mSimCardChangedReceiver, filter);
        }

        // A DAPP_LINK_IN event is logged only when AnalyticsUtils extracts link-in extras from the
        // launch intent.
        Bundle extras = AnalyticsUtils.getLinkIn(intent);
        if (extras != null) {
            StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.DAPP_LINK_IN, extras);
        }
    }

    /**
     * Without the required permissions it opens the URI from
     * AppLaunchUriFactory.createLaunchMascotChangeUri and finishes at once, and onCreate still
     * completes its remaining steps. Otherwise the banner is set up before the list is requested,
     * so onListResult can include it.
     */
    public void onCreateLocal() {
        try {
            boolean pass = AppUtils.isGrantedRequiredPermissions(this, false);
            if (!pass) {
                doUrlScheme(AppLaunchUriFactory.createLaunchMascotChangeUri(this));
                finish();
                return;
            }
            ApplicationContext applicationContext = Integer.parseInt("") != 0 ? null : (ApplicationContext) getApplicationContext();
            applicationContext.updateSavedSmsPush();
            initCharaBunner();
            getMascotList();
        } catch (ParseException parseException) {
        }
    }

    /**
     * Per-content change reported by MascotData. With suspend true the whole list is marked to be
     * fetched again on the next resume. Each row whose file path equals cfdid takes the freshly
     * built data in place. If that row's dialog is open and the row is now loading, all dialogs
     * close. Before the first list result mMascotList is null, and only the suspend flag is
     * recorded.
     */
    @Override
    public final void onDataChanged(String cfdid, MascotDataParam data, boolean suspend) {
        if (suspend) {
            mRenew = true;
        }
        if (mMascotList == null) {
            return;
        }

        boolean needUpdate = false;
        for (int index = 0; index < mMascotList.size(); index++) {
            MascotChangeMascotListData mascotChangeData = Integer.parseInt("") == 0 ? mMascotList.get(index) : null;
            if (mascotChangeData.getFilePath().equals(cfdid)) {
                MascotChangeMascotListData mascotChangeList = createMascotData(data);
                if (Integer.parseInt("") == 0) {
                    mascotChangeData.copy(mascotChangeList);
                }
                if (cfdid.equals(mDialogOpenContentFileName) && mascotChangeData.isLoading()) {
                    dialogCancel();
                }
                needUpdate = true;
            }
        }
        if (needUpdate) {
            final MascotDataDbParam dbParam = data.getDbParam();
            // Runs only when the changed content's type is preinstall-updatable and its file is an
            // asset, and only when a current-content record exists.
            if (dbParam != null && MascotDataDb.isUpdatePreInstallContent(dbParam.getContentType()) && SDContentData.isAsset(cfdid)) {
                final Context sAppContext = mMascotContext;
                final MascotDataDb sMascotDb = MascotDataDb.getInstance(sAppContext);
                MascotDataDbParam currentContent = sMascotDb.getRecordOfCurrentContent();
                if (currentContent != null) {
                    String currentCfdid = Integer.parseInt("") != 0 ? null : currentContent.getFilename();
                    boolean inList = false;
                    for (MascotChangeMascotListData mscItem : mMascotList) {
                        String filepath = mscItem.getFilePath();
                        if (currentCfdid.equals(filepath)) {
                            inList = true;
                            break;
                        }
                    }
                    // 設定中のコンテンツが一覧にない場合はデフォルトコンテンツに切り替える
                    if (!inList) {
                        MascotDataDbParam defaultContent = sMascotDb.getRecordOfDefaultContent();
                        if (defaultContent != null) {
                            String defaultCfdid = Integer.parseInt("") != 0 ? null : defaultContent.getFilename();
                            // Example: if the current file equals DEFAULT_CONTENTS[2], DB_list is
                            // 6, so getRecordList(6, null, false) is read and its first record's
                            // filename becomes the new current content. A current file not found
                            // in DEFAULT_CONTENTS keeps -1 and falls back to the filename of the
                            // default-content record.
                            int DB_list = -1;
                            String[] defaultContents = MascotDataCore.DEFAULT_CONTENTS;
                            if (defaultContents[1].equals(currentCfdid)) {
                                DB_list = 5;
                            } else if (defaultContents[2].equals(currentCfdid)) {
                                DB_list = 6;
                            } else if (defaultContents[0].equals(currentCfdid)) {
                                DB_list = 7;
                            }
                            ArrayList<MascotDataDbParam> DbSettingList;
                            if (DB_list != -1) {
                                DbSettingList = sMascotDb.getRecordList(DB_list, null, false);
                            } else {
                                DbSettingList = null;
                            }
                            String changeCfdid = DbSettingList != null ? DbSettingList.get(0).getFilename() : defaultCfdid;
                            // 再生データをデフォルトコンテンツに
                            MascotData.getInstance(sAppContext).instructChangeCurrentSetting(changeCfdid);
                        }
                    }
                }
            }
            invalidateOnDataChanged();
        }
    }

    /**
     * Whole-list change reported by MascotData. While the screen is paused, the reload waits for
     * onResume through mRenew; while a request is already pending, the notice is dropped.
     * Otherwise the list is reloaded and the overlay shown immediately.
     */
    @Override
    public final void onDataListChanged() {
        if (mIsOnPause) {
            mRenew = true;
        } else if (!mIsListUpdateRequest){
            getMascotList();
            showLoadingScreenIfRequested();
        }
    }

    /*
     * Activityの完全終了時
     */
    @Override
    public final void onDestroy() {
        // Teardown runs in this order: stop the overlay, cancel a pending list request, close the
        // dialogs, and unregister both the MascotData listener and the local receiver. The pending
        // request is cancelled only when the phone-state or phone-number permission is granted.
        dismissLoadingScreen();
        Context applicationContext = mMascotContext;
        boolean hasReadPhoneRn = AppUtils.isGrantedPermissionReadPhoneStateOrNumbers(applicationContext);
        if (hasReadPhoneRn) {
            MascotData.getInstance(mMascotContext).cancelGetContentList(this);
        }
        super.onDestroy();
        if (Integer.parseInt("") == 0) {
            dialogCancel();
        }
        MascotData sMascotData = Integer.parseInt("") != 0 ? null : MascotData.getInstance(mMascotContext);
        if (sMascotData !=null ) {
            sMascotData.unregistDataChangeListener(this);
        }
        if (mSimCardChangedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mSimCardChangedReceiver);
            mSimCardChangedReceiver = null;
        }
    }

    /**
     * MascotList からコンテンツ選択時の処理
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View parentView, int position, long id) {
        // Only rows of mascotList are handled, and only while input is enabled and no load is
        // running. Row types 1 to 4 are characters and choose a dialog from their content state.
        // State 4 gives the resume-or-delete dialog when a resume URL exists and the delete-only
        // dialog otherwise, state 1 gives the update dialog, and any other state gives the setting
        // dialog. Type 7 opens the banner link, and a character still loading is ignored.
        if (parent.getId() == R.id.mascotList) {
            String url = null;
            StringBuilder sb = new StringBuilder();
            int suid = XorStringDecoder.lastIndexOf();
            String suid_argument = XorStringDecoder.lastIndexOf(4, suid * 5 % suid != 0 ? XorStringDecoder.lastIndexOf(74, "") : "");

            MascotLog.debug(sb.append(suid_argument).append(parent.getId()).toString());
            if (mIsButtonClickable) {
                if (mIsLoading) {
                    suid = XorStringDecoder.lastIndexOf();
                    MascotLog.warning(XorStringDecoder.lastIndexOf(6, suid * 4 % suid != 0 ? TimerTextHelper.insert("", 57) : ""));
                } else {
                    Adapter adapter = parent.getAdapter();
                    ListManageData item = (ListManageData)(Integer.parseInt("") != 0 ? null : ((MascotChangeMascotListAdapter) adapter).getItem(position));
                    int listType = item.getType();
                    switch (listType) {
                        case 1 :
                        case 2 :
                        case 3 :
                        case 4 :
                            MascotChangeMascotListData charaData = null;
                            int state = 1;
                            if (Integer.parseInt("") == 0) {
                                charaData = item.getCharaData();
                                state = charaData.getContentState();
                            }
                            if (charaData.isLoading()) {
                                suid = XorStringDecoder.lastIndexOf();
                                MascotLog.warning(XorStringDecoder.lastIndexOf(1431, suid * 5 % suid != 0 ? TimerTextHelper.insert("", 126) : ""));
                            } else {
                                // A state 2 row first loses its new mark and then goes on as an
                                // ordinary row. The local state still holds 2, which is neither 4
                                // nor 1, so the setting dialog opens.
                                if (state == 2) {
                                    clearNewIcon(charaData);
                                }
                                if (state == 4) {
                                    url = charaData.getResumeUrl();
                                    if (url != null && url.length() > 0) {
                                        createResumeOrDeleteDialog(charaData);
                                    } else {
                                        createSuspensionDeleteDialog(charaData);
                                    }
                                } else {
                                    if (state == 1) {
                                        createUpdateDialog(charaData, parentView, item.getType());
                                    } else {
                                        createSettingDialog(charaData, parentView, item.getType());
                                    }
                                }
                            }
                            break;
                        case 7 :
                            if (mLinkUrl != null) {
                                doUrlScheme(mLinkUrl);
                            }
                            break;
                        default :
                            break;
                    }
                }
            }
        }
    }


    /**
     * MascotLIst のコンテンツを長押し削除する
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View parentView,
            int position, long id) {
        int suid;
        // The return value tells the list whether the long press was consumed. Banner rows and
        // loading characters return true with no action. False is returned for non-character rows,
        // disabled input, a running load, asset content, preinstall-updatable content, and content
        // for which isOutPrein is true. Only the remaining rows get the delete dialog, after their
        // new mark is cleared.
        if (parent.getId() == R.id.mascotList) {
            MascotChangeMascotListAdapter adapter =  (MascotChangeMascotListAdapter)(Integer.parseInt("") != 0 ? null : parent.getAdapter());
            if (adapter.isRecommend(position)) {
                suid = XorStringDecoder.lastIndexOf();
                MascotLog.warning(XorStringDecoder.lastIndexOf(27, suid * 4 % suid == 0 ? "" : TimerTextHelper.insert("", 6)));
                return true;
            }
            if (!adapter.isChara(position)) {
                suid = XorStringDecoder.lastIndexOf();
                MascotLog.warning(XorStringDecoder.lastIndexOf(2537, suid * 4 % suid == 0 ? "" : TimerTextHelper.insert("", 29)));
                return false;
            }
            if (!mIsButtonClickable) {
                suid = XorStringDecoder.lastIndexOf();
                MascotLog.warning(XorStringDecoder.lastIndexOf(3, suid * 2 % suid == 0 ? "" : XorStringDecoder.lastIndexOf(102, "")));
                return false;
            }
            if (mIsLoading) {
                suid = XorStringDecoder.lastIndexOf();
                MascotLog.warning(XorStringDecoder.lastIndexOf(539, suid * 2 % suid == 0 ? "" : XorStringDecoder.lastIndexOf(3, "")));
                return false;
            }
            ListManageData item = (ListManageData) adapter.getItem(position);
            MascotChangeMascotListData charaData = null;
            if (Integer.parseInt("") == 0) {
                charaData = item.getCharaData();
            }
            if (charaData.isLoading()) {
                suid = XorStringDecoder.lastIndexOf();
                MascotLog.exit(XorStringDecoder.lastIndexOf(20, suid * 2 % suid == 0 ? "" : TimerTextHelper.insert("", 78)));
                return true;
            }
            if (SDContentData.isAsset(charaData.getFilePath())) {
                suid = XorStringDecoder.lastIndexOf();
                MascotLog.warning(XorStringDecoder.lastIndexOf(5, suid * 4 % suid == 0 ? "" : XorStringDecoder.lastIndexOf(11, "")));
                return false;
            }
            if (MascotDataDb.isUpdatePreInstallContent(charaData.getContentType())) {
                suid = XorStringDecoder.lastIndexOf();
                MascotLog.warning(XorStringDecoder.lastIndexOf(57, suid * 4 % suid == 0 ? "" : XorStringDecoder.lastIndexOf(6, "")));
                return false;
            }
            if (SDContentData.isOutPrein(charaData.getFilePath())) {
                suid = XorStringDecoder.lastIndexOf();
                MascotLog.warning(XorStringDecoder.lastIndexOf(4, suid * 3 % suid == 0 ? "" : TimerTextHelper.insert("", 21)));
                return false;
            }
            if (charaData.getContentState() == 2) {
                clearNewIcon(charaData);
            }
            createDeleteDialog(charaData);
            suid = XorStringDecoder.lastIndexOf();
            MascotLog.warning(XorStringDecoder.lastIndexOf(-64, suid * 3 % suid == 0 ? "" : TimerTextHelper.insert("", 38)));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Result of the request made by getMascotList. On success the pending pre-disable and
     * pre-update notifications are cancelled, MascotData disables what it must and reports whether
     * suspended content exists, and the rows are rebuilt. On failure the rows are emptied and
     * mRenew asks for another try on the next resume. Either way a new adapter is made, with the
     * banner only if it is already showing. Then the overlay goes, the list, listeners and
     * bottom-bar buttons come back, and the suspension notice appears if needed.
     */
    @Override
    public void onListResult(boolean success, ArrayList<MascotDataParam> list) {
        boolean suspendContentExist = false;
        boolean isDisableContent = false;

        mIsListUpdateRequest = false;
        if (success) {
            MascotData sMascotData = null;
            Context applicationContext = mMascotContext;
            if (Integer.parseInt("") == 0) {
                sMascotData = MascotData.getInstance(applicationContext);
                sMascotData.cancelPreDisableNotification();
                sMascotData.cancelPreUpdateNotification();
                mMascotList = null;
            }
            if (sMascotData != null) {
                isDisableContent = sMascotData.instructDisableContent(list);
            }

            mMascotList = createMascotList(list);
            suspendContentExist = isDisableContent;
        } else {
            if (mMascotList != null) {
                mMascotList.clear();
            }
            mRenew = true;
        }

        // Ensures the adapter gets a non-null list when the fetch failed before any list existed.
        if (mMascotList == null) {
            mMascotList = new ArrayList<>(MASCOT_ARRAYLIST_INITSIZE);
        }

        mListAdapter = null;

        if (mShowBanner) {
            mListAdapter = new MascotChangeMascotListAdapter(this, mMascotList, mBanner);
        } else {
            mListAdapter = new MascotChangeMascotListAdapter(this, mMascotList, null);
        }
        dismissLoadingScreen();
        if (Integer.parseInt("") == 0) {
            setListData();
        }
        ListView listView = (ListView)(Integer.parseInt("") != 0 ? null : findViewById(R.id.mascotList));
        if (Integer.parseInt("") == 0) {
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
        }

        // The bottom bar with the website buttons is made visible only when
        // AppUtils.isPreinApplication is true. The click listeners are wired either way.
        if (Integer.parseInt("") == 0) {
            if (AppUtils.isPreinApplication(mMascotContext)) {
                View activityView = findViewById(R.id.mascotChangeBottomBar);
                if (activityView != null) {
                    activityView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (Integer.parseInt("") == 0) {
            View activityView;
            activityView = findViewById(R.id.actionCharaButton);
            if (activityView != null) {
                activityView.setOnClickListener(this);
            }
            activityView = findViewById(R.id.voiceCharaButton);
            if (activityView != null) {
                activityView.setOnClickListener(this);
            }
        }

        if (suspendContentExist) {
            createSuspensionDialog();
        }
    }

    /**
     * シングルトップで呼ばれたときの処理を行う
     */
    @Override
    public void onNewIntent(Intent intent) {
        int suid = TimerTextHelper.insert();
        String text = suid * 2 % suid == 0 ? "" : XorStringDecoder.lastIndexOf( 50, "" );
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -38);
        }
        // On a reused instance, open dialogs close, the close flag is taken from the new intent,
        // the list scrolls back to the top, the provider grants are repeated, and a link-in event
        // is logged. getIntent still returns the first intent because setIntent is not called, and
        // the list is not fetched again here.
        dialogCancel();
        suid = TimerTextHelper.insert();
        String key = TimerTextHelper.insert(suid * 5 % suid == 0 ? "" : XorStringDecoder.lastIndexOf(85, ""), 109 );
        Boolean closeAfterCharaChanged = intent.getBooleanExtra(key, false);
        if (Integer.parseInt("") == 0) {
            mIsCloseAfterCharaChanged = closeAfterCharaChanged;
        }

        // 同じ画面を再度開いたときに更新
        ListView listView = Integer.parseInt("") != 0 ? null : (ListView) findViewById(R.id.mascotList);
        if (listView != null) {
            listInvalidate();
            listView.setSelection(0);
        }

        String aomPackageName = Integer.parseInt("") != 0 ? null : AomService.getAomHomePackageName(getApplicationContext());
        if (AppUtils.isSameSignature(getApplicationContext(), aomPackageName)) {
            grantUriPermission(aomPackageName, MascotCurrentContentProvider.CONTENT_URI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }

        suid = TimerTextHelper.insert();
        String packageName = TimerTextHelper.insert(suid * 4 % suid == 0 ? "" : XorStringDecoder.lastIndexOf(34, ""), 34);
        if (AppUtils.isSameSignature(getApplicationContext(), packageName)) {
            suid = TimerTextHelper.insert();
            grantUriPermission(TimerTextHelper.insert(suid * 2 % suid == 0 ? "" : TimerTextHelper.insert("", 72 ), 4 ),
                    MascotCurrentContentProvider.CONTENT_URI,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            );
        }
        Bundle extras = AnalyticsUtils.getLinkIn(intent);
        if (extras != null) {
            StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.DAPP_LINK_IN, extras);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The action bar's home (up) button leaves through finishTransitionTop from the base
            // class; other items go to the default handling.
            switch (item.getItemId()) {
                case android.R.id.home:
                    finishTransitionTop();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        } catch (ParseException parseException) {
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Integer.parseInt("") == 0) {
            mIsOnPause = true;
        }
        MascotData sMascotData = Integer.parseInt("") != 0 ? null : MascotData.getInstance(mMascotContext);
        // A list request still in flight is cancelled, and when cancelGetContentList returns true,
        // mRenew makes onResume fetch again. The overlay is dismissed together with its request
        // flag, so onResume shows it again only if that new fetch requests it.
        if (sMascotData !=null && sMascotData.cancelGetContentList(this)) {
            mRenew = true;
        }
        dismissLoadingScreen();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the close-after-change flag written by onSaveInstanceState; the key is computed
        // by XorStringDecoder in both places.
        if (savedInstanceState != null) {
            int lastindex = XorStringDecoder.lastIndexOf();
            String key = lastindex * 2 % lastindex == 0 ? "" : XorStringDecoder.lastIndexOf(17, "");
            mIsCloseAfterCharaChanged = savedInstanceState.getBoolean(XorStringDecoder.lastIndexOf(3, key));
        }
    }

    @Override
    public void onResume() {
        // In multi-window, showMultiWindowDialog is shown and the method returns after the super
        // call, which the framework requires. mIsOnPause then stays true, so the deferred refresh
        // happens on the next full resume. Otherwise input is re-enabled. After a pause, the list
        // is fetched again if mRenew is set; if not, pending notifications are cancelled and the
        // loading animations are restarted.
        if (canShowMultiWindowDialog()) {
            if (isMultiWindowOrShowingMultiWindowDialog()) {
                showMultiWindowDialog();

                super.onResume();
                return;
            }
        }
        super.onResume();

        if (Integer.parseInt("") == 0) {
            mIsButtonClickable = true;
        }

        CharaUtils.showCharaDownloadFailedToastIfNeeded(getApplicationContext());


        if (mIsOnPause) {
            mIsOnPause = false;
            if (mRenew) {
                getMascotList();
                mRenew = false;
            } else {
                if (Integer.parseInt("") == 0) {
                    MascotData.getInstance(mMascotContext).cancelPreDisableNotification();
                }
                MascotData.getInstance(mMascotContext).cancelPreUpdateNotification();
                restartLoading();
            }
        }
        // Shows the overlay for a request made by getMascotList in onCreate or by the fetch just
        // above.
        showLoadingScreenIfRequested();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        int lastindex = XorStringDecoder.lastIndexOf();
        String key = XorStringDecoder.lastIndexOf(-52, lastindex * 2 % lastindex == 0 ? "" : TimerTextHelper.insert("", 32));
        // Saves the close-after-change flag, so a recreated activity still finishes without a
        // follow-up screen if it was launched that way.
        outState.putBoolean(key, mIsCloseAfterCharaChanged);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Stops the running check-mark animations of visible rows that are loading, mirroring
        // restartLoading in onResume. Rows beyond the visible children return null from getChildAt
        // and are skipped.
        ListView listView = Integer.parseInt("") != 0 ? null : (ListView) findViewById(R.id.mascotList);
        int i = 0;
        if (listView != null) {
            for (i = 0; i < listView.getCount(); i++) {
                View view = listView.getChildAt(i);
                if (view != null) {
                    int position = listView.getPositionForView(view);
                    if (mListAdapter != null && mListAdapter.isChara(position)) {
                        ListManageData tmpItem = Integer.parseInt("") != 0 ? null : (ListManageData) mListAdapter.getItem(position);
                        MascotChangeMascotListData charaData = null;
                        if (Integer.parseInt("") == 0) {
                            charaData = tmpItem.getCharaData();
                        }
                        if (charaData.isLoading()) {
                            MascotCheckedTextView mascotCheckedTextView = (MascotCheckedTextView) view.findViewById(R.id.checkText);
                            if (mascotCheckedTextView != null) {
                                Drawable drawable = mascotCheckedTextView.getCheckMark();
                                if (drawable != null && drawable instanceof AnimationDrawable) {
                                    AnimationDrawable animations = (AnimationDrawable) drawable;
                                    if (animations.isRunning()) {
                                        animations.stop();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        super.onStop();
    }

    /**
     * Makes the file the current content. Unless the screen was opened to close after the change,
     * it then opens a follow-up screen chosen by list item type: 1 opens the top screen, 2 and 3
     * the mascot room, and 4 the top screen for partnerId, while other types open nothing. The
     * activity finishes in every case. Example: type 4 with partner id p1 opens
     * createLaunchTopUri(this, p1, null, false).
     */
    public void setCharacter(String file, String partnerId, int type) {
        try {
            MascotData.getInstance(mMascotContext).instructChangeCurrentSetting(file);
            if (!mIsCloseAfterCharaChanged) {
                switch (type) {
                    case 1 :
                        doUrlScheme(AppLaunchUriFactory.createLaunchTopUri(this, null, null, false));
                        break;
                    case 2 :
                    case 3 :
                        doUrlScheme(AppLaunchUriFactory.createLaunchMascotRoomUri(this, false));
                        break;
                    case 4 :
                        doUrlScheme(AppLaunchUriFactory.createLaunchTopUri(this, partnerId, null, false));
                        break;
                }
            }
            finish();
        } catch (ParseException parseException) {
        }
    }

    public void setDialogOpenContentFileName(@Nullable String cantentFileName) {
        try {
            mDialogOpenContentFileName = cantentFileName;
        } catch (ParseException parseException) {
        }
    }

    public void setIsButtonClickable(boolean b) {
        try {
            mIsButtonClickable = b;
        } catch (ParseException parseException) {
        }
    }

    /**
     * Attaches the current adapter and refreshes it. It also re-attaches the row click and
     * long-click listeners that deleteListData removed, even when no adapter exists.
     */
    public void setListData() {
        try {
            ListView listView = (ListView) findViewById(R.id.mascotList);
            if (listView != null) {
                if (mListAdapter != null) {
                    listView.setAdapter(mListAdapter);
                    mListAdapter.notifyDataSetChanged();
                }
                listView.setOnItemClickListener(this);
                listView.setOnItemLongClickListener(this);
            }
        } catch (ParseException parseException) {
        }
    }

    /**
     * The given dialog becomes the one that dialogCancel cancels and that the isShowing guard in
     * createSettingDialog checks.
     */
    public void setSettingDialog(@NonNull AlertDialog settingDialog) {
        try {
            mSettingDialog = settingDialog;
        } catch (ParseException parseException) {
        }
    }

    /**
     * Opens a URI with the NEW_TASK and CLEAR_TOP flags and a boolean extra; TimerTextHelper
     * supplies the action and the extra key. After a successful start, a link-out event is logged
     * and input is disabled until onResume. When no activity can handle the intent, the no-browser
     * toast is shown, the error is logged, and input stays enabled.
     */
    private void doUrlScheme(Uri uri) {
        int length = TimerTextHelper.insert();
        String suid = length * 2 % length == 0 ? "" : TimerTextHelper.insert("", 43);
        Intent urlScheme = new Intent(TimerTextHelper.insert( suid, 92 ), uri);
        urlScheme.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        length = TimerTextHelper.insert();
        suid = length * 3 % length == 0 ? "" : TimerTextHelper.insert("", 17);
        urlScheme.putExtra(TimerTextHelper.insert( suid, 361 ), true);
        length = 1;
        try {
            startActivity(urlScheme);
            Bundle extras = AnalyticsUtils.getLinkOut(urlScheme, mMascotContext);
            if (extras != null) {
                StatisticsLog.getInstance(this).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, extras);
            }
            mIsButtonClickable = false;
        } catch (ActivityNotFoundException e) {
            if (Integer.parseInt("") == 0) {
                mNoBrowserToast.show();
                length = TimerTextHelper.insert();
            }
            suid = length * 3 % length == 0 ? "" : XorStringDecoder.lastIndexOf(20, "");
            MascotLog.error( TimerTextHelper.insert( suid, -103 ), e);
        }
    }

    /**
     * Maps a banner pattern to a color resource: 1 is blue, 2 light blue, 3 orange, 4 pink and 5
     * yellow, using the pressed variant when isBunnerPushed is true. Any other pattern returns 0,
     * which setBunnerInfo treats as no custom color. Example: pattern 3 pressed gives
     * mascot_change_recommend_orange_pressd.
     */
    private int getBannerBackgroundColor(int pattern , boolean isBunnerPushed) {
        if (!isBunnerPushed) {
            switch (pattern) {
                case 1:
                    return R.color.mascot_change_recommend_blue_normal;
                case 2:
                    return R.color.mascot_change_recommend_lightblue_normal;
                case 3:
                    return R.color.mascot_change_recommend_orange_normal;
                case 4:
                    return R.color.mascot_change_recommend_pink_normal;
                case 5:
                    return R.color.mascot_change_recommend_yellow_normal;
            }
        } else {
            switch (pattern) {
                case 1:
                    return R.color.mascot_change_recommend_blue_pressd;
                case 2:
                    return R.color.mascot_change_recommend_lightblue_pressd;
                case 3:
                    return R.color.mascot_change_recommend_orange_pressd;
                case 4:
                    return R.color.mascot_change_recommend_pink_pressd;
                case 5:
                    return R.color.mascot_change_recommend_yellow_pressd;
            }
        }
        return 0;
    }

    private static void noOpDeleteDialogBody() {
        return;
    }

    private static void noOpResumeOrDeleteDialogBody() {
        return;
    }

    private static void noOpSettingDialogBody() {
        return;
    }

    private static void noOpSuspensionDeleteDialogBody() {
        return;
    }

    private static void noOpSuspensionDialogBody() {
        return;
    }

    private static void noOpUpdateDialogBody() {
        return;
    }

    private static void noOpUpdateSelectDialogBody() {
        return;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return false;
    }

    /**
     * Returning true makes onResume check the multi-window state on every resume.
     */
    public boolean canShowMultiWindowDialog() {
        return true;
    }
    @Override
    public boolean canBackTransitionTop() {
        return true;
    }

    @Override
    public void onCompleteUpdateContent(String arg1, String arg2) {
    }

    /**
     * Applies a downloaded recommendation image to the banner and makes the banner visible in the
     * list. It touches views, so it has to run on the main thread. A real image (isSubstitute
     * false) is first saved as the thumbnail, which lets the next setBunnerInfo show it without
     * downloading; a substitute image is shown but not saved.
     */
    public class ShowUrlImageRunnable implements Runnable {
        private Bitmap mCharaImage;
        private boolean mIsSubstitute;

        public ShowUrlImageRunnable(Bitmap image, boolean isSubstitute) {
            mCharaImage = image;
            mIsSubstitute = isSubstitute;
        }

        @Override
        public void run() {
            if (!mIsSubstitute) {
                mCharaRecommendInfoManager.saveThumbnail(mCharaImage);
            }
            View root = Integer.parseInt("") != 0 ? null : mBanner;
            ImageView mascotImage = (ImageView)(Integer.parseInt("") != 0 ? null : (root.findViewById(R.id.mascotIcon)));
            if (Integer.parseInt("") == 0) {
                mascotImage.setImageBitmap(mCharaImage);
            }
            if (Integer.parseInt("") == 0) {
                mascotImage.setVisibility(View.VISIBLE);
            }
            mShowBanner = Integer.parseInt("") == 0;
            if (mListAdapter != null) {
                mListAdapter.displayReccomendBanner(mBanner);
            }
        }

    }

    // Called by the extracted dialog listeners (UpdateOptionClickListener, SetCharacterClickListener,
    // ConfirmSuspensionDeleteClickListener).
    /** Starts the update download of the character. */
    final void showUpdate(MascotChangeMascotListData data) {
        updateDownload(data);
    }

    /** Asks whether to use the character (and, with isUpdate, update it afterwards). */
    final void checkDownLoadedVoiceCharacter(MascotChangeMascotListData data, boolean isUpdate, int charaType) {
        // Skips opening when a select dialog is already showing, since createUpdateSelectDialog
        // has no guard of its own.
        if (null == mUpdateSelectDialog || !mUpdateSelectDialog.isShowing()) {
            createUpdateSelectDialog(data, isUpdate, charaType);
        }
    }

    final void showSuspensionDeleteDialog(MascotChangeMascotListData data) {
        // createSuspensionDeleteDialog ignores the call while its dialog is already showing.
        createSuspensionDeleteDialog(data);
    }
}
