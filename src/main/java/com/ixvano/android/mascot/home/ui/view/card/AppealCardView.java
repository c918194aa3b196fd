/*
 * Renders the appeal cards of the home card list. It picks a layout for each card type, then sets
 * the enclosing CardView's color and elevation. For the burst-traffic error type it builds one
 * tappable row for each usable remote-config entry. The host builds the view through
 * loadLayoutMinusOne, which calls initLayout, then binds it with setCardInfo, which stores the
 * root view and applies the background, and with applyInfo, which attaches the card click handler.
 * Background styling uses getTransparentBackground, whose per-type answer chooses between opaque
 * and transparent colors. Taps on burst rows open the entry's link and log an analytics event;
 * taps on the card or its description open the error view's link or go to the card operation
 * listener.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.CustomLoadingErrorView;
import com.ixvano.android.mascot.home.ui.view.MinusOneBaseCardView;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.BurstTrafficData;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.Arrays;

public class AppealCardView extends MinusOneBaseCardView {

    public static final String BURST_TRAFFIC_CARD_TAG = "";
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Stores the given type through setType, so loadLayoutMinusOne, setContentBackGround and
     * getTransparentBackground can branch on it.
     */
    public AppealCardView(Context context, CardUtil.CardType type) {
        super(context);
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 6), 81);
        this.setType(type);
    }

    /**
     * This constructor does not call setType. The type-dependent methods below read getCardType,
     * so the type has to be set by other means before they run.
     */
    public AppealCardView(Context context) {
        super(context);
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0 ? TimerTextHelper.insert("", 118)
                : "", -67);
    }

    /**
     * Builds a rectangle anchored at the origin whose size is the real display size reported by
     * DeviceUtils. For example, a 1080 by 2400 screen gives Rect(0, 0, 1080, 2400).
     */
    public static Rect getMinusOneScreenRect(Context contextInfo) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 855;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 120) : "");
        Point point;
        if (Integer.parseInt("") != 0) {
            point = null;
        } else {
            point = DeviceUtils.getRealDisplaySize(contextInfo);
        }
        return new Rect(0, 0, point.x, point.y);
    }

    @Override
    public void loadLayoutMinusOne() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 132;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(88, ""));
        BaseCardView cardView;
        if (Integer.parseInt("") != 0) {
            cardView = null;
        } else {
            cardView = this;
        }
        // Each card type maps to one layout resource, which is inflated through initLayout. Both
        // system-alert-window types share one layout, and an unlisted type falls to default and
        // inflates nothing.
        switch (cardView.getCardType()) {
            case APPEAL_PERMISSION:
                initLayout(R.layout.minus_one_appeal_card_os_permission);
                break;
            case APPEAL_SYSTEM_ALERT_WINDOW:
            case APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT:
                initLayout(R.layout.minus_one_appeal_system_alert_window);
                break;
            case APPEAL_WIDGET_CUSTOMIZE:
                initLayout(R.layout.minus_one_appeal_customize_screen);
                break;
            case APPEAL_TERMS_DISAGREE:
                initLayout(R.layout.minus_one_appeal_card_terms_unagree);
                break;
            case APPEAL_VERSION_UP:
                initLayout(R.layout.minus_one_appeal_card_version_upgrade);
                break;
            case APPEAL_ROAMING:
                initLayout(R.layout.minus_one_appeal_card_roaming_error);
                break;
            case APPEAL_READ_PHONE_STATE:
                initLayout(R.layout.minus_one_appeal_card_read_phone_state);
                break;
            case APPEAL_NO_TARGET_CARD:
                initLayout(R.layout.minus_one_appeal_card_no_card);
                break;
            case APPEAL_DOCOMO_ID_SETTING:
                initLayout(R.layout.minus_one_appeal_card_docomo_id_setting);
                break;
            case APPEAL_MAINTENANCE:
                initLayout(R.layout.minus_one_card_maintenance);
                break;
            // This layout id makes initLayout take its burst branch, which builds rows from remote
            // config instead of doing plain inflation.
            case APPEAL_GET_CARD_ERROR_BURST:
                initLayout(R.layout.view_loading_error_burst);
                break;
            default:
                break;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the card fills the parent's width and its
        // height fits the content. These params are set after the switch for every type.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

    /**
     * Binding ignores the card info, position and flag. It clears the destroyed flag and stores
     * the adapter's view as the root. The root must be stored before setContentBackGround runs,
     * because that method looks up the CardView inside getRootView().
     */
    @Override
    public void setCardInfo(CardInfo wrapItem, int position, View recyclerViewAdapterBindViewHolderView, boolean isAddPosition) {
        try {
            setIsDestroyed(false);
            setRootView(recyclerViewAdapterBindViewHolderView);
            setContentBackGround();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Decides the CardView's background color and elevation. The defaults are white and the
     * default elevation. The multi-tab and minus-one checks below may replace them with the opaque
     * card color or the transparent color, and may remove the elevation.
     */
    @Override
    public void setContentBackGround() {
        int parseInt = Integer.parseInt("");
        int elevationRes = 1;
        int seed;
        int divisor;
        int key;
        if (parseInt != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 183;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 93));
        int parseInt1 = Integer.parseInt("");
        String text = "";
        Resources resources = null;
        int step;
        String viewText;
        View rootView;
        if (parseInt1 != 0) {
            step = 5;
            viewText = "";
            rootView = null;
        } else {
            rootView = getRootView();
            viewText = "";
            step = 2;
        }
        int resourceStep = 0;
        if (step != 0) {
            // The styled CardView is the content_area_focus child of the stored root, not this
            // view. The lookup result is cast to CardView below, so in any layout bound here that
            // id has to name a CardView.
            rootView = rootView.findViewById(R.id.content_area_focus);
            viewText = "";
            step = 0;
        } else {
            step += 7;
        }
        BaseCardView baseCardView;
        CardView cardView;
        if (Integer.parseInt(viewText) != 0) {
            step += 10;
            baseCardView = null;
            cardView = null;
            text = viewText;
        } else {
            cardView = (CardView) rootView;
            step += 2;
            baseCardView = this;
        }
        if (step != 0) {
            // Resources come from the base context. The chosen color and the elevation dimension
            // are both resolved through them at the end.
            resources = baseCardView.getBaseContext().getResources();
            text = "";
        } else {
            resourceStep = step + 13;
        }
        int colorRes;
        if (Integer.parseInt(text) != 0) {
            resourceStep += 11;
            colorRes = 1;
        } else {
            resourceStep += 10;
            colorRes = R.color.white;
        }
        // resourceStep stays 0 through the branch above and then becomes 10 or 11, so it is never
        // zero here. The default elevation is therefore chosen before the overrides below.
        if (resourceStep != 0) {
            elevationRes = R.dimen.card_view_default_elevation;
        }
        // With multi-tab support for this tab, a -1 from getTransparentBackground keeps the card
        // opaque with card_background_color. Any other answer makes it transparent, and the burst
        // error card also loses its elevation. For example, APPEAL_ROAMING gets -1 and stays
        // opaque, while APPEAL_PERMISSION gets 0 and turns transparent but keeps its shadow.
        if (ContentsUtils.isSupportMutil(getBaseContext(), getTabId())) {
            if (getTransparentBackground(getTabId()) == -1) {
                colorRes = R.color.card_background_color;
            } else {
                if (getCardType() == CardUtil.CardType.APPEAL_GET_CARD_ERROR_BURST) {
                    elevationRes = R.dimen.card_view_no_elevation;
                }
                colorRes = R.color.card_transparent_background_color;
            }
        } else if (isMinusOneView() && getTransparentBackground(getTabId()) != -1) {
            elevationRes = R.dimen.card_view_no_elevation;
            colorRes = R.color.card_transparent_background_color;
        }
        // The chosen color id is resolved without a theme. Color and elevation in pixels are
        // applied to the CardView as the last step.
        int color = resources.getColor(colorRes);
        if (Integer.parseInt("") == 0) {
            cardView.setCardBackgroundColor(color);
        }
        cardView.setCardElevation(resources.getDimensionPixelSize(elevationRes));
    }

    /**
     * Non-burst layouts go to the base class. The burst layout is inflated into this view and
     * filled with one row for each usable remote-config entry.
     */
    @Override
    public View initLayout(int resourceId) {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 25) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 4);
        }
        if (resourceId != R.layout.view_loading_error_burst) {
            return super.initLayout(resourceId);
        }
        Context baseContext = getBaseContext();
        String layoutText;
        int step;
        View rootView;
        if (Integer.parseInt("") != 0) {
            layoutText = "";
            step = 14;
            rootView = null;
        } else {
            // Inflating with this view as root attaches the burst layout directly to the card. The
            // row container therefore has to be looked up inside it.
            rootView = View.inflate(baseContext, resourceId, this);
            layoutText = "";
            step = 3;
        }
        if (step != 0) {
            // Rows are added to this LinearLayout, and it is also the view whose tree scroll
            // changes are watched further down.
            rootView = rootView.findViewById(R.id.view_loading_error_burst_card_space);
            layoutText = "";
            step = 0;
        } else {
            step += 10;
        }
        int listStep;
        LinearLayout rootLayout;
        BaseCardView cardView;
        if (Integer.parseInt(layoutText) != 0) {
            listStep = step + 5;
            rootLayout = null;
            cardView = null;
        } else {
            rootLayout = (LinearLayout) rootView;
            listStep = step + 14;
            cardView = this;
            layoutText = "";
        }
        BurstTrafficData[] burstTrafficList;
        if (listStep != 0) {
            // Entries come from RemoteConfigManager. listStep is 5 or 14 here, never zero, so the
            // fetch runs. The loop reads the array's length directly, so this list must not be
            // null.
            burstTrafficList = RemoteConfigManager.getInstance(cardView.getBaseContext()).getBurstTrafficList();
            layoutText = "";
        } else {
            burstTrafficList = null;
        }
        int cardIndex;
        if (Integer.parseInt(layoutText) != 0) {
            burstTrafficList = null;
            cardIndex = 1;
        } else {
            // cardIndex numbers the rows for their tags and advances only for entries that pass
            // the check below, so skipped entries leave no gaps in the numbering.
            cardIndex = 0;
        }
        int length = burstTrafficList.length;
        for (int index = 0; index < length; index++) {
            BurstTrafficData data = burstTrafficList[index];
            // An entry is used only when its thumbnail URL, title and link are all non-null and
            // non-empty; any other entry is skipped with a debug log. For example, with the
            // entries valid, missing title, valid, two rows are built and they get consecutive
            // indexes.
            if (data != null && data.getThumbnailUrl() != null && data.getTitleText() != null
                    && data.getLinkUrl() != null && !data.getThumbnailUrl().isEmpty() && !data.getTitleText().isEmpty()
                    && !data.getLinkUrl().isEmpty()) {
                Context cardContext = getBaseContext();
                String cardText;
                int cardStep;
                LayoutInflater inflater;
                int cardLayoutId;
                if (Integer.parseInt("") != 0) {
                    cardText = "";
                    cardStep = 4;
                    inflater = null;
                    cardLayoutId = 1;
                } else {
                    inflater = LayoutInflater.from(cardContext);
                    cardText = "";
                    cardLayoutId = R.layout.view_loading_error_burst_card;
                    cardStep = 8;
                }
                View textBtn;
                if (cardStep != 0) {
                    // Inflated with this view as parent but not attached, so the row takes its
                    // layout params from the card and is added to the container explicitly at the
                    // end.
                    textBtn = inflater.inflate(cardLayoutId, this, false);
                    cardText = "";
                    cardStep = 0;
                } else {
                    cardStep += 5;
                    textBtn = null;
                }
                StringBuilder builder;
                if (Integer.parseInt(cardText) != 0) {
                    cardStep += 5;
                    textBtn = null;
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    cardStep += 3;
                }
                int tagSeed;
                int tagFactor;
                int tagDivisor;
                if (cardStep != 0) {
                    tagSeed = TimerTextHelper.insert();
                    tagFactor = 4;
                    tagDivisor = tagSeed;
                } else {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagFactor = 1;
                }
                String tagPrefix;
                if (tagSeed * tagFactor % tagDivisor == 0) {
                    tagPrefix = "";
                } else {
                    tagPrefix = TimerTextHelper.insert("", 93);
                }
                int tagStep;
                if (Integer.parseInt("") != 0) {
                    tagStep = 5;
                } else {
                    tagPrefix = TimerTextHelper.insert(tagPrefix, 8);
                    tagStep = 7;
                }
                if (tagStep != 0) {
                    builder.append(tagPrefix);
                    builder.append(cardIndex);
                }
                // The tag is a helper-produced prefix followed by the current row index.
                textBtn.setTag(builder.toString());
                cardIndex++;
                int actionSeed;
                // The intent carries the entry's link URL as its data Uri and uses an action
                // produced by the helper.
                Intent intent = new Intent(TimerTextHelper.insert((actionSeed = TimerTextHelper.insert()) * 4 % actionSeed
                        != 0 ? XorStringDecoder.lastIndexOf(14, "")
                        : "", 21), Uri.parse(data.getLinkUrl()));
                int parseInt = Integer.parseInt("");
                int imageStep = 6;
                int flagStep;
                if (parseInt != 0) {
                    flagStep = 6;
                } else {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is required because
                    // initLayoutClick starts the activity from the base context rather than from
                    // an Activity.
                    intent = intent.addFlags(268435456);
                    flagStep = 11;
                }
                int categorySeed;
                int categoryDivisor;
                int categoryFactor;
                if (flagStep != 0) {
                    categorySeed = TimerTextHelper.insert();
                    categoryDivisor = categorySeed;
                    categoryFactor = 5;
                } else {
                    categorySeed = 1;
                    categoryDivisor = 1;
                    categoryFactor = 1;
                }
                String category;
                if (categorySeed * categoryFactor % categoryDivisor == 0) {
                    category = "";
                } else {
                    category = TimerTextHelper.insert("", 31);
                }
                if (Integer.parseInt("") == 0) {
                    category = TimerTextHelper.insert(category, 4);
                }
                // addCategory returns the same intent object, so intent2 is the flagged and
                // categorized intent that the click lambda captures.
                Intent intent2 = intent.addCategory(category);
                // The package manager looks for an activity that can handle the intent. A row with
                // no resolvable handler is still shown but gets no click listener, and the whole
                // entry list goes to the debug log.
                ComponentName componentName = intent2.resolveActivity(getBaseContext().getPackageManager());
                if (componentName != null && !componentName.getPackageName().isEmpty()) {
                    // The lambda passes this entry and the clicked view to initLayoutClick, which
                    // needs the entry for its analytics link.
                    textBtn.setOnClickListener(view -> initLayoutClick(intent2, data, view));
                } else {
                    StringBuilder logBuilder = new StringBuilder();
                    int logSeed;
                    int logDivisor;
                    int logFactor;
                    if (Integer.parseInt("") != 0) {
                        logSeed = 1;
                        logDivisor = 1;
                        logFactor = 1;
                    } else {
                        logSeed = TimerTextHelper.insert();
                        logDivisor = logSeed;
                        logFactor = 3;
                    }
                    String logText;
                    if (logSeed * logFactor % logDivisor == 0) {
                        logText = "";
                    } else {
                        logText = XorStringDecoder.lastIndexOf(71, "");
                    }
                    if (Integer.parseInt("") == 0) {
                        logText = TimerTextHelper.insert(logText, 867);
                    }
                    MascotLog.debug(logBuilder.append(logText).append(Arrays.toString(burstTrafficList)).toString());
                }
                // The thumbnail is drawn from a file cached by RemoteConfigManager, and only when
                // the entry reports a successful image fetch. Otherwise the icon keeps its layout
                // default.
                if (data.getIsGetImageSuccess()) {
                    View iconView = textBtn.findViewById(R.id.view_loading_error_burst_icon_card);
                    String imageText;
                    ImageView imageView;
                    View contextView;
                    if (Integer.parseInt("") != 0) {
                        imageText = "";
                        imageView = null;
                        contextView = null;
                    } else {
                        imageView = (ImageView) iconView;
                        imageStep = 13;
                        contextView = this;
                        imageText = "";
                    }
                    RemoteConfigManager manager;
                    View pathView;
                    if (imageStep != 0) {
                        manager = RemoteConfigManager.getInstance(contextView.getContext());
                        pathView = this;
                        imageText = "";
                    } else {
                        manager = null;
                        pathView = null;
                    }
                    Context pathContext;
                    String thumbnailFileName;
                    if (Integer.parseInt(imageText) != 0) {
                        pathContext = null;
                        thumbnailFileName = null;
                    } else {
                        pathContext = pathView.getContext();
                        thumbnailFileName = data.getThumbnailFileName();
                    }
                    // Drawable.createFromPath returns null for a missing or undecodable file, and
                    // setting a null drawable clears the icon.
                    imageView.setImageDrawable(Drawable.createFromPath(manager.getBurstTrafficListFileNamePath(pathContext, thumbnailFileName)));
                }
                ((TextView) textBtn.findViewById(R.id.view_loading_error_burst_text_card)).setText(data.getTitleText());
                // The title is set whether or not an image was loaded, then the row joins the
                // container in list order.
                rootLayout.addView(textBtn);
            } else {
                int invalidSeed = TimerTextHelper.insert();
                MascotLog.debug(TimerTextHelper.insert(invalidSeed * 4 % invalidSeed != 0
                        ? XorStringDecoder.lastIndexOf(88, "")
                        : "", 54));
            }
        }
        LinearLayout cardSpaceLayout = rootLayout;
        // On each scroll change in the container's view tree, the container and context are passed
        // to LoadingErrorBurstView.sendOnScreenBurstTrafficCardLog together with a helper-produced
        // string.
        ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                LinearLayout spaceLayout = cardSpaceLayout;
                int scrollStep;
                Context scrollContext;
                if (Integer.parseInt("") != 0) {
                    scrollStep = 4;
                    scrollContext = null;
                } else {
                    scrollContext = AppealCardView.this.getContext();
                    scrollStep = 15;
                }
                int scrollSeed;
                int scrollFactor;
                int scrollDivisor;
                if (scrollStep != 0) {
                    scrollSeed = TimerTextHelper.insert();
                    scrollFactor = 5;
                    scrollDivisor = scrollSeed;
                } else {
                    scrollSeed = 1;
                    scrollDivisor = 1;
                    scrollFactor = 1;
                }
                LoadingErrorBurstView.sendOnScreenBurstTrafficCardLog(spaceLayout, scrollContext,
                        TimerTextHelper.insert(scrollSeed * scrollFactor % scrollDivisor != 0
                        ? XorStringDecoder.lastIndexOf(93, "") : "", 115));
            }
        };
        int observerStep;
        ViewTreeObserver observer;
        if (Integer.parseInt("") != 0) {
            observerStep = 7;
            observer = null;
        } else {
            // The listener is stored on the card first, and then the stored instance is
            // registered. This way the reference the base class holds is the same one attached to
            // the observer.
            setOnScrollChangedListener(scrollListener);
            observer = rootLayout.getViewTreeObserver();
            observerStep = 3;
        }
        if (observerStep != 0) {
            observer.addOnScrollChangedListener(getOnScrollChangedListener());
        }
        // Once the rows are built, remote config is asked to run its interval sync.
        RemoteConfigManager.getInstance(this.getContext()).executeSyncRemoteConfigInterval();
        // Returns the card itself rather than the inflated layout, because the burst layout was
        // attached to this view.
        return this;
    }

    /** ActionClickListener kind 0: the appeal card's text button. */
    public static void invokeInitLayoutClick(AppealCardView cardView, Intent intent, BurstTrafficData data, View view) {
        cardView.initLayoutClick(intent, data, view);
    }

    /**
     * Handles a burst row tap. Unless ClickControlManager reports deterrence, it launches the
     * prepared intent, then logs BURST_TRAFFIC_TAP with a display-tap value and the tapped link
     * URL. The activity is started before the event is logged, so if startActivity throws, the
     * event is not logged.
     */
    private void initLayoutClick(Intent intent, BurstTrafficData data, View view) {
        if (ClickControlManager.getInstance().isDeterrence()) {
            return;
        }
        super.getBaseContext().startActivity(intent);
        Bundle bundle = new Bundle();
        String name = AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC_TAP.getName();
        int seed = XorStringDecoder.lastIndexOf();
        bundle.putString(name,
                XorStringDecoder.lastIndexOf(69,
                seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 78) : ""));
        int step;
        if (Integer.parseInt("") != 0) {
            step = 6;
        } else {
            bundle.putString(AnalyticsEnum.Param.BURST_TRAFFIC_CONTENTS_URL_TAP.getName(), data.getLinkUrl());
            step = 9;
        }
        (step != 0 ? StatisticsLog.getInstance(this.getContext()) : null)
                .logEvent(AnalyticsEnum.Event.BURST_TRAFFIC_TAP, bundle);
    }

    /**
     * For the burst error card, a CustomLoadingErrorView whose error type is not -1 handles the
     * click. Its link opens in the browser when it is non-empty, and the card listener is not
     * called. In every other case, including a null card, the click goes to onContentsClick with
     * no contents item.
     */
    private void applyInfoClick(CardInfo card, View view) {
        if (card != null && card.getType() == CardUtil.CardType.APPEAL_GET_CARD_ERROR_BURST) {
            CustomLoadingErrorView customLoadingErrorView = (CustomLoadingErrorView) this.findViewById(R.id.view_custom_loading_error_view);
            if (customLoadingErrorView != null && customLoadingErrorView.getErrorType() != -1) {
                String linkUrl = customLoadingErrorView.getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    CooperationUtil.launchBrowser(this.getBaseContext(), linkUrl);
                }
                return;
            }
        }
        // This is also reached when the error view is absent or reports -1. The listener was
        // non-null when applyInfo attached this click handler.
        this.getCardOperationListener().onContentsClick(null, card);
    }

    /**
     * Nothing is loaded from the card info here, and the method returns true for any input.
     */
    @Override
    public boolean loadLayout(CardInfo cardInfo, int i, View view) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 59)
                : "", 6);
        return true;
    }

    /**
     * Attaches the card click handler. Without a card operation listener it returns false and
     * attaches nothing. For the burst error type the handler goes on the description view instead
     * of the whole card.
     */
    @Override
    public boolean applyInfo(CardInfo info, int position) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 525;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(20, ""));
        View target = this;
        if (this.getCardOperationListener() == null) {
            return false;
        }
        if (!(info == null || info.getType() != CardUtil.CardType.APPEAL_GET_CARD_ERROR_BURST)) {
            target = this.findViewById(R.id.view_loading_error_burst_description_card);
        }
        // The lambda captures info, so later taps use the card info given in this bind.
        target.setOnClickListener(view -> applyInfoClick(info, view));
        return true;
    }

    /**
     * Returns 0 for the permission, both system-alert-window, widget-customize and burst error
     * types, and -1 for every other type. step is 15 or 6 and never zero, so result is -1.
     * setContentBackGround treats -1 as opaque and any other value as transparent.
     */
    @Override
    public int getTransparentBackground(String tabId) {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(49, "");
        int step;
        if (Integer.parseInt("") != 0) {
            step = 15;
        } else {
            TimerTextHelper.insert(text, 3);
            step = 6;
        }
        int result = step != 0 ? -1 : 1;
        CardUtil.CardType cardType = this.getCardType();
        if (cardType == CardUtil.CardType.APPEAL_PERMISSION || cardType == CardUtil.CardType.APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT || cardType == CardUtil.CardType.APPEAL_SYSTEM_ALERT_WINDOW || cardType == CardUtil.CardType.APPEAL_WIDGET_CUSTOMIZE || cardType == CardUtil.CardType.APPEAL_GET_CARD_ERROR_BURST) {
            return 0;
        }
        return result;
    }

    /** Click bridge of CardClickListener kind 3. */
    public static void invokeApplyInfoClick(AppealCardView view, CardInfo card, View clicked) {
        view.applyInfoClick(card, clicked);
    }
}
