/*
 * Shows the startup consent screen. At creation it picks one of three layouts from an integer mode
 * in the fragment arguments, wires the agreement checkbox and the OK and cancel buttons, builds up
 * to four optional expandable consent sections, and logs the display. In mode 10 the checkbox
 * starts disabled, and the OK and cancel buttons stay hidden until a scroll listener sees the
 * license text reach its end; after that, changeButtonState drives the buttons from the checkbox.
 * Pressing OK makes submit store each section's choice, storing true for sections that were not
 * shown, and record which sections appeared as a bit flag; the flow is then told the result and
 * further taps are blocked. On resume the fragment removes itself when required permissions are
 * missing outside live UX, or when a live UX host asks for removal. The arguments bundle built by
 * newInstance is the state every step reads, and an adapter field is set only when its section is
 * enabled there.
 */
package com.ixvano.android.mascot.startup.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.configs.ViewClickDispatcher;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.startup.LauncherActivity;
import com.ixvano.android.mascot.startup.StartupLiveUxInterface;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;
import com.ixvano.android.mascot.utils.view.LicenseExpandableCheckboxAdapter;
import com.ixvano.android.mascot.utils.view.LicenseExpandableUtils;

/**
 * 同意画面表示単位のフラグメントです。
 * 画面表示要素のアサインと、同意された場合の端末内データ保存を行います。
 */
public class StartupLicenseFragment extends BaseStartupFragment {

    /** Log用クラス名称定義. */
    private static final String CLASS_NAME = "";

    // バンドルキー
    private static final String ARGUMENT_PART_LICENSE_KEY = "";
    private static final String ARGUMENT_MARKET_KEY = "";
    private static final String ARGUMENT_PARTNER_KEY = "";
    private static final String ARGUMENT_HW_VOICE_KEY = "";
    private static final String ARGUMENT_SW_VOICE_KEY = "";
    private static final String ARGUMENT_LOCATION_KEY = "";
    private static final String ARGUMENT_STARTUP_MODE_KEY = "";

    /** バンドルキー値除外. 値として無効値を数値で表します. */
    private static final int BUNDLE_ERROR = -1;

    // 以下のアダプタは、利用可能な状態が決まった後に生成される。
    // ただし、分からない状態が発生しうるので使用時に null チェックすべき
    private LicenseExpandableCheckboxAdapter mLocationAdapter = null;
    /**
     * Each section adapter is non-null only when its enable flag is set; submit reads them for the
     * saved choices, and the market and partner ones also feed the shown-items flag.
     */
    private LicenseExpandableCheckboxAdapter mMarketAdapter = null;
    private LicenseExpandableCheckboxAdapter mPartnerAdapter = null;
    private LicenseExpandableCheckboxAdapter mHwVoiceAdapter = null;
    /**
     * Root view inflated by getLiveuxLayout; changeButtonState and setUnclickableView find their
     * buttons through it, so they only work after onCreateView has run.
     */
    private View mView;

    /**
     * The main agreement checkbox; its checked state decides which of OK and cancel is enabled.
     */
    CheckBox mCheckbox;
    /**
     * Set to true by the mode 10 scroll listener once the license end is visible; nothing resets
     * it, so scrolling back up keeps OK and cancel shown.
     */
    boolean mIsScrolledBottom = false;


    /**
     * Packs the startup mode, the section enable flags, the interactive mode and the agreed data
     * into the arguments that every later method reads back. One extra flag is stored as a fixed
     * true.
     */
    @NonNull
    static public BaseStartupFragment newInstance(int startupMode, boolean enableLocation,
                                           boolean enableMarket, boolean enablePartner, boolean enableHwVoice, int interactiveMode, String agreedData) {
        StartupLicenseFragment ret = new StartupLicenseFragment();
        Bundle args = new Bundle();
        args.putInt(TimerTextHelper.insert("", 108), startupMode);
        args.putBoolean(TimerTextHelper.insert("", 105), enableLocation);
        args.putBoolean(TimerTextHelper.insert("", 109), enableMarket);
        args.putBoolean(TimerTextHelper.insert("", -34), true);
        args.putBoolean(TimerTextHelper.insert("", 931), enablePartner);
        args.putBoolean(TimerTextHelper.insert("", 235), enableHwVoice);
        args.putInt(TimerTextHelper.insert("", 5), interactiveMode);
        args.putString(TimerTextHelper.insert("", 4), agreedData);
        ret.setArguments(args);
        return ret;
    }

