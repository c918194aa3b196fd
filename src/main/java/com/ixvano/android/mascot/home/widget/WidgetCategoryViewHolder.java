/*
 * Binds one category row of the widget-add list. onBind looks up the category through
 * MinusOneManager's add-screen index list, shows its name, and rebuilds the row's card container
 * with one sample card per widget whose visible flag is false. Each sample card sends its body
 * taps, add-button taps and long presses to the WidgetTapListener given at construction, and taps
 * are skipped while ClickControlManager is in its deterrence state. mContext is set only in
 * onBind, so card creation, the wallet check and image loading depend on onBind having run first.
 * A SampleImageState, when set, decides whether a card shows the error design instead of its
 * sample image.
 */
package com.ixvano.android.mascot.home.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.ViewHolder;
import com.ixvano.android.mascot.home.data.WidgetCustomizeListInfo;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.ui.card.view.WalletCardView;
import com.ixvano.android.mascot.top.ui.card.view.WidgetSampleCardView;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.ArrayList;
import java.util.List;

/**
 * カスタマイズ可能セクション用ViewHolderクラス.
 */
public class WidgetCategoryViewHolder extends ViewHolder {

    /** デバッグフラグ. */
    private static final boolean DEBUG = false;
    /** ログ用タグ. */
    private static final String CLASS = WidgetCategoryViewHolder.class.getSimpleName();

    /**
     * ウィジットが一つも表示されていないカテゴリを表示しない為の定数.
     */
    private static final int VISIBLE_SAMPLE_CARD_COUNT_DEFAULT = 0;

    /**
     * タップリスナー.
     */
    private MinusOneWidgetAddFragment.WidgetTapListener mWidgetTapListener;
    /**
     * 自身のデータ.
     */
    private WidgetCustomizeListInfo mWidgetCustomizeListInfo;
    /**
     * 表示するカスタマイズ可能ウィジット一覧.
     */
    private List<WidgetCustomizeListInfo> mWidgetCustomizeListInfoList;
    /**
     * レイアウトインフレーター.
     */
    private static LayoutInflater mInflater;
    /**
     * dataをセットするView.
     */
    private View mView;
    /**
     * Context target.
     */
    private Context mContext;
    /**
     * ウィジットカードをまとめたルートView.
     */
    private View mRootCardView;
    /**
     * 親RecyclerViewのアダプター.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * サンプル画像の状態通知I/F を呼び出すクラス.
     */
    private SampleImageState mSampleImageState;

