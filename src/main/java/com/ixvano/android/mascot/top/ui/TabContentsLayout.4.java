package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfoManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.PreInUpdateCheckService;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.optout.ui.OptOutNotifyDialogFragment;
import com.ixvano.android.mascot.startup.StartupControllerFactory;
import com.ixvano.android.mascot.startup.StartupSequenceChain;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.data.LevelRequestResponse;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TabContentsLayout extends ContentsLayoutBase {
    private LoadingErrorView mLoadingErrorView;
    private Activity mActivity;
    private DrawerLayout mDrawerLayout;

    private OptOutRequestExecutor mOptOutRequestExecutor = null;

    TabContentsFragment mTabContentsFragment;
    Disposable mContentsDisposable;

    private void showOptOutNotifyDialog() {
        try {
            OptOutNotifyDialogFragment.showDialog(getUiBaseActivity());
        } catch (TabContentsLayout$IOException e) {
        }
    }

    final void showLoadingError(final String message) {
        setTabContentsVisibility(false);
        if (!XorStringDecoder.lastIndexOf(4, "").equals(message)) {
            mLoadingErrorView.setVisibility(View.VISIBLE);

            //統計ログ送信
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName(), XorStringDecoder.lastIndexOf(6, ""));
            StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.BURST_TRAFFIC,bundle);
            StatisticsLog.getInstance(getContext()).setIsSendingShowDisplayLog(true);
            StatisticsLog.getInstance(getContext()).setIsTabSendingLastTime(true);
        }
        showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
        mTabContentsFragment.initializeCurrentTabId();
    }

    final void setTabContentsVisibility(final boolean visible) {
        View view = mTabContentsFragment.getView();
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    final void setMenuLockMode(boolean lock) {
        if (lock) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    //Header画像を取得し、設定
    final void setMascotImage() {
        ImageView imageView = getUiBaseActivity().findViewById(R.id.personal_image);
        final MascotDataParam mascotDataParam = new MascotDataCore(mActivity.getApplicationContext())
                                                                        .getPersonalContent();
        if (mascotDataParam != null) {

            MascotDataDbParam param = mascotDataParam.getDbParam();

            if (param != null) {
                imageView.setImageBitmap(param.getHeaderData().getHeaderThumbnailImageFile());
            } else {
                imageView.setImageResource(R.drawable.img_co_g_1);
            }

        } else {
            //DBに登録されていない場合。
            imageView.setImageResource(R.drawable.img_co_g_1);
        }
    }

    final void showLevelUpDialog() {
        try {
            showUiStartupNextDialog(false);
        } catch (TabContentsLayout$IOException ex) {
        }
    }

    final void startDocomoAccountInfo() {
        Intent intent = new Intent(getUiBaseActivity().getApplicationContext(), DAgentConfigActivity.class);
        intent.putExtra(XorStringDecoder.lastIndexOf(2583, ""), 24);
        intent.putExtra(XorStringDecoder.lastIndexOf(3, ""),true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AnimationUtils.setOverrideActivityTransitionParams(intent,
                    R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
        }
        getUiBaseActivity().startActivityForResult(intent, 0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
        }
    }

    private void requestAllTabData(){
        mTabContentsFragment.onStartGetTabList();
        getContentsCreateSupporter().cancel();

        if (null != mContentsDisposable) {
            mContentsDisposable.dispose();
        }

        if ((null != mOptOutRequestExecutor) && !mOptOutRequestExecutor.isRunning()) {
            mOptOutRequestExecutor.request(false);
        }
        Observable tabList = getTabList();
        tabList.subscribeOn(Schedulers.newThread())
                .flatMap(new TabContentsFunction(this, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .doOnTerminate(new TabContentsAction(this, 1))
                .doOnDispose(new TabContentsAction(this, 0))
                .subscribe(new TabListObserver(this));
    }

    private void onReceiveRecommendInformation(CharacterRecommendRequestResponse response) {
        CharaRecommendInfoManager.getInstance(getUiBaseActivity().getApplicationContext())
                .entryRecommendData(response);
    }

    private void setLeftMenuLevel(LevelRequestResponse response) {
        String level = response.getLevel();
        Integer expNext = response.getExpNext();
        Integer exp = response.getExp();
        TextView levelTextView = (TextView) getUiBaseActivity().findViewById(R.id.proficiency_text);
        levelTextView.setText(getResources().getString(R.string.menu_header_proficiency_level, level));

        if (exp == null || expNext == null || exp < 0 || expNext < 0) {
            updateExperienceTextAndProgress(getResources().getString(R.string.menu_header_experience_default_text),
                    0, 0);
        } else if (exp == 0 && expNext == 0) {
            updateExperienceTextAndProgress(getResources().getString(R.string.menu_header_experience_default_text),
                    1, 1);
        } else {
            String experienceText = getResources()
                    .getString(R.string.menu_header_experience_text, exp.toString(), expNext.toString());
            updateExperienceTextAndProgress(experienceText, expNext, exp);
        }

        PreInUpdateCheckService.startUpdateCheckService(mActivity.getApplicationContext(), level);
    }

    final boolean shouldShowServicePromotionDialog(){
        StartupDataStore startupDataStore = new StartupDataStore(getUiBaseActivity().getApplicationContext());
        final StartupSequenceChain sequenceChain =
                StartupControllerFactory.getStartupSequenceChain(startupDataStore.getInt(
                        XorStringDecoder.lastIndexOf(1375, ""), -1));
        if(sequenceChain == null || !sequenceChain.isExecSequence(18)){
            return false;
        }
        final int appCode = startupDataStore.getInt(XorStringDecoder.lastIndexOf(6, ""), -1);
        if(appCode == -1 || appCode != 1){
            return false;
        }

        final int serviceLogin = startupDataStore.getInt(XorStringDecoder.lastIndexOf(4, ""), -1);
        final int serviceNotLogin = startupDataStore.getInt(XorStringDecoder.lastIndexOf(65, ""), -1);
        if(serviceNotLogin == -1 || serviceNotLogin == serviceLogin){
            return false;
        }

        String url = startupDataStore.getString(XorStringDecoder.lastIndexOf(4, ""), null);
        return ContentsUtils.isEnableUrl(url);
    }

    // Static entry points used by the listener classes to reach the private handlers
    public static void dispatchOptOutResult(TabContentsLayout layout, OptOutRequestExecutor.OptOutResultCode code) {
        layout.onOptOutResult(code);
    }

    public static void dispatchGetLevel(TabContentsLayout layout, ObservableEmitter emitter) {
        layout.emitLevel(emitter);
    }

    public static void dispatchGetCharRecommend(TabContentsLayout layout, ObservableEmitter emitter, int offset, int count,
            CharacterRecommendRequestResponse response) {
        layout.emitCharRecommend(emitter, offset, count, response);
    }

    public static void dispatchTabDataRequestEnded(TabContentsLayout layout) {
        layout.onTabDataRequestEnded();
    }

}