    // liveuxバージョンを選択してViewを生成する
    private View getLiveuxLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Mode 11 and mode 10 each get their own live UX layout. Any other value gets the standard
        // layout, including a missing key, which Bundle.getInt reads as 0. The inflated view is
        // also kept in mView.
        Bundle args = getArguments();
        // 引数に応じて生成するlayoutを変える
        switch (args.getInt(XorStringDecoder.lastIndexOf(6, ""))){
            case 11:
                mView =  inflater.inflate(R.layout.startup_fragment_license_lua_5_1a, container, false);
                break;
            case 10:
                mView =  inflater.inflate(R.layout.startup_fragment_license_lua_7_1a, container, false);
                break;
            default:
                mView =  inflater.inflate(R.layout.startup_fragment_license, container, false);
                break;
        }
        return mView;
    }

    /**
     * 画面作成時のイベントです。
     *   画面作成をします。
     *  {@inheritDoc}
     *
     * @param inflater ... Viewを生成するときに使用する呼び出し元の{@link LayoutInflater}のインスタンスです。
     * @param container ... 呼び出し元{@link LayoutInflater}の親となる{@link ViewGroup}のインスタンスです。
     * @param savedInstanceState ... 前回保存したインスタンスを含む バンドル インスタンス
     * @return 生成したビュー
     */
    @SuppressLint("UseSparseArrays")
    @NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base result is not used; this fragment inflates and returns its own view.
        super.onCreateView(inflater, container, savedInstanceState);

        // 画面のレイアウト作成
        mView = getLiveuxLayout(inflater, container);

        // The checkbox listener only re-runs changeButtonState. The call below sets the starting
        // button state from the current check before any click.
        mCheckbox = mView.findViewById(R.id.checkbox_contract);
        mCheckbox.setOnClickListener(new CheckBoxClick(mView));
        changeButtonState(mCheckbox.isChecked());

        // OK goes through CustomClickObserver with result code 1, which saves the choices; cancel
        // uses OneShotClickObserver with result code 2.
        mView.findViewById(R.id.button_ok).setOnClickListener(new CustomClickObserver(1));
        mView.findViewById(R.id.button_cancel).setOnClickListener(new OneShotClickObserver(2));
        // In mode 10 the user must scroll the license to its end before the checkbox can be
        // ticked.
        if (getStartSequenceMode() == 10) {
            mCheckbox.setEnabled(false);
            View scrollContainer = mView.findViewById(R.id.license_scloll_view);
            final ScrollView scrollView = (ScrollView) scrollContainer;
            ViewTreeObserver observer = scrollView.getViewTreeObserver();

            // 最後までスクロールされたらチェックボックスを有効にする
            final ViewTreeObserver.OnScrollChangedListener eventListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Compares the content's bottom edge with the lower edge of the visible area.
                    // For example, content bottom 2000, height 800 and scrollY 1200 give 2000 <=
                    // 2000, so the end counts as reached.
                    int bottom = scrollView.getChildAt(0).getBottom();
                    int height = scrollView.getHeight();
                    if (bottom <= scrollView.getScrollY() + height) {
                        mIsScrolledBottom = true;
                        // Runs after the flag is set, so changeButtonState swaps the show-more
                        // button for OK and cancel and picks their enabled state from the current
                        // check.
                        changeButtonState(mCheckbox.isChecked());
                        mCheckbox.setEnabled(true);
                    }
                }
            };
            observer.addOnScrollChangedListener(eventListener);

            mView.findViewById(R.id.button_show_more).setOnClickListener(new ViewClickDispatcher(scrollView, 8));
        }

        // These helpers fill the terms text and its link sections in the inflated view before the
        // expandable checkboxes are added.
        LicenseExpandableUtils.createExpandableTerms(getContext(), getActivity(), mView);

        LicenseExpandableUtils.createLinkIntroduction(getContext(), getActivity(), mView);

        LicenseExpandableUtils.createLinkChapter2_1(getContext(), getActivity(), mView);
        //　エクスパンダブルリストを作成する
        createExpandableCheckbox(getContext(), getActivity(), mView);

        // 表示契機をログに記録する
        Bundle bundle = new Bundle();
        // The display trigger comes from a switch on the startup mode, so each mode logs its own
        // trigger in both the display event and the agreement event.
        bundle.putString(AnalyticsEnum.Param.DISPLAY_TRIGGER.getName(), getDisplayTrigger());
        StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.DAPP_COMMON_POLICY, bundle);
        StatisticsLog.getInstance(getContext()).logStartUpEvent(getContext(), AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_LICENSE);
        return mView;
    }

    /**
     * A host activity that does not implement StartupLiveUxInterface is treated as not live UX.
     */
    @Override
    public void onResume() {
        super.onResume();

        // ライブ UX かどうかを調べる
        boolean isNotLiveUx;
        FragmentActivity activity = getActivity();
        if (activity instanceof StartupLiveUxInterface) {
            isNotLiveUx = !((StartupLiveUxInterface) activity).isLiveUx();
        } else {
            isNotLiveUx = true;
        }

        if (isNotLiveUx) {
            // Outside live UX, the fragment removes itself when AppUtils reports the required
            // permissions as not granted. On API 31 and later the flow is also told that this
            // fragment did not complete.
            if (!AppUtils.isGrantedRequiredPermissionsWithExactAlarm(getActivity().getApplicationContext())) {
                // 権限チェックでNGの場合は削除する
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().remove(this).commit();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    notifyFragmentIncompleted();
                }
            }
        } else {
            StartupLiveUxInterface slui = (StartupLiveUxInterface) activity;
            // When the live UX guide is finishing on resume, nothing else is done; otherwise the
            // host can still ask for the fragment to be removed.
            if (slui.isFinishLiveUxGuideOnResume()) {
                return;
            }
            if (slui.isRemoveFragmentOnResume()) {
                getFragmentManager().beginTransaction().remove(this).commit();
            }
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // The restored checkbox state can differ from what onCreateView saw, so the buttons are
        // synced again. The null check covers a call made before the checkbox is bound.
        try {
            super.onViewStateRestored(savedInstanceState);

            // ボタンの enable/disable をチェック状態に合わせる
            changeButtonState(mCheckbox != null && mCheckbox.isChecked());
        } catch (ParseException e) {
        }
    }

    /**
     * Keeps the root view, but onClick reads the outer mCheckbox, so each click re-applies
     * changeButtonState with the new checked state.
     */
    public class CheckBoxClick implements View.OnClickListener {
        private View mView;

        /**
         * コンストラクタです。
         *
         * @param view 画面のビュー
         */
        public CheckBoxClick(View view) {
            this.mView = view;
        }

        /**
         * 同意/未同意の時に、ボタンの状態を切り替えます。
         * @param view クリックされたビュー
         */
        @Override
        public void onClick(View view) {
            try {
                // チェック状態に合わせてボタンの状態を切り替える
                changeButtonState(mCheckbox.isChecked());
            } catch (ParseException e) {
            }
        }
    }

    /**
     * Returns -1 when there are no arguments so that callers can skip their work. A bundle without
     * the key yields 0, which falls to the default branch of the mode switches.
     */
    private int getStartSequenceMode() {
        Bundle args = getArguments();
        if (args == null) {
            return -1;
        }
        return args.getInt(TimerTextHelper.insert("", 67));
    }

    /**
     * Maps mode 10, mode 11 and any other value to three different trigger strings for the
     * analytics events.
     */
    private String getDisplayTrigger() {
        Bundle args = getArguments();
        String trigger;
        switch (args.getInt(XorStringDecoder.lastIndexOf(1763, ""))) {
            case 10:
                trigger = XorStringDecoder.lastIndexOf(567, "");
                break;
            case 11:
                trigger = XorStringDecoder.lastIndexOf(196, "");
                break;
            default:
                trigger = XorStringDecoder.lastIndexOf(-45, "");
                break;
        }
        return trigger;
    }

    /**
     * Builds the label for one section from string resources. Two of the branches have two text
     * parts and two have one; each part is followed by the section's mark, and an unmatched key
     * returns null.
     */
    private SpannableStringBuilder createCheckBoxText(String dataKey) {
        String textPart1;
        String textPart2 = null;
        String textMark;

        if (dataKey.equals(XorStringDecoder.lastIndexOf(29, ""))) {
            textPart1 = getString(R.string.startup_license_agreement_location_text1);
            textMark = getString(R.string.startup_license_agreement_location_sub);
            textPart2 = getString(R.string.startup_license_agreement_location_text2);
        } else if (dataKey.equals(XorStringDecoder.lastIndexOf(4, ""))) {
            textPart1 = getString(R.string.startup_license_agreement_market_text1);
            textMark = getString(R.string.startup_license_agreement_market_sub);
            textPart2 = getString(R.string.startup_license_agreement_market_text2);
        } else if (dataKey.equals(XorStringDecoder.lastIndexOf(4, ""))) {
            textPart1 = getString(R.string.startup_license_agreement_partner_text);
            textMark = getString(R.string.startup_license_agreement_partner_sub);
        } else if (dataKey.equals(XorStringDecoder.lastIndexOf(131, ""))) {
            textPart1 = getString(R.string.startup_license_agreement_hw_voice_text);
            textMark = getString(R.string.startup_license_agreement_hw_voice_sub);
        } else {
            return null;
        }

        // With two parts the result is text1 plus mark followed by text2 plus mark, and each pair
        // carries its own spans.
        SpannableStringBuilder ret = combineCheckboxText(textPart1, textMark);
        if (textPart2 != null) {
            ret.append(combineCheckboxText(textPart2, textMark));
        }
        return ret;
    }

    /**
     * Applies one TextAppearanceSpan to the text and a second one to the appended mark, both built
     * from the LicenseCheckboxText style. SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from spreading
     * over text appended later, as createCheckBoxText does.
     */
    private SpannableStringBuilder combineCheckboxText(String text, String mark) {
        TextAppearanceSpan smallSpan = new TextAppearanceSpan(getContext(), R.style.LicenseCheckboxText);
        TextAppearanceSpan normalSpan = new TextAppearanceSpan(getContext(), R.style.LicenseCheckboxText);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // end is the boundary between text and mark. For example, a 5-char text and a 2-char mark
        // give spans over 0–5 and 5–7.
        int end = builder.length();
        builder.setSpan(smallSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(mark);
        builder.setSpan(normalSpan, end, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Modes 10 and 11 share the live UX group layout, and every other mode uses the standard one.
     * Each of the four sections gets an adapter only when its enable flag is set; otherwise its
     * list is hidden.
     */
    private void createExpandableCheckbox(Context context, Activity activity, View customView) {
        // 引数にある設定を反映して、必要な分だけエクスパンダブルチェックボックスを作成する

        Bundle args = getArguments();
        int layoutId;
        int mode;
        // 設定に応じたレイアウトを使う
        mode = args.getInt(XorStringDecoder.lastIndexOf(69, ""));
        switch (mode) {
            case 10:
            case 11:
                layoutId = R.layout.live_ux_license_expandable_group_checkbox;
                break;
            default:
                layoutId = R.layout.license_expandable_group_checkbox;
                break;
        }

        ExpandableListView expandableLocation = customView.findViewById(R.id.license_expandable_location);
        // Besides the title and layouts, the adapter gets a second boolean read from the arguments
        // and the label built by createCheckBoxText.
        if (args.getBoolean(XorStringDecoder.lastIndexOf(26, ""))) {
            mLocationAdapter = new LicenseExpandableCheckboxAdapter(
                    context, activity, getString(R.string.startup_license_agreement_location),
                    R.layout.license_expandable_child_checkbox,
                    layoutId, R.layout.license_expandable_child_acoodion_a, args.getBoolean(XorStringDecoder.lastIndexOf(3, "")), createCheckBoxText(XorStringDecoder.lastIndexOf(1189, "")));
            expandableLocation.setAdapter(mLocationAdapter);
        } else {
            // GONE removes the list from the layout, and mLocationAdapter stays null, which is how
            // submit knows the section was not shown.
            expandableLocation.setVisibility(View.GONE);
        }

        ExpandableListView expandableMarket = customView.findViewById(R.id.license_expandable_market);
        if (args.getBoolean(XorStringDecoder.lastIndexOf(703, ""))) {
            mMarketAdapter = new LicenseExpandableCheckboxAdapter(
                    context, activity, getString(R.string.startup_license_agreement_market),
                    R.layout.license_expandable_child_checkbox,
                    layoutId, R.layout.license_expandable_child_acoodion_a, args.getBoolean(XorStringDecoder.lastIndexOf(33, "")), createCheckBoxText(XorStringDecoder.lastIndexOf(21, "")));
            expandableMarket.setAdapter(mMarketAdapter);
        } else {
            expandableMarket.setVisibility(View.GONE);
        }

        ExpandableListView expandablePartner = customView.findViewById(R.id.license_expandable_partner);
        if (args.getBoolean(XorStringDecoder.lastIndexOf(989, ""))) {
            mPartnerAdapter = new LicenseExpandableCheckboxAdapter(
                    context, activity, getString(R.string.startup_license_agreement_partner),
                    R.layout.license_expandable_child_checkbox,
                    layoutId, R.layout.license_expandable_child_acoodion_a, args.getBoolean(XorStringDecoder.lastIndexOf(3111, "")), createCheckBoxText(XorStringDecoder.lastIndexOf(65, "")));
            expandablePartner.setAdapter(mPartnerAdapter);
        } else {
            expandablePartner.setVisibility(View.GONE);
        }

        ExpandableListView expandableHwVoice = customView.findViewById(R.id.license_expandable_hw_voice);
        if (args.getBoolean(XorStringDecoder.lastIndexOf(3, ""))) {
            mHwVoiceAdapter = new LicenseExpandableCheckboxAdapter(
                    context, activity, getString(R.string.startup_license_agreement_hw_voice),
                    R.layout.license_expandable_child_checkbox,
                    layoutId, R.layout.license_expandable_child_acoodion_a, args.getBoolean(XorStringDecoder.lastIndexOf(176, "")), createCheckBoxText(XorStringDecoder.lastIndexOf(109, "")));
            expandableHwVoice.setAdapter(mHwVoiceAdapter);
        } else {
            expandableHwVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Without arguments this method does nothing. Outside mode 10 only the OK button's enabled
     * state follows the check.
     */
    final void changeButtonState(boolean isEnabled) {
        int startUpMode = getStartSequenceMode();
        if (startUpMode == BUNDLE_ERROR) {
            return;
        }
        Button okButton = mView.findViewById(R.id.button_ok);

        // Mode 10 has two phases. Before the end is reached, only show-more is visible, OK is GONE
        // and cancel is INVISIBLE, so its space stays reserved. Afterwards OK is enabled only when
        // checked and cancel only when unchecked.
        if (startUpMode == 10) {
            Button cancelButton = mView.findViewById(R.id.button_cancel);
            View showMoreButton = mView.findViewById(R.id.button_show_more);
            if (mIsScrolledBottom) {
                // 最後までスクロールされているので、OK と Cancel を表示し、もっと見るボタンを消す
                okButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                showMoreButton.setVisibility(View.GONE);
                // まだチェックされていない時は、OKは無効
                if (isEnabled) {
                    okButton.setEnabled(true);
                    cancelButton.setEnabled(false);
                } else {
                    okButton.setEnabled(false);
                    cancelButton.setEnabled(true);
                }
            } else {
                showMoreButton.setVisibility(View.VISIBLE);
                okButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.INVISIBLE);
            }

        } else {
            if (isEnabled) {
                okButton.setEnabled(true);
            } else {
                // Clearing the pressed state before disabling keeps the button from staying drawn
                // as pressed.
                okButton.setPressed(false);
                okButton.setEnabled(false);
            }
        }

    }

    /**
     * Scrolls through scrollViewToBottom, which moves the scroll view by one page toward the
     * bottom with pageScroll(FOCUS_DOWN).
     */
    public static void scrollToBottom(final ScrollView scroll, final View inner) {
        scrollViewToBottom(scroll, inner);
    }

    public static void scrollViewToBottom(final ScrollView scroll, final View inner) {
        try {
            scroll.pageScroll(View.FOCUS_DOWN);
        } catch (ParseException e) {
        }
    }

    /**
     * Mode 10 maps to cancel mode 4 and mode 11 to 2; any other mode maps to 3, including -1 when
     * there are no arguments.
     */
    @Override
    public int getCancelMode() {
        try {
            switch (getStartSequenceMode()) {
                case 10:
                    return 4;
                case 11:
                    return 2;
                default:
                    return 3;
            }
        } catch (ParseException e) {
            return 0;
        }
    }

    // 同意操作後に画面をタップできないようにする
    private void setUnclickableView() {
        // Making the suppression view clickable lets it take the touch events, which is how the
        // controls beneath stop getting taps.
        mView.findViewById(R.id.licence_agreement_click_suppression).setClickable(true);
    }

    /**
     * The four sections follow one rule. When shown, the adapter's check is stored, or false if
     * the adapter is null; when hidden, true is stored.
     */
    private void submit(@NonNull Context context) {
        // 表示されていない項目は同意した状態として保存する
        DataStore dataStore = new StartupDataStore(context);
        LauncherActivity launcherActivity = new LauncherActivity();

        Bundle fragmentArguments = getArguments();

        if (fragmentArguments.getBoolean(XorStringDecoder.lastIndexOf(55, ""))) {
            boolean checked = mLocationAdapter != null && mLocationAdapter.isChecked();
            dataStore.setBoolean(XorStringDecoder.lastIndexOf(3, ""), checked);
        } else {
            dataStore.setBoolean(XorStringDecoder.lastIndexOf(1505, ""), true);
        }
        if (fragmentArguments.getBoolean(XorStringDecoder.lastIndexOf(185, ""))) {
            boolean checked = mMarketAdapter != null && mMarketAdapter.isChecked();
            dataStore.setBoolean(XorStringDecoder.lastIndexOf(4, ""), checked);
        } else {
            dataStore.setBoolean(XorStringDecoder.lastIndexOf(70, ""), true);
        }
        if (fragmentArguments.getBoolean(XorStringDecoder.lastIndexOf(-121, ""))) {
            boolean checked = mPartnerAdapter != null && mPartnerAdapter.isChecked();
            dataStore.setBoolean(XorStringDecoder.lastIndexOf(507, ""), checked);
        } else {
            dataStore.setBoolean(XorStringDecoder.lastIndexOf(-27, ""), true);
        }
        if (fragmentArguments.getBoolean(XorStringDecoder.lastIndexOf(100, ""))) {
            boolean checked = mHwVoiceAdapter != null && mHwVoiceAdapter.isChecked();
            dataStore.setBoolean(XorStringDecoder.lastIndexOf(18, ""), checked);
            // The hardware voice service is notified when that section was checked, and also when
            // the section was not shown at all.
            if (checked) {
                launcherActivity.notifyHardwareAlwaysVoiceServiceOn();
            }
        } else {
            dataStore.setBoolean(XorStringDecoder.lastIndexOf(3, ""), true);
            launcherActivity.notifyHardwareAlwaysVoiceServiceOn();
        }

        // 表示した項目をビットフラグで保存する
        int flag = 0;
        if (mPartnerAdapter != null) {
            flag = flag | 1;
        }
        if (mMarketAdapter != null) {
            flag = flag | 2;
        }
        dataStore.setInt(XorStringDecoder.lastIndexOf(6, ""), flag);
    }

    /**
     * Each OK click runs its steps in order: save the choices, report the result to the flow,
     * block the screen, then log the agreement and update the diagnosis settings.
     */
    public class CustomClickObserver implements View.OnClickListener {
        private final int mResultCode;

        public CustomClickObserver(int resultCode) {
            mResultCode = resultCode;
        }

        @Override
        public void onClick(View v) {
            ClickControlManager instance = ClickControlManager.getInstance();
            // When the shared ClickControlManager reports deterrence the click is dropped;
            // otherwise notifyClick registers it before any work starts.
            if (instance.isDeterrence()) {
                return;
            }

            instance.notifyClick();

            Context context = StartupLicenseFragment.this.getContext();
            VoiceAgentConfig.getInstance(context).setLotteryAppealPreference(true);

            // The choices are written to the data store before the flow is told the result.
            getOuterFragment().submit(getOuterFragment().getContext());
            Bundle args = StartupLicenseFragment.this.getArguments();
            // The first value passed to notifyFragmentAction is read from the arguments, and the
            // second is the result code given to this observer.
            getOuterFragment().notifyFragmentAction(args.getInt(TimerTextHelper.insert("", 25)), mResultCode);
            getOuterFragment().setUnclickableView();

            // analytics
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEnum.Param.DISPLAY_TRIGGER.getName(), getDisplayTrigger());
            StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.DAPP_COMMON_POLICY_AGREEMENT, bundle);

            LocationUtils.setAgreedPerformanceDiagnosisFlag(getContext());
            if (!LocationUtils.isChangedPerformanceDiagnosisSetting(getContext())) {
                // 端末設定で変更していない場合は、性能診断のデフォルト設定はオンにする。
                VoiceAgentConfig.getInstance(getContext()).setPerformanceDiagnosisSetting(true);
            }
        }

        private StartupLicenseFragment getOuterFragment() {
            return StartupLicenseFragment.this;
        }

    }

	/**
	 * Returns true so the base startup fragment applies its white content crop margin on this
	 * screen.
	 */
	@Override
	public boolean enableContentCropMarginWhite() {
		return true;
	}

}
