/*
 * Shows input-support suggestions as a preview made of one button per suggestion. The
 * InputSupportEntity comes either straight from the caller or from the first entry of a
 * PreviewEntity's data map. getView inflates the root, registers it with setPreview, and adds a
 * component filled by createInputAssist when data exists. Each button carries its index as a tag,
 * so a click reaching execButtonClick can look up that suggestion's URL scheme and pass it to the
 * OnPreviewClickListener. stop clears the kept button list, and the preview cannot be held in
 * history but may appear there several times.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.InputSupportEntity;
import com.ixvano.android.mascot.interactive.model.manager.InputSupportViewEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 入力支援プレビュー情報.<br>
 */
public class InputAssistPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {
    // Log用定数
    private static final String CLASS = "";
    private static final String TAG = "";
    private static final boolean UI_LOG = false;

    // 変数
    private InputSupportEntity mInputSupportEntity;
    /**
     * Holds the buttons in the order createInputAssist makes them, and stop clears it.
     * getItemViewList returns this same list object.
     */
    private List<View> mItemViewList = new ArrayList<>();
    private OnPreviewClickListener mPreviewListener;

    /**
     * InputAssistPreviewInfoのコンストラクタ（入力支援のみ）.<br>
     *
     * @param rowData          InputSupportEntity
     * @param onPreviewClickListener OnPreviewClickListener
     * @param inflater               Inflater
     * @param statusCallback         StatusCallback（プレビュー情報の表示状態を取得するCallback）
     */
    public InputAssistPreviewInfo(final InputSupportEntity rowData, final OnPreviewClickListener onPreviewClickListener, final LayoutInflater inflater, final StatusCallback statusCallback) {
        // No PreviewEntity is passed to the base class; the input-support data lives only in this
        // subclass.
        super(null, null, null, inflater, statusCallback);
        mInputSupportEntity = rowData;
        // Registers this object as the base class's ClickCallback, so clicks the base class routes
        // arrive at this object's click methods.
        setCallback(this);
        mPreviewListener = onPreviewClickListener;
    }

    /**
     * InputAssistPreviewInfoのコンストラクタ.<br>
     *
     * @param previewEntity          PrviewEntity
     * @param onPreviewClickListener OnPreviewClickListener
     * @param inflater               Inflater
     * @param statusCallback         StatusCallback（プレビュー情報の表示状態を取得するCallback）
     */
    public InputAssistPreviewInfo(final PreviewEntity previewEntity, final OnPreviewClickListener onPreviewClickListener, final LayoutInflater inflater, final StatusCallback statusCallback) {
        super(previewEntity, null, null, inflater, statusCallback);

        // 入力サポートデータを取得
        if (previewEntity != null && previewEntity.getPreviewData() != null) {
            // Only the first key the key set's iteration yields is used. With a null entity, null
            // data or an empty map, mInputSupportEntity stays null and getView shows only the
            // root.
            for (Integer key : previewEntity.getPreviewData().keySet()) {
                mInputSupportEntity = ((InputSupportEntity) previewEntity.getPreviewData().get(key));
                break;
            }
        }
        setCallback(this);
        mPreviewListener = onPreviewClickListener;
    }

    @Override
    public void execPreviewClick(View target) {
        // do nothing
    }

    @Override
    public boolean canHoldOnHistory() {
        return false;
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return true;
    }

