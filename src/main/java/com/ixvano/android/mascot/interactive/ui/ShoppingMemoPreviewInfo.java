/*
 * Builds a shopping memo preview once and caches it. getView inflates a root container and stores
 * it with setPreview. It then adds one row per memo, each followed by a divider line, and finally
 * either removes the trailing divider (no button entity) or appends a button row. The constructor
 * registers the instance as its own PreviewInfo.ClickCallback. Preview taps go to the UI event
 * listener, and button taps pass the chosen button's URL scheme to the preview click listener.
 * View type 10 caps the rows and changes the history rule; fixed view type 9 takes its rows from
 * one memo's description.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonViewEntity;
import com.ixvano.android.mascot.interactive.model.manager.MemoEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;

import java.util.List;
import java.util.Map;

/**
 * 買い物メモのプレビュー表示を管理する。
 */
public class ShoppingMemoPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {
    protected static final String CLASS = "";
    private static final String TAG = "";
    /**
     * Row cap for view type 10: with 8 map entries the loop breaks once memoCount reaches 5, so
     * only 5 rows are built.
     */
    private static final int SEARCH_LIST_MAX = 5;
    private static final boolean UI_LOG = false;

    /**
     * Receives the URL scheme of a tapped button; when null, execButtonClick only logs a warning.
     */
    private PreviewInfo.OnPreviewClickListener mPreviewListener;

    public ShoppingMemoPreviewInfo(PreviewEntity entity, ButtonEntity button, UIViewControl.UIEventListener listener,
                                   PreviewInfo.OnPreviewClickListener previewListener, LayoutInflater inflater, PreviewInfo.StatusCallback statusCallback) {
        super(entity, button, listener, inflater, statusCallback);
        this.setCallback(this);
        mPreviewListener = previewListener;
    }

    /**
     * 区切り線の作成を行う。
     * @param linearLayout　追加対象指定
     */
    private void createLineView(final ViewGroup linearLayout){
        // Inflated unattached and added explicitly; setLastLine records the divider so getView can
        // remove it when there are no buttons.
        View horizontal = mInflater.inflate(R.layout.voice_preview_hr, linearLayout, false);
        linearLayout.addView(horizontal);
        setLastLine(horizontal);
    }

    /**
     * メモ情報作成を行うため、メモViewの作成本体にコントロールを移す
     * @param linearLayout Parentプレビュー
     */
    private void createMemoView(ViewGroup linearLayout){
        // Without an entity no rows are built and the container stays empty.
        if(null == mPreviewEntity){
            return;
        }

        int memoCount = 0;

        // Fixed previews of view type 9 read a single MemoEntity instead of iterating the map.
        if(this.mPreviewEntity.getViewType() == 9 && this.mPreviewEntity.isFixView()){
            // 表示種別9の固定表示では説明文を分割して1件ずつ表示する
            if(null != mPreviewEntity.getPreviewData()){
                MemoEntity memoEntity = (MemoEntity)this.mPreviewEntity.getPreviewData(null);
                if(memoEntity != null){
                    String description = memoEntity.getDescription();
                    if(memoEntity.getDescription() != null){
                        // Each piece produced by the split becomes its own row with its own
                        // divider.
                        for(String str:description.split("")){
                            createMemoViewInner(linearLayout,str);
                        }
                    }
                }
            }
        }else{
            Map<Integer,Object> hashMap = mPreviewEntity.getPreviewData();
            if(null != hashMap){
                //リスト構造,最大数の設定
                int viewType = this.mPreviewEntity.getViewType();
                int maxLoop;
                if (10 == viewType) {
                    maxLoop = SEARCH_LIST_MAX;
                } else {
                    maxLoop = Integer.MAX_VALUE;
                }
                // Rows follow the entry set's iteration order; every value is cast to MemoEntity,
                // so any other type throws ClassCastException.
                for (Map.Entry<Integer, Object> set : mPreviewEntity.getPreviewData().entrySet()) {
                    // Checked before building, so exactly maxLoop rows are created;
                    // Integer.MAX_VALUE leaves other view types effectively unbounded.
                    if (maxLoop <= memoCount) {
                        break;
                    }
                    MemoEntity obj = (MemoEntity) set.getValue();
                    createMemoViewInner(linearLayout, obj.getDescription());
                    memoCount++;
                }
            } else {
                // A null data map only logs an error and leaves the container without rows.
                DcmLog.error(TimerTextHelper.insert("", 153), TimerTextHelper.insert("", 231));
            }
        }
    }
    /**
     * メモ1件分のViewを作成し、区切り線とともに追加する。
     * @param linearLayout 追加対象
     * @param description 表示するメモ本文
     */
    private void createMemoViewInner(final ViewGroup linearLayout,final String description) {
        final int viewType = this.mPreviewEntity.getViewType();
        ViewGroup item = (ViewGroup) mInflater.inflate(R.layout.voice_preview_memo_component, linearLayout, false);
        ((TextView)item.findViewById(R.id.descriptionText)).setText(EmojiUtils.changeEmojiString(description,1));
        // Rows get the preview click listener unless the type is 9 and not fixed; for example,
        // type 9 with isFixView false gets none, while type 10 always gets one.
        if(viewType != 9 || this.mPreviewEntity.isFixView()){
            item.setOnClickListener(getPreviewClickListener());
        }
        linearLayout.addView(item);
        // The row is recorded before its divider is appended, so every row is followed by a line
        // and the last line is always the newest divider.
        setLastComponent(item);
        this.createLineView(linearLayout);
    }