    /**
     * カード操作通知を行うリスナーです.
     */
    private final BaseCardView.CardOperationListener mCardOperationListener = new BaseCardView.CardOperationListener() {

        // The sample cards need a CardOperationListener to work, but every callback here does
        // nothing except onSelectedClip, loadBitmapCache and getContentsCreateSupporter, which
        // return a fixed or cached value.
        @Override
        public void onRecommendAppCardClick(CardInfo cardInfo, int position, OperationLogDefines.RecommendAppTapType tapType) {
            // 処理なし
        }

        @Override
        public void updateClipSuggestiveIndication(String buzzId, String clipType, int position) {
            // 処理なし
        }

        @Override
        public void onContentsClick(String url, CardInfo cardInfo) {
            // 処理なし
        }

        @Override
        public void updateCardFocusRequest(boolean isFocusable) {
            // 処理なし
        }

        @Override
        public void onCardIconClick(String texts, CardInfo cardInfo) {
            // 処理なし
        }

        @Override
        public void onSelectedFeedback(int position, CardInfo cardInfo) {
            // 処理なし
        }

        @Override
        public void showCardMenuPopup(PopupWindow popupWindow, View view, int cardId, int positionTop, int marginArrowBottom) {
            // 処理なし
        }

        @Override
        public void onCarouselScrollStart() {
            // 処理なし
        }

        @Override
        public boolean onSelectedClip(String buzzId) {
            // Returns false for every buzzId.
            return false;
        }

        @Override
        public void onClipCommunicatingError(String buzzId) {
            // 処理なし
        }

        @Override
        public void onClipCommunicatingAuthError(String clipType) {
            // 処理なし
        }

        @Override
        public void onReceivedClipResponse(String buzzId, int response) {
            // 処理なし
        }

        @Override
        public void onAlarmListCardClick(Intent intent, CardInfo cardInfo) {
            // 処理内容なし
        }

        @Override
        public void onOptimizedAlarmCardClick(ArrayList<AlarmData> list, CardInfo cardInfo) {
            // 処理内容なし
        }

        @Override
        public void onFirstAlarmCardClick(Intent intent, CardInfo cardInfo) {
            // 処理内容なし
        }

        // Ignores cacheDirPath, baseHeight and typeString and looks up the bitmap by url alone in
        // the shared ContentImageCache, using mContext, which stays null until onBind has run.
        @Override
        public Bitmap loadBitmapCache(String url, String cacheDirPath, int baseHeight, String typeString) {
            TimerTextHelper.insert("$gcljMye\u007frdVwtp|", 10);
            return ContentImageCache.getInstance().loadBitmap(mContext, url);
        }

        @Override
        public void onTransitionScheduleDetailCardClick(int topDiffDp, int position, int day, CardInfo cardInfo) {
            // 未使用
        }

        @Override
        public void onTransitionDayScheduleCardClick(String date, CardInfo cardInfo) {
            // 未使用
        }

        @Override
        public void onInteractiveCharaImageLoadCompleted(String charaImageUrl) {}

        @Override
        public ContentsCreateSupporter getContentsCreateSupporter() {
            // Returns null, so any card asking this listener for a ContentsCreateSupporter gets
            // none.
            return null;
        }
    };

    /**
     * ウィジット編集ボタンタップ通知を行うリスナークラスです.
     */
    private final BaseCardView.WidgetEditButtonListener mWidgetEditButtonListener = new BaseCardView.WidgetEditButtonListener() {
        // Add-button taps pass the same gate as a tap on the card body: nothing happens while
        // ClickControlManager reports deterrence, and otherwise the click is recorded with
        // notifyClick before the listener is told.
        @Override
        public void onClickWidgetAddButton(String widgetId) {
            XorStringDecoder.lastIndexOf(6, "(hfJfbofYftvwgUqrUmmntr");
            ClickControlManager clickControlManager = ClickControlManager.getInstance();
            if (clickControlManager.isDeterrence()) {
                // クリック抑止状態の場合、処理を行わない
                return;
            }
            clickControlManager.notifyClick();

            // Passes the widget id to the fragment's tap listener. A tap on the card body makes
            // the same call.
            mWidgetTapListener.onTaped(widgetId);
        }

        // Delete taps on a sample card do nothing.
        @Override
        public void onClickWidgetDeleteButton(CardInfo cardInfo) {}
    };

    /**
     * コンストラクタです.
     * @param itemView 表示対象ビュー
     * @param view 表示対象ビュー（ビュー設定時用）
     * @param listener タップリスナー
     */
    public WidgetCategoryViewHolder(RecyclerView itemView, View view
            , MinusOneWidgetAddFragment.WidgetTapListener listener) {
        // The RecyclerView goes to the base class as itemView. Its adapter is read only once,
        // here, so a RecyclerView that has no adapter yet leaves mAdapter null.
        super(itemView, view);
        mAdapter = itemView.getAdapter();
        mWidgetTapListener = listener;
        // mView is the inflated category layout, and addWidgetView looks up widget_root and
        // widget_category_linearlayout inside it.
        mView = view;

    }