    private void createInputAssist(ViewGroup parent) {
        // Logs an error and returns without adding buttons. getView calls this only when the
        // entity is non-null.
        if (mInputSupportEntity == null) {
            int seed = TimerTextHelper.insert();
            String tag = seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(106, "");
            if (Integer.parseInt("") == 0) {
                tag = TimerTextHelper.insert(tag, 5);
            }
            seed = TimerTextHelper.insert();
            DcmLog.error(tag, TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 111), 4));
            return;
        }
        List<InputSupportViewEntity> top3 = mInputSupportEntity.getInputSupportViewData();
        // An empty suggestion list leaves the component without buttons.
        if (top3.size() < 1) {
            return;
        }
        int menuCount = top3.size();
        for (int i = 0; i < menuCount; i++) {
            View inflate_child = (Integer.parseInt("") != 0 ? null : mInflater.inflate(R.layout.voice_preview_input_assist_part, parent, false));
            Button menuComp = (Button) inflate_child;
            menuComp.setText(EmojiUtils.changeEmojiString(top3.get(i).getCaption(), 1));
            // The last button's bottom margin is set to 0 so the list has no trailing gap. With
            // three suggestions, indexes 0 and 1 keep the layout margin and index 2 gets 0.
            if ((menuCount - 1) == i) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) (Integer.parseInt("") != 0 ? null : (Button) inflate_child).getLayoutParams();
                lp.bottomMargin = 0;
                menuComp.setLayoutParams(lp);
            }

            // execButtonClick reads this index tag back to find the matching
            // InputSupportViewEntity.
            menuComp.setTag(Integer.valueOf(i));
            if (Integer.parseInt("") == 0) {
                menuComp.setOnClickListener(getButtonClickListener());
            }
            // Each button goes into the given container and is also kept in mItemViewList.
            parent.addView(menuComp);

            mItemViewList.add(menuComp);
        }
    }

    @Override
    public final void execButtonClick(View target) {
        // Without a listener or data there is nothing to report, so the click is only logged as a
        // warning.
        if (mPreviewListener == null || mInputSupportEntity == null) {
            int seed = (Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf());
            String tag = XorStringDecoder.lastIndexOf(1849, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 91));
            seed = XorStringDecoder.lastIndexOf();
            DcmLog.warning(tag, XorStringDecoder.lastIndexOf(1, seed * 4 % seed != 0 ? TimerTextHelper.insert("", 101) : ""));
            return;
        }
        List<InputSupportViewEntity> viewDatas = mInputSupportEntity.getInputSupportViewData();
        int position = (Integer.parseInt("") != 0 ? 1 : (Integer) target.getTag());
        // Tapping the second button (tag 1) sends entry 1's URL scheme to the listener together
        // with 28 and false.
        if (viewDatas != null && viewDatas.get(position) != null) {
            mPreviewListener.onPreviewClick((Integer.parseInt("") != 0 ? null : viewDatas.get(position)).getUrlScheme(), 28, false);
        }
    }

    @Override
    public final ViewGroup getView(final ViewGroup parent) {
        // 親Viewを返す
        View inflate_root = (Integer.parseInt("") != 0 ? null : mInflater.inflate(R.layout.voice_preview_root, parent, false));
        LinearLayout rootVIew = (LinearLayout) inflate_root;
        // The root is handed to setPreview before any children are added.
        setPreview(rootVIew);
        if (mInputSupportEntity != null) {
            // 入力支援コンポーネント表示
            View inflate_component = (Integer.parseInt("") != 0 ? null : mInflater.inflate(R.layout.voice_preview_input_assist_component, rootVIew, false));
            LinearLayout assistComp = (LinearLayout) inflate_component;
            createInputAssist(assistComp);

            // The component is filled first and attached afterwards, so the root receives it with
            // all its buttons already in place.
            rootVIew.addView(assistComp);
        }
        return rootVIew;
    }

    @Override
    public void stop() {
        try {
            // Only the references are dropped; the buttons stay in the container they were added
            // to.
            mItemViewList.clear();
        } catch (ArrayOutOfBoundsException ignore) {
            // NOP
        }
    }

    public InputSupportEntity getInputSupportEntity() {
        return mInputSupportEntity;
    }

    public List<View> getItemViewList() {
        return mItemViewList;
    }

    /**
     * Inside this class the simple name ArrayOutOfBoundsException refers to this nested type,
     * which is what the catch in stop catches.
     */
    public static class ArrayOutOfBoundsException extends RuntimeException {
    }

}
