/*
 * Builds an editable, reorderable list of widget cards taken from the card cache, with a fixed
 * blank card kept at position 0, and lets the user add, delete and drag cards. When the view is
 * created it starts an App036 GET; a successful response builds the manager's widget customize
 * list and starts sample image downloads, and the result status is stored and forwarded to the add
 * fragment when one exists. The complete button posts an App037 request built from the current
 * card order, the hidden widgets and an optional wallet entry; on success the main fragment is
 * flagged for reload and the back stack is popped. A one-time operation guide slides in and fades
 * out on the first drag, and SharedPreferences records that it has been shown.
 */
package com.ixvano.android.mascot.home.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.home.MinusOneActivity;
import com.ixvano.android.mascot.home.controller.MinusOneController;
import com.ixvano.android.mascot.home.data.WidgetCustomizeListInfo;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.home.manager.StatusBarManager;
import com.ixvano.android.mascot.home.ui.MinusOneAdapter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.ui.card.view.WalletCardView;
import com.ixvano.android.mascot.utils.network.MultipleImageGetter;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The activity calls onBackPress and the touch hooks through MinusOneWidgetFragmentInterface, so
 * back and touch handling for this screen runs here.
 */
public class MinusOneWidgetCustomizeFragment extends Fragment implements MinusOneActivity.MinusOneWidgetFragmentInterface {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    private static final String PARAM_PROCESS_FLAG_APP_036 = "";
    private static final String PARAM_PROCESS_FLAG_APP_037 = "";

    public static final int HTTP_STATUS_CODE_400 = 400;
    public static final int HTTP_STATUS_CODE_499 = 499;

    public static final String FRAGMENT_TAG = "";

    private static final float ANIMATION_HEIGHT = 10f;

    /**
     * Also used as the delay before the guide slides up and as the fade-out length.
     */
    private static final int SCREEN_TRANSLATION_DURATION = 500;   // 画面遷移アニメーションの時間(ms)

    private static final String KEY_OPERATION_GUIDE = "";

    private static final String OPERATION_GUIDE_PREFERENCES = "";

    /**
     * getMovementFlags, canDropOver and createWidgetCardList all read this index, so changing it
     * moves the card that can be neither dragged nor dropped on.
     */
    private static final int WIDGET_CUSTOMIZE_BLANK_CARD_POSITION = 0;    //空カードの表示位置 現在の仕様は先頭

    private Observer<MultipleImageGetter.ImageInfo> mImageObserver;

    /**
     * Image state for App035 taken from the manager in settingImageState and handed to the adapter
     * in onCreateView; createObserverForApp035 updates it as images arrive.
     */
    private SampleImageState mSampleImageState035;
    private HashMap<String, String> mUrlMap;

    private ImageView mOperationGuideView;

    /**
     * Image state for App036, created anew by each requestSampleImage call and shared with any add
     * fragment so both screens see the same download progress.
     */
    SampleImageState mSampleImageState036;

    /**
     * Cards shown in the list, with the blank card first; delete reads card types from it by
     * adapter position, and createRequestJsonForApp037 reads its order to build the request.
     */
    private List<CardInfo> mWidgetCardList;

    /**
     * Set while an App036 sample image download is running and cleared on complete or error, so
     * transitionAddFragment attaches a new add fragment's observer only to a live download.
     */
    private MultipleImageGetter mMultipleImageGetter;

    Context mContext;

    MinusOneManager mMinusOneManager;

    private ProgressBar mProgressBar;

    /**
     * While true, onDispatchTouchEvent sends every touch straight to the RecyclerView; the drag
     * callback clears it when the drag state returns to idle.
     */
    private boolean mDraggingAddWidget = false;

    /**
     * Holds x at index 0 and y at index 1 of the last touch that onDispatchTouchEvent did not
     * forward.
     */
    private final float[] mLastTouchPosition = new float[2];

    /**
     * Last App036 result; each new add fragment is built with it so it can show the current state
     * at once.
     */
    private MinusOneWidgetAddFragment.App036Status mCommunicationStatus = MinusOneWidgetAddFragment.App036Status.APP_036_UNACQUIRED;

    private MinusOneWidgetAddFragment.App036CommunicationListener mApp036CommunicationListener;

    private RecyclerView mRecyclerView;

    MinusOneAdapter mAdapter;

    private ViewTreeObserver.OnPreDrawListener mOnPreDrawListener;