    /**
     * サンプルウィジットカードを追加するメソッドです.
     * @param widgetListDataList ウィジットリスト
     */
    private void addWidgetView(List<WidgetCustomizeListInfo.WidgetListData> widgetListDataList) {
        XorStringDecoder.lastIndexOf(5, "+gcl^cokhzYyte");
        // If the layout has no widget_root container, the method returns before it touches
        // mRootCardView or the category's visibility.
        ViewGroup rootView = mView.findViewById(R.id.widget_root);
        if (rootView == null) {
            return;
        }
        mRootCardView = rootView;
        // Holders are recycled, so the old cards must be cleared first. Without this, cards from
        // the previously bound category would stay next to the new ones.
        rootView.removeAllViews();
        int visibleSampleCardView = VISIBLE_SAMPLE_CARD_COUNT_DEFAULT;

        for (WidgetCustomizeListInfo.WidgetListData info : widgetListDataList) {
            // ウォレットカードの場合で、表示不要またはAndroid10未満の端末の場合は追加しない
            final String widgetId = info.getWidgetId();
            // A wallet card is skipped when needShowWalletCard says no or the device is below API
            // level 29. Skipped cards do not count toward the visible total.
            if (WalletCardView.WALLET_CARD_WIDGET_ID.equals(widgetId)
                    && (!WalletCardView.needShowWalletCard(mContext,true)
                    || Build.VERSION.SDK_INT < 29)) {
                continue;
            }

            // isVisibleなウィジットは追加しない
            if (!info.isIsVisible()) {
                // Only entries whose isIsVisible is false get a card. For example, three entries
                // flagged true, false, false give two cards and a count of 2.
                createWidgetSampleCardView(widgetId,rootView,info.getSampleUrl());
                // The count decides whether the whole category row is shown. Zero sets
                // widget_category_linearlayout to GONE, and one or more sets it back to VISIBLE,
                // which a recycled holder needs after it has shown an empty category.
                visibleSampleCardView++;
            }
        }

        // サンプルカードが一枚もない場合、表示を消す
        if(visibleSampleCardView == 0)
        {
            ((LinearLayout)mView.findViewById(R.id.widget_category_linearlayout)).setVisibility(View.GONE);
        }
        else
        {
            ((LinearLayout)mView.findViewById(R.id.widget_category_linearlayout)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * WidgetSampleCardViewを生成するメソッドです.
     *
     * @param widgetId ウィジットID
     * @param rootView ルートビュー
     * @param sampleUrl サンプル画像のURL
     * @return 作成したView
     */
    @NonNull
    private WidgetSampleCardView createWidgetSampleCardView(String widgetId, ViewGroup rootView, String sampleUrl) {
        TimerTextHelper.insert("'iyilzjGxvtqaEvuiv~_|l{Vhgt", 137);
        WidgetSampleCardView view = new WidgetSampleCardView(mContext, false);
        boolean isSampleImageFailed = false;
        // The error design is used only when a SampleImageState has been set and it reports this
        // widget's download as failed. With no state set, every card takes the normal image path.
        if (mSampleImageState != null && mSampleImageState.isSampleImageDownloadFailed(widgetId)) {
            // ダウンロード失敗済の場合のみ失敗エラーデザインで表示
            view.setError();
            isSampleImageFailed = true;
        }
        view.loadLayoutMinusOne();
        view.setIsMinusOneView(true);
        view.setIsConfidential(false);
        view.setWidgetEditButtonListener(mWidgetEditButtonListener);
        view.setHeaderAreaForMinusOneAddWidget(widgetId);
        view.setLinkAreaVisibility(View.GONE);
        view.setContentsBottomVisibility(View.GONE);
        // applyInfo receives placeholder card data built from the widget id alone, always at
        // position 0.
        view.applyInfo(CardUtil.createSampleWidgetCardInfo(widgetId),0);
        view.setRootView(rootView);
        view.setCardOperationListener(mCardOperationListener);
        // A body tap uses the same deterrence gate and listener call as the add button, with
        // widgetId captured from the enclosing method.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickControlManager clickControlManager = ClickControlManager.getInstance();
                if (clickControlManager.isDeterrence()) {
                    // クリック抑止状態の場合、処理を行わない
                    return;
                }
                clickControlManager.notifyClick();
                mWidgetTapListener.onTaped(widgetId);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A NullPointerException from onLongTaped, including one from a null
                // mWidgetTapListener, is swallowed so that a long press cannot crash the list.
                try {
                    mWidgetTapListener.onLongTaped(widgetId);
                } catch (NullPointerException ne) {
                    // 例外は無視する
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire when the finger is lifted.
                return true;
            }
        });

        if (isSampleImageFailed) {
            // サンプル画像取得失敗済の場合、アプリアイコンを表示
            view.setDisplayStyle(true);
        } else {
            // If ContentImageCache returns null for sampleUrl, the image view keeps whatever the
            // layout shows by default.
            view.setDisplayStyle(false);

            Bitmap bitmap = ContentImageCache.getInstance().loadBitmap(mContext, sampleUrl);
            if (bitmap != null) {
                ImageView imageView = view.findViewById(R.id.sample_image_view);
                imageView.setImageBitmap(bitmap);
            }
        }

        // Cards fill the container's width and wrap their height. With a margin m from
        // minus_one_card_area_margin_start_end, each card gets m on the left, top and right and
        // none at the bottom; for example, m = 16px leaves 16px between two stacked cards.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        final int cardAreaMargin = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_card_area_margin_start_end);
        params.setMargins(cardAreaMargin, cardAreaMargin, cardAreaMargin, 0);
        rootView.addView(view, params);

        return view;
    }

    /**
     * WidgetCategoryViewHolder 用の View を生成するメソッドです.
     * @param saveParent 親 ViewGroup
     * @param inflater インフレータークラス
     * @return View
     */
    public static View inflateView(ViewGroup saveParent, LayoutInflater inflater) {
        XorStringDecoder.lastIndexOf(3, "-mk`ki}o]ehy");
        // The inflater is kept in a static field that every holder shares, and each call replaces
        // it. With attachToRoot set to false, adding the view to a parent is left to the
        // RecyclerView.
        mInflater = inflater;
        return mInflater.inflate(R.layout.minus_one_widget_category_view, saveParent, false);
    }

    /**
     * ウィジットカードをまとめたルートView取得メソッド
     */
    public View getRootCardView() {
        // Stays null until addWidgetView has found widget_root, which happens during onBind.
        return mRootCardView;
    }

    /**
     * 指定されたカードのインデックス位置にあるデータをこのViewHolderインスタンスにバインドするメソッドです.
     * @param position カードのインデックス位置
     */
    @Override
    public void onBind(int position) {
        TimerTextHelper.insert("+iiJ`do", 5);

        super.onBind(position);
        // The context must be taken from the bound view before addWidgetView runs, because card
        // creation, the wallet check and image loading all read mContext.
        mContext = getView().getContext();
        MinusOneManager minusOneManager = MinusOneManager.getInstance(mContext);
        mWidgetCustomizeListInfoList = minusOneManager.getWidgetCustomizeList();
        List<Integer> showAddFragmentIndexList = minusOneManager.getShowAddFragmentIndexList();
        // position indexes the add-screen index list, not the customize list directly. For
        // example, with showAddFragmentIndexList [2, 5], position 1 binds the category at index 5
        // of getWidgetCustomizeList.
        mWidgetCustomizeListInfo
                = mWidgetCustomizeListInfoList.get(showAddFragmentIndexList.get(position));

        List<WidgetCustomizeListInfo.WidgetListData> dataList = mWidgetCustomizeListInfo.getWidgetInfoList();

        // カテゴリ名の設定
        View view = itemView;
        TextView categoryNameText = (TextView) view.findViewById(R.id.widget_category_name_text);
        categoryNameText.setText(mWidgetCustomizeListInfo.getContentName());

        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The layout params are replaced on every bind, giving full width and wrapped height
        // whatever the parent had set.
        itemView.setLayoutParams(lp);

        // ウィジットカードの追加処理
        addWidgetView(dataList);
    }

    /**
     * SampleImageState を設定するメソッドです.
     * @param sampleImageState サンプル画像の状態通知I/F を呼び出すクラス
     */
    public void setSampleImageState(SampleImageState sampleImageState) {
        // Can be set at any time, and it takes effect the next time cards are created in onBind.
        mSampleImageState = sampleImageState;
    }
}