    /* (非 Javadoc)
     * @see com.ixvano.android.mascot.interactive.ui.PreviewInfo#canHoldOnHistory()
     */
    @Override
    public boolean canHoldOnHistory() {

        try {
			// For view type 10 the preview may stay in history only when it has no button entity;
			// other types follow the fixed-preview flag.
			if( null != mPreviewEntity &&
					mPreviewEntity.getViewType() == 10 ){
				return null == this.mButtonEntity;
			} else {
				return this.getIsFixPreview();
			}

		} catch (ShoppingMemoParseException e) {
		}

        // Reached only when ShoppingMemoParseException is caught, so that case reports false.
        return false;//error handling

    }


    /* (非 Javadoc)
     * @see com.ixvano.android.mascot.interactive.ui.PreviewInfo#execButtonClick(android.view.View)
     */
    @Override
    public final void execButtonClick(View v){
        if(null != mPreviewListener && null != mButtonEntity){
            // The tapped view's tag is used as an index into the button view data to pick the
            // entry whose URL scheme is passed on.
            int key = (Integer)v.getTag();
            List list = mButtonEntity.getButtonViewData();
            if (null != list && null != list.get(key)) {
                mPreviewListener.onPreviewClick(((ButtonViewEntity) list.get(key)).getUrlScheme(), -1, false);
            }
        }  else {
			// Logged when either the preview listener or the button entity is null, so a tap is
			// dropped without effect.
			DcmLog.warning(XorStringDecoder.lastIndexOf(1989, ""),
					XorStringDecoder.lastIndexOf(92, ""));
		}

    }

    /* (非 Javadoc)
     * @see com.ixvano.android.mascot.interactive.ui.PreviewInfo#execPreviewClick(android.view.View)
     */
    @Override
    public final void execPreviewClick(View v) {
        if(null != this.mListener && mPreviewEntity != null){
            // Forwards the tap with 0 and the whole preview entity rather than a single memo.
            this.mListener.onPreviewTouched(0, this.mPreviewEntity);
		} else {
			DcmLog.warning(XorStringDecoder.lastIndexOf(5, ""),
					XorStringDecoder.lastIndexOf(4, ""));
		}
    }

    /* (非 Javadoc)
     * @see com.ixvano.android.mascot.interactive.ui.PreviewInfo#getView(android.view.ViewGroup)
     */
    @Override
    public final ViewGroup getView(ViewGroup parent) {
        // A cached container is returned as is, so rows and buttons are built only on the first
        // call.
        ViewGroup cont = this.getPreview();
        if(null != cont){
            return cont;
        }

        cont = inflatePreviewBaseLayout(R.layout.voice_preview_root,parent,false);
        cont.setBackgroundResource(R.drawable.voice_preview_common_background);
        // Cached before filling, so later calls reuse this container instead of inflating a second
        // one.
        this.setPreview(cont);

        //メモの作成生成を行う
        if( mPreviewEntity != null ){
            this.createMemoView(cont);
        }
        //ボタンが設定されていない場合
        if(mButtonEntity == null){
            //最後の区切り線を削除する
            removeLastLine();
            return cont;
        }else{
            //ボタン表示の作成
            LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.voice_preview_common_button_component, cont, false);
            this.setButtonView(linearLayout);
            PreviewInfo.createButtonView(mInflater,linearLayout, mButtonEntity, getButtonClickListener());
            // The button row goes after all memo rows, so the last divider stays between the memos
            // and the buttons.
            cont.addView(linearLayout);
        }

        return cont;
    }
    @Override
    public boolean canMultipleShowOnHistory() {
        // Always true, so this preview may appear more than once in history.
        return true;
    }
    @Override
    public void stop() {
    }
}