    /**
     * Dragging is allowed in all four directions and swiping is disabled, because the swipe flags
     * are 0.
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP |
            ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.getMovementFlags(recyclerView, viewHolder);
            // Returning no flags stops the blank card from being picked up at all.
            if(viewHolder.getAdapterPosition() == WIDGET_CUSTOMIZE_BLANK_CARD_POSITION) {
                //空カードはドラッグ不可
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
            }
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            // Refusing the blank card as a target keeps any dragged card from being swapped into
            // position 0.
            super.canDropOver(recyclerView, current, target);
            //空カードにはドロップ不可
            return target.getAdapterPosition() != WIDGET_CUSTOMIZE_BLANK_CARD_POSITION;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Each step of a drag swaps the two adjacent positions in the adapter; returning true
            // tells ItemTouchHelper that the move was applied.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            mAdapter.swapCard(fromPosition, toPosition);

            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // The idle state ends a drag. On the first drag, if the guide has not been recorded as
            // shown, the guide view exists and the list has at least 3 items (the blank card plus
            // two cards), the guide fades out and is detached from the adapter.
            super.onSelectedChanged(viewHolder, actionState);
            if(actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                mDraggingAddWidget = false;
            }
            if(actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isAnimationOperationGuideDisplayed() && mOperationGuideView != null && mAdapter.getItemCount() >= 3) {
                showAnimationFadeOut(mOperationGuideView);
                mAdapter.setOperationGuideView(null);
            }
        }
    });

    /**
     * Given to the add fragment; a tap there adds the chosen widget to this list.
     */
    private final WidgetAddActionListener mWidgetAddActionListener = new WidgetAddActionListener() {

        @Override
        public void onTaped(String uid) {
            // An empty id is ignored, so no sample card is built without an id.
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            ClickControlManager clickControlManager = ClickControlManager.getInstance();
            // When ClickControlManager reports deterrence the tap is dropped; otherwise the click
            // is recorded before acting, which blocks rapid repeat taps.
            if (clickControlManager.isDeterrence()) {
                return;
            }
            clickControlManager.notifyClick();
            MinusOneManager manager = MinusOneManager.getInstance(mContext);
            if(manager != null) {
                // Marking the widget visible in the manager keeps it out of the hidden entries
                // that createRequestJsonForApp037 appends.
                manager.changeWidgetIsVisible(uid, true);
            }
            // The scroll target is the item count before the add, which is where the new sample
            // card lands at the end.
            mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            mAdapter.addWidget(CardUtil.createSampleWidgetCardInfo(uid));
        }

        @Override
        public void onLongTaped(String widgetId) {
            //DO NOTHING
        }
    };

    private final App036RequestListener mApp036RequestListener = new App036RequestListener() {
        @Override
        public void onReload() {
            // Called by the add fragment to retry the App036 request after a failure.
            communicationStartRequest(TimerTextHelper.decodeText("", 3481));
        }
    };

    private BaseCardView.CardOperationListener mCardOperationListener = new MinusOneWidgetCardOperationListener() {
        @Override
        public void startPause() {
            //DO NOTHING
        }

        @Override
        public void delete(int position) {
            // A wallet card scrolls only when it is the last item, moving to the one before it;
            // for example with 5 items and the wallet at 4 the list scrolls to 3. Any other card
            // scrolls to its own position. The card is removed later, in deleted.
            CardUtil.CardType cardType = mWidgetCardList.get(position).getType();
            if(CardUtil.CardType.WALLET.equals(cardType)) {
                if(position == mAdapter.getItemCount() - 1) {
                    mRecyclerView.smoothScrollToPosition(position - 1);
                }
                return;
            }
            mRecyclerView.smoothScrollToPosition(position);
        }

        @Override
        public void deleted(int position) {
            // Runs after delete, so the adapter drops the card only once the scroll has been
            // requested.
            mAdapter.removeAt(position);
        }
    };

    /**
     * The direction string picks both the request and how a failure is shown. Without a cookie or
     * network, one direction only sets the error status and another shows a dialog and hides the
     * progress bar. Any other direction just returns.
     */
    private void communicationStartRequest(String direction) {
        String userId = new GetAuthentication().getCookie(mContext);
        if(userId == null) {
            if (direction.equals(XorStringDecoder.decode(5, ""))) {
                updateCommunicationStatus(MinusOneWidgetAddFragment.App036Status.APP_036_ERROR);
            } else if (direction.equals(XorStringDecoder.decode(4, ""))) {
                showAuthErrorDialog(getActivity());
                setProgressVisibility(false);
            }
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            if (direction.equals(XorStringDecoder.decode(15, ""))) {
                updateCommunicationStatus(MinusOneWidgetAddFragment.App036Status.APP_036_ERROR);
            } else if (direction.equals(XorStringDecoder.decode(3, ""))) {
                showNetworkErrorDialog(getActivity());
                setProgressVisibility(false);
            }
            return;
        }
        // An unrecognised direction yields null, and nothing is sent. The request runs on a new
        // thread and its results are delivered on the main thread, where the views can be touched.
        Observable<Object> observable = createCommunicationObservable(direction);
        if(observable != null) {
            observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(createCommunicationObserver(direction));
        }
    }

    /**
     * One direction gives a GET typed to App036Response and another gives a POST typed to
     * App037RequestResponse, whose JSON body is sent as UTF-8. Any other direction returns null.
     * Both requests use the stub-environment flag.
     */
    private Observable<Object> createCommunicationObservable(String direction) {
        Observable<Object> observable = null;
        if (direction.equals(XorStringDecoder.decode(22, ""))) {
            observable = RxHttpObservableFactory.createHttpGetObservable(mContext, NetworkConfig.FRONT_URL_MINUS_ONE + XorStringDecoder.decode(55, ""),
                    App036Response.class, NetworkEnvironment.isStubEnvironment());
        } else if (direction.equals(XorStringDecoder.decode(2655, ""))) {
            String json = createRequestJsonForApp037();
            observable = RxHttpObservableFactory.createHttpPostObservable(mContext, NetworkConfig.FRONT_URL_MINUS_ONE + XorStringDecoder.decode(1377, ""),
                    App037RequestResponse.class, json, StandardCharsets.UTF_8, null, NetworkEnvironment.isStubEnvironment());
        }

        return observable;
    }

    private Observer<Object> createCommunicationObserver(String direction) {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failure for the App036 direction only changes the status; any other failure
                // shows the network error dialog, whose OK button pops the back stack.
                if (direction.equals(PARAM_PROCESS_FLAG_APP_036)) {
                    updateCommunicationStatus(MinusOneWidgetAddFragment.App036Status.APP_036_ERROR);
                } else {
                    showNetworkErrorDialog(getActivity());
                    setProgressVisibility(false);
                }
            }

            @Override
            public void onNext(@NonNull Object orgResp) {
                // The response is routed by the simple class name, so renaming a response class
                // would send it silently to the default branch.
                switch (orgResp.getClass().getSimpleName()) {
                    case "App036Response":
                        App036Response response = (App036Response) orgResp;
                        // A response code of 0 counts as success. Sample images are requested and
                        // the manager's customize list is built before the success status is sent
                        // out.
                        if (response.getResponseCode() == 0) {
                            requestSampleImage(response);
                            mMinusOneManager.createWidgetCustomizeList(response);
                            updateCommunicationStatus(MinusOneWidgetAddFragment.App036Status.APP_036_SUCCESS);
                        } else {
                            updateCommunicationStatus(MinusOneWidgetAddFragment.App036Status.APP_036_ERROR);
                        }
                        break;
                    case "App037RequestResponse":
                        // The progress bar is hidden before the code check, so it goes away on
                        // both success and failure.
                        setProgressVisibility(false);
                        if (((App037RequestResponse) orgResp).getResponseCode() != 0) {
                            showNetworkErrorDialog(getActivity());
                            break;
                        }
                        // On success the main fragment is told to reload, and then this screen is
                        // popped off the back stack.
                        mMinusOneManager.getMinusOneFragment().setForceReload(true);
                        FragmentManager manager = getFragmentManager();
                        if(manager != null) {
                            manager.popBackStack();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Builds the App037 body in two parts. Shown cards come first with display orders 1, 2, 3 and
     * so on, skipping the blank card. Hidden widgets follow with the flag false and no order. For
     * example, cards [blank, A, B] and hidden C give A=1, B=2, then C hidden; the wallet entry is
     * added after that.
     */
    private String createRequestJsonForApp037() {
        List<WidgetCustomizeListInfo> list = mMinusOneManager.getWidgetCustomizeList();
        ArrayList<App037RequestResponse.CustomizeData> customizeDataList = new ArrayList<>();
        int order = 1;
        // A LinkedHashSet keeps the first position of each widget id and drops repeats, so a
        // widget shown twice gets a single order.
        LinkedHashSet<String> displayIdSet = new LinkedHashSet<>();
        for(CardInfo info : mWidgetCardList) {
            if(info.getType() != CardUtil.CardType.WIDGET_CUSTOMIZE_BLANK_CARD) {
                displayIdSet.add(info.getWidgetId());
            }
        }
        for(String id : displayIdSet) {
            App037RequestResponse.CustomizeData data = new App037RequestResponse.CustomizeData();
            data.setWidgetId(id);
            data.setDisplayFlag(true);
            data.setDisplayOrder(order);
            ++order;
            customizeDataList.add(data);
        }
        // Every widget the manager marks as not visible is sent with the flag false, so the server
        // also gets the widgets that were removed.
        for(WidgetCustomizeListInfo info : list) {
            for(WidgetCustomizeListInfo.WidgetListData data : info.getWidgetInfoList()) {
                if(!data.isIsVisible()) {
                    App037RequestResponse.CustomizeData def = new App037RequestResponse.CustomizeData();
                    def.setWidgetId(data.getWidgetId());
                    def.setDisplayFlag(false);
                    customizeDataList.add(def);
                }
            }
        }
        return App037RequestResponse.createRequestJson(insertWalletCardInto037Request(customizeDataList));
    }

    final void setProgressVisibility(boolean visible) {
        if(visible) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            mProgressBar.setVisibility(View.GONE);
        }
    }
    
    /**
     * The status is always stored for future add fragments, but it is forwarded only when an add
     * fragment is found by its tag.
     */
    final void updateCommunicationStatus(MinusOneWidgetAddFragment.App036Status status) {
        mCommunicationStatus = status;
        if(getMinusOneWidgetAddFragmentIfGenerated() != null) {
            mApp036CommunicationListener.onCompleteApp036(status);
        }
    }

    public void setApp036CommunicationListener(MinusOneWidgetAddFragment.App036CommunicationListener listener) {
        mApp036CommunicationListener = listener;
    }

    /**
     * The manager is resolved here because this runs from onCreate, before onCreateView sets
     * mContext. A listener is attached only when the App035 state is missing or not finished; if
     * the manager or its getter is null, nothing is attached.
     */
    private void settingImageState(Context context) {
        if(mMinusOneManager == null) {
            mMinusOneManager = MinusOneManager.getInstance(context);
        }
        if (mMinusOneManager == null) return;
        mSampleImageState035 = mMinusOneManager.getSampleImageState();
        if (mSampleImageState035 == null || !mSampleImageState035.isFinished()) {
            MultipleImageGetter getter = mMinusOneManager.getMultipleImageGetter();
            if (getter == null) return;
            getter.listen(createObserverForApp035());
        }
    }

    /**
     * On each image it updates the App035 state and then the matching adapter card. On error,
     * every entry returned by setOnError is pushed to the adapter with a null image. It passes
     * true to updateWidgetCard, where the App036 observer passes false.
     */
    public Observer<MultipleImageGetter.ImageInfo> createObserverForApp035() {
        return new Observer<MultipleImageGetter.ImageInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                for(SampleImageState.SampleImageInfo info : mSampleImageState035.setOnError()) {
                    if (mAdapter != null) mAdapter.updateWidgetCard(mSampleImageState035, true, info.getUrl(), null);
                }
            }

            @Override
            public void onNext(@NonNull MultipleImageGetter.ImageInfo imageInfo) {
                mSampleImageState035.updateState(imageInfo.mUrl, imageInfo.mImage);
                if (mAdapter != null) mAdapter.updateWidgetCard(mSampleImageState035, true, imageInfo.mUrl, imageInfo.mImage);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Both onError and onComplete clear mMultipleImageGetter, so transitionAddFragment stops
     * attaching observers to a download that has ended.
     */
    public Observer<MultipleImageGetter.ImageInfo> createObserverForApp036() {
        return new Observer<MultipleImageGetter.ImageInfo>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mMultipleImageGetter = null;
                for(SampleImageState.SampleImageInfo info : mSampleImageState036.setOnError()) {
                    if (mAdapter != null) mAdapter.updateWidgetCard(mSampleImageState036, false, info.getUrl(), null);
                }
            }

            @Override
            public void onNext(@NonNull MultipleImageGetter.ImageInfo imageInfo) {
                mSampleImageState036.updateState(imageInfo.mUrl, imageInfo.mImage);
                if (mAdapter != null) mAdapter.updateWidgetCard(mSampleImageState036, false, imageInfo.mUrl, imageInfo.mImage);
            }

            @Override
            public void onComplete() {
                mMultipleImageGetter = null;
            }
        };
    }

    /**
     * Every response replaces the App036 image state. Only entries with a non-empty sample URL are
     * kept, each stored with its widget id. When no URL is found, no download starts and
     * mMultipleImageGetter is left unchanged.
     */
    final void requestSampleImage(App036Response response) {
        ArrayList<String> targetUrlList = new ArrayList<>();
        mSampleImageState036 = new SampleImageState();
        if (response.getCustomizeList() != null) {
            for (App036Response.CustomizeList customizeList : response.getCustomizeList()) {
                if (customizeList.getWidgetList() != null) {
                    for (App036Response.CustomizeList.WidgetList widgetList : customizeList.getWidgetList()) {
                        String url = widgetList.getSampleImageUrl();
                        if (!TextUtils.isEmpty(url)) {
                            targetUrlList.add(url);
                            mSampleImageState036.addState(widgetList.getWidgetId(), url);
                        }
                    }
                }
            }
        }

        // responseの結果からサンプル画像を取得する
        if (!targetUrlList.isEmpty()) {
            // The field is set before start so that an add fragment opened during the download can
            // attach to the same getter.
            MultipleImageGetter getter = mMultipleImageGetter = new MultipleImageGetter(mContext);
            getter.start(targetUrlList, createObserverForApp036());
            // An add fragment that is already open gets the new state and its own observer, so it
            // does not keep showing the state from an earlier response.
            MinusOneWidgetAddFragment fragment = getMinusOneWidgetAddFragmentIfGenerated();
            if(fragment != null) {
                fragment.setSampleImageState(mSampleImageState036);
                mMultipleImageGetter.listen(fragment.createObserver());
            }
        }
    }

    /**
     * Keeps only widget-category cards from the card cache. A wallet card is also dropped when it
     * should not be shown, and the manager records this so the App037 request can put the wallet
     * back. The blank card is then placed first; for example [W, wallet, other] with the wallet
     * hidden becomes [blank, W].
     */
    private ArrayList<CardInfo> createWidgetCardList() {
        Context context = mContext;
        // The cast requires the cache to return an ArrayList, and removing through the iterator
        // edits that list in place.
        ArrayList<CardInfo> widgetCardInfoList = (ArrayList<CardInfo>) (MinusOneController.getInstance(context).getCardCache().getCardCacheCopy());
        Iterator<CardInfo> cardInfoItr = widgetCardInfoList.iterator();
        while(cardInfoItr.hasNext()) {
            CardInfo info = cardInfoItr.next();
            if(info.getMinusOneCardCategory() != CardUtil.MinusOneCardCategory.CATEGORY_WIDGET) {
                cardInfoItr.remove();
                continue;
            }
            if(CardUtil.CardType.WALLET.equals(info.getType())) {
                if(!WalletCardView.needShowWalletCard(mContext, false)) {
                    MinusOneManager manager = MinusOneManager.getInstance(mContext);
                    if(manager != null) {
                        manager.setUnsupportedWalletCardIndex();
                    }
                    cardInfoItr.remove();
                }
            }
        }
        widgetCardInfoList.add(WIDGET_CUSTOMIZE_BLANK_CARD_POSITION, createWidgetCustomizeBlankCard());
        return widgetCardInfoList;
    }

    /**
     * The blank card has the blank-card type and the OTHER category, with most other fields null,
     * false or 0.
     */
    private CardInfo createWidgetCustomizeBlankCard() {
        CardUtil.CardType type = CardUtil.CardType.WIDGET_CUSTOMIZE_BLANK_CARD;
        return new CardInfo(null, type, null, null, null, null,
                null, null, null, 0, null, null,
                null, null, null, null, null, null,
                null, false, null, null, null, null,
                null, null, null, null, null, 0,
                null, null, null, null, false,
                null, true, CardUtil.MinusOneCardCategory.CATEGORY_OTHER, null,
                null);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView so that mSampleImageState035 is ready to hand to the
        // adapter.
        settingImageState(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mContext is first set here, and most methods below use it, so they must run only after
        // the view is created.
        mContext = getContext();

        if(mMinusOneManager == null) {
            mMinusOneManager = MinusOneManager.getInstance(mContext);
        }

        View frontLayout = inflater.inflate(R.layout.minus_one_widget_customize_view, container, false);

        // The header grows by the status bar size, and the complete area and add button grow by
        // the navigation bar size. For example, a 56px header with a 24px status bar becomes 80px.
        int statusSpacing = StatusBarManager.getInstance().getStatusBarSize(mContext);
        int navigationSpacing = StatusBarManager.getInstance().getNavigationBarSize(mContext);
        
        View header = frontLayout.findViewById(R.id.header_area);
        ViewGroup.LayoutParams headerParams = header.getLayoutParams();
        headerParams.height = headerParams.height + statusSpacing;
        header.setLayoutParams(headerParams);

        View baseCardText = frontLayout.findViewById(R.id.minus_one_card_edit_header_text_area);
        ViewGroup.MarginLayoutParams baseCardTextParams = (ViewGroup.MarginLayoutParams) baseCardText.getLayoutParams();
        baseCardTextParams.setMargins(baseCardTextParams.leftMargin, baseCardTextParams.topMargin + statusSpacing, baseCardTextParams.rightMargin,
                baseCardTextParams.bottomMargin);
        baseCardText.setLayoutParams(baseCardTextParams);

        View widgetCompleteButtonArea = frontLayout.findViewById(R.id.minus_one_widget_complete_area);
        ViewGroup.LayoutParams widgetCompleteButtonParams = widgetCompleteButtonArea.getLayoutParams();
        widgetCompleteButtonParams.height += navigationSpacing;
        widgetCompleteButtonArea.setLayoutParams(widgetCompleteButtonParams);
        
        View addWidgetButton = frontLayout.findViewById(R.id.minus_one_widget_add_button);
        ViewGroup.MarginLayoutParams addWidgetButtonParams = (ViewGroup.MarginLayoutParams) addWidgetButton.getLayoutParams();
        addWidgetButtonParams.setMargins(addWidgetButtonParams.leftMargin, addWidgetButtonParams.topMargin, addWidgetButtonParams.rightMargin,
                addWidgetButtonParams.bottomMargin + navigationSpacing);
        addWidgetButton.setLayoutParams(addWidgetButtonParams); 

        View widgetCompleteButton = frontLayout.findViewById(R.id.minus_one_widget_complete_button);
        widgetCompleteButton.setOnClickListener(mOnClickEditCompleteButtonListener);

        mProgressBar = frontLayout.findViewById(R.id.progress_bar);
        
        frontLayout.findViewById(R.id.minus_one_widget_add_button).setOnClickListener(view -> handleAddButtonClick(view));

        // Starts the App036 fetch. Results reach the main thread only after this method returns,
        // so the adapter built below is in place when they arrive.
        communicationStartRequest(TimerTextHelper.decodeText("", -96));

        mWidgetCardList = createWidgetCardList();
        mRecyclerView = frontLayout.findViewById(R.id.customize_widget_list);
        mAdapter = new MinusOneAdapter(mContext, mWidgetCardList, false, mCardOperationListener, true);
        mAdapter.setSampleImageStateApp035(mSampleImageState035);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // This must follow setAdapter, because it hands the guide view to mAdapter.
        showOperationGuideAnimation(frontLayout, statusSpacing);

        final Bundle bundle = getArguments();

        // A flag in the arguments opens the add fragment right away, passing it the given screen
        // name.
        if ((bundle != null) && bundle.getBoolean(TimerTextHelper.decodeText("", 1325))) {
            transitionAddFragment(bundle.getString(TimerTextHelper.decodeText("", 2193)));
        }

        return frontLayout;
    }

    /**
     * Opens the App037 save flow when the complete button is tapped.
     */
    private final View.OnClickListener mOnClickEditCompleteButtonListener = view -> startCommunication(view);

    @Override
    public void onBackPress() {
        // Pops this screen off the back stack.
        FragmentManager manager = getFragmentManager();
        if(manager != null) {
            manager.popBackStack();
        }
    }

    private void handleAddButtonClick(View addButton) {
        onAddButtonClick();
    }

    /**
     * OK handler of the network error dialog; it closes this screen.
     */
    private void popBackStackAfterNetworkError(DialogInterface dialogInterface, int which) {
        getFragmentManager().popBackStack();
    }

    /**
     * OK handler of the auth error dialog; it closes this screen.
     */
    private void popBackStackAfterAuthError(DialogInterface dialogInterface, int which) {
        getFragmentManager().popBackStack();
    }

    /**
     * A stored wallet index of -1 means no wallet entry is added. Otherwise the wallet takes order
     * index+1 and every shown entry at or above that order moves up one place; for example, index
     * 1 turns orders 1,2,3 into 1,3,4 with the wallet at 2. Hidden entries are not renumbered, and
     * the wallet entry goes at the end of the list with its order set explicitly.
     */
    private ArrayList<App037RequestResponse.CustomizeData> insertWalletCardInto037Request(ArrayList<App037RequestResponse.CustomizeData> dataList) {
        int walletCardIndex = mMinusOneManager.getUnsupportedWalletCardIndex();
        if(walletCardIndex != -1) {
            App037RequestResponse.CustomizeData data = new App037RequestResponse.CustomizeData();
            data.setWidgetId(WalletCardView.WALLET_CARD_WIDGET_ID);
            data.setDisplayFlag(true);
            data.setDisplayOrder(walletCardIndex + 1);
            for(App037RequestResponse.CustomizeData temp : dataList) {
                if(temp.getDisplayFlag()) {
                    int index = temp.getDisplayOrder();
                    if(index >= walletCardIndex + 1) {
                        index += 1;
                        temp.setDisplayOrder(index);
                    }
                }
            }
            dataList.add(data);
        }
        return dataList;
    }

    /**
     * Runs only until the preference records the guide as shown. The pre-draw listener waits until
     * the list holds at least 3 items, starts the slide-up, and then removes itself so the
     * slide-up starts only once. Returning true lets each frame draw.
     */
    private void showOperationGuideAnimation(View frontLayout, int statusSpacing) {
        if (!isAnimationOperationGuideDisplayed()) {
            View guideView = frontLayout.findViewById(R.id.customize_widget_operation_guide);
            mOperationGuideView = (ImageView) guideView;

            setOperationGuideMarginLayoutParams(mOperationGuideView, statusSpacing);
            mAdapter.setOperationGuideView(mOperationGuideView);

            mOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if(mAdapter.getItemCount() >= 3) {   // カードが二つ以下の場合はアニメーションの表示必要なし
                        showAnimationSlideUp(mOperationGuideView);
                        mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);
                    }
                    return true;
                }
            };
            mRecyclerView.getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);
        }
    }

    /**
     * Adds a hidden widget the same way onTaped does, but without the empty-id check or the click
     * throttle.
     */
    public void tapInvisibleWidget(String widgetId) {
        MinusOneManager.getInstance(getContext()).changeWidgetIsVisible(widgetId, true);
        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
        mAdapter.addWidget(CardUtil.createSampleWidgetCardInfo(widgetId));
    }

    /**
     * Returns false when the preference has never been written, so the guide shows on first use.
     */
    private boolean isAnimationOperationGuideDisplayed() {
        SharedPreferences preferences = mContext.getSharedPreferences(XorStringDecoder.decode(-73, ""), Context.MODE_PRIVATE);
        return preferences.getBoolean(XorStringDecoder.decode(-24, ""), false);
    }

    /**
     * apply saves in the background; fadeOut calls this when the guide finishes fading.
     */
    private void putAnimationOperationGuideDisplayed() {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(XorStringDecoder.decode(114, ""), Context.MODE_PRIVATE).edit();
        editor.putBoolean(XorStringDecoder.decode(-11, ""), true);
        editor.apply();
    }

    private void showAnimationSlideUp(View view) {
        if(view != null) {
                // The slide-up starts 500 ms later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(() -> slideUp(view), SCREEN_TRANSLATION_DURATION);
        }
    }

    private void showAnimationFadeOut(View view) {
        if(view != null) {
            fadeOut(view);
        }
    }

    /**
     * Adds the status bar size to the guide's top margin, so it lines up with the header that grew
     * by the same amount.
     */
    private void setOperationGuideMarginLayoutParams(View view, int statusSpacing) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin + statusSpacing, params.rightMargin, params.bottomMargin);
    }

    /**
     * Applies the same click throttle as the other buttons before opening the add fragment.
     */
    public void onAddButtonClick() {
        ClickControlManager clickControlManager = ClickControlManager.getInstance();
        if (clickControlManager.isDeterrence()) {
            return;
        }
        clickControlManager.notifyClick();
        transitionAddFragment(null);
    }

    /**
     * The new add fragment gets the current status, both listeners and the App036 image state. If
     * a download is running, it also gets an observer on it. It is added over main_container with
     * a tag and pushed onto the back stack, so back returns here.
     */
    private void transitionAddFragment(String screenName) {
        MinusOneWidgetAddFragment fragment = new MinusOneWidgetAddFragment(mCommunicationStatus);
        fragment.setWidgetAddActionListener(mWidgetAddActionListener);
        fragment.setApp036RequestListener(mApp036RequestListener);
        fragment.setSampleImageState(mSampleImageState036);
        if(mMultipleImageGetter != null) {
            mMultipleImageGetter.listen(fragment.createObserver());
        }

        if (screenName != null) {
            Bundle bundle = new Bundle();
            bundle.putString(TimerTextHelper.decodeText("", 71), screenName);
            fragment.setArguments(bundle);
        }
        FragmentManager manager = getFragmentManager();
        if(manager != null) {
            manager.beginTransaction().add(R.id.main_container, fragment, TimerTextHelper.decodeText("", 1159)).addToBackStack(null).commit();
        }
    }

    /**
     * The start offset is density × 10. For example, density 3 gives 30 px, and the view slides up
     * to its resting place over 500 ms, slowing at the end. It is made visible when the animation
     * ends.
     */
    public void slideUp(View view) {
        float screenHeight = mContext.getResources().getDisplayMetrics().density * ANIMATION_HEIGHT;
        Animation animationSlideUp = new TranslateAnimation(0, 0, screenHeight, 0);
        animationSlideUp.setInterpolator(new DecelerateInterpolator());
        animationSlideUp.setDuration(SCREEN_TRANSLATION_DURATION);
        animationSlideUp.setFillAfter(false);
        animationSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSlideUp);
    }

    /**
     * Fades from opaque to clear over 500 ms, and fillAfter keeps it clear until the view is set
     * GONE. The preference is written at the end, so the guide never shows again.
     */
    public void fadeOut(View view) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(SCREEN_TRANSLATION_DURATION);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                putAnimationOperationGuideDisplayed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeOut);
    }

    /**
     * While a widget is being dragged, every event goes to the RecyclerView and is reported as
     * consumed. Other events only record their position and are left to normal dispatch.
     */
    public boolean onDispatchTouchEvent(MotionEvent event) {
        if (mDraggingAddWidget) {
            mRecyclerView.dispatchTouchEvent(event);
            return true;
        }
        mLastTouchPosition[0] = event.getX();
        mLastTouchPosition[1] = event.getY();
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach this point are never consumed.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Finds the add fragment by its tag; returns null when there is no fragment manager or no
     * fragment with that tag.
     */
    private MinusOneWidgetAddFragment getMinusOneWidgetAddFragmentIfGenerated() {
        FragmentManager manager = getFragmentManager();
        if(manager != null) {
            Fragment frg = manager.findFragmentByTag(TimerTextHelper.decodeText("", 3843));
            if(frg != null) {
                return (MinusOneWidgetAddFragment) frg;
            }
        }
        return null;
    }

    /**
     * The dialog cannot be dismissed by cancel, so its OK button, which pops the back stack, is
     * the only way to leave it.
     */
    private void showAuthErrorDialog(Activity activity) {
        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity, R.string.startup_dialog_autherror_title, 
                R.string.startup_dialog_autherror_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.startup_dialog_autherror_positive, (dialog, which) -> popBackStackAfterAuthError(dialog, which));
        builder.show();
    }
    
    /**
     * Same pattern as the auth dialog: it cannot be cancelled, and OK pops the back stack.
     */
    final void showNetworkErrorDialog(Activity activity) {

        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity, R.string.voice_dialog_title_error,
                R.string.startup_dialog_networkerror_message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.voice_dialog_button_ok, (dialog, which) -> popBackStackAfterNetworkError(dialog, which));
        builder.show();
    }

    /**
     * Acts only when the host is a live MinusOneActivity. Below Android 13 the activity's own
     * onBackPressed is called; from Android 13 on, its onBackEvent is called.
     */
    public void onBackPressed() {
        Activity activity = getActivity();
        if(activity != null && activity instanceof MinusOneActivity && !activity.isDestroyed() && !activity.isFinishing()) {
            if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                activity.onBackPressed();
            }
            else {
                MinusOneActivity minusOneActivity = (MinusOneActivity) activity;
                minusOneActivity.onBackEvent();
            }
        }
    }

    /**
     * Throttles repeat taps, shows the progress bar, and then starts the request; the observer or
     * error paths hide the bar again.
     */
    private void startCommunication(View view) {
        ClickControlManager clickControlManager = ClickControlManager.getInstance();
        if (clickControlManager.isDeterrence()) {
            return;
        }
        clickControlManager.notifyClick();

        setProgressVisibility(true);
        communicationStartRequest(TimerTextHelper.decodeText("", 4));
    }

    /**
     * Implemented by the add fragment's host: a tap adds the widget with the given id, and a long
     * tap is not used in this class.
     */
    public interface WidgetAddActionListener {
        void onTaped(String uid);

        void onLongTaped(String uid);
    }

    /**
     * Lets the add fragment ask for another App036 request.
     */
    public interface App036RequestListener {
        void onReload();
    }

    // ---- entry points of MinusOneWidgetCustomizeFragment$5 (the App036/App037 observer)

    static void access$800(MinusOneWidgetCustomizeFragment fragment, App036Response response) {
        // Static forwarder that lets code outside this instance run requestSampleImage on a given
        // fragment.
        fragment.requestSampleImage(response);
    }

    static void access$1000(MinusOneWidgetCustomizeFragment fragment, MinusOneWidgetAddFragment.App036Status status) {
        // Static forwarder to updateCommunicationStatus, so the stored status and the add fragment
        // stay in step.
        fragment.updateCommunicationStatus(status);
    }

    static void access$1100(MinusOneWidgetCustomizeFragment fragment, boolean visible) {
        // Static forwarder to setProgressVisibility.
        fragment.setProgressVisibility(visible);
    }

    static void access$1200(MinusOneWidgetCustomizeFragment fragment, android.app.Activity activity) {
        // Static forwarder to showNetworkErrorDialog; the dialog's OK button pops the back stack.
        fragment.showNetworkErrorDialog(activity);
    }

    // ---- entry points of MinusOneWidgetCustomizeClickListener and MinusOneWidgetCustomizeDialogListener

    static void onAddButtonTapped(MinusOneWidgetCustomizeFragment fragment, View view) {
        // Static forwarder so listener classes can reach the private add-button handler, including
        // its click throttle.
        fragment.handleAddButtonClick(view);
    }

    static void startCommunicationClick(MinusOneWidgetCustomizeFragment fragment, View view) {
        // Static forwarder to the private save handler, which shows progress and sends the
        // request.
        fragment.startCommunication(view);
    }

    static void onAuthErrorConfirmed(MinusOneWidgetCustomizeFragment fragment, DialogInterface dialog, int which) {
        // Static forwarders for the two dialog OK buttons; both pop the back stack.
        fragment.popBackStackAfterAuthError(dialog, which);
    }

    static void onNetworkErrorConfirmed(MinusOneWidgetCustomizeFragment fragment, DialogInterface dialog, int which) {
        fragment.popBackStackAfterNetworkError(dialog, which);
    }
}
