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
 * メモ機能のプレビューを管理するクラス.
 */
public class MemoPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {

    private static final String TAG = "ui";
    private static final boolean UI_LOG = false;
    protected static final String CLASS = "MemoPreviewInfo";

    private OnPreviewClickListener mPreviewListener;

    /**
     * コンストラクタ.
     * @param previewEntity プレビュー内容
     * @param buttonEntity プレビュー内に表示されるボタン
     * @param listener イベントリスナー
     * @param previewListener プレビュー内のクリックリスナー
     * @param inflater LayoutInflater
     * @param callback ステータス状態変更コールバック.
     */
    public MemoPreviewInfo(PreviewEntity previewEntity,
                           ButtonEntity buttonEntity,
                           UIViewControl.UIEventListener listener,
                           OnPreviewClickListener previewListener,
                           LayoutInflater inflater,
                           StatusCallback callback) {
        super(previewEntity, buttonEntity, listener, inflater, callback);
        setCallback(this);
        mPreviewListener = previewListener;
    }

    @Override
    public boolean canHoldOnHistory() {
        if (mPreviewEntity != null && mPreviewEntity.getViewType() == 6) {
            // ビュータイプ6の場合はボタンが無いときのみ保持する
            return mButtonEntity == null;
        }
        return getIsFixPreview();
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        return true;
    }

    @Override
    public void stop() {
    }

    @Override
    public final void execButtonClick(View v) {
        if (mPreviewListener != null && mButtonEntity != null) {
            int postion = (Integer) v.getTag();
            List<ButtonViewEntity> buttonViewEntities = mButtonEntity.getButtonViewData();
            if (buttonViewEntities != null && buttonViewEntities.get(postion) != null) {
                ButtonViewEntity buttonViewEntity = buttonViewEntities.get(postion);
                mPreviewListener.onPreviewClick(buttonViewEntity.getUrlScheme(), -1, false);
            }
        } else {
            // ログ用文字列を復号して出力
            int decodeKey = XorStringDecoder.key();
            String logTag = XorStringDecoder.decode(36,
                    decodeKey * 3 % decodeKey != 0 ? XorStringDecoder.decode(101, "t\u007fufx|sb~|aadg") : "ql");
            int decodeKey2 = XorStringDecoder.key();
            DcmLog.warning(logTag,
                    XorStringDecoder.decode(525,
                    decodeKey2 * 2 % decodeKey2 != 0 ? XorStringDecoder.decode(77, "|~ai\u007fceg{gna")
                    : "@kb\u007fA`vb|s`Qw|t2xfzcCwwpjhDd`i`6-Aa@cwe}paTtpypPtmk%/'1d*4g\n<>?##\u000b!$8&*t;9#x*?/r"));
        }
    }

    @Override
    public final void execPreviewClick(View v) {
        if (mListener != null && mPreviewEntity != null) {
            Integer position = (Integer) v.getTag();
            mListener.onPreviewTouched(position, mPreviewEntity);
        } else {
            // ログ用文字列を復号して出力
            int decodeKey = XorStringDecoder.key();
            String logTag = XorStringDecoder.decode(11,
                    decodeKey * 2 % decodeKey == 0 ? "~e" : TimerTextHelper.decode("ssjwstfxzyb|\u007fx", 66));
            int decodeKey2 = XorStringDecoder.key();
            DcmLog.warning(logTag,
                    XorStringDecoder.decode(145,
                    decodeKey2 * 5 % decodeKey2 == 0
                    ? "\\w~{Edrnp\u007flUsxp.dzfgUtb~`o|Oagl{+2F]P`rvmVroi{q%3b,6e\u00165-?#.;\b ;9%+s::\"w+<.u"
                    : TimerTextHelper.decode("\r-i>9#88*p27s$97>+0({/4~;otz#aq&ta)icm\u007fcn~e>", 103)));
        }
    }

    @Override
    public final ViewGroup getView(ViewGroup container) {
        ViewGroup root = getPreview();
        if (root != null) {
            return root;
        }
        root = inflatePreviewBaseLayout(R.layout.voice_preview_root,
                container, false);

        root.setBackgroundResource(R.drawable.voice_preview_common_background);
        setPreview(root);

        if (mPreviewEntity != null) {
            createMemoView(root);
        }

        if (mButtonEntity != null) {
            LinearLayout buttonView;

            buttonView = (LinearLayout) mInflater.inflate(
                    R.layout.voice_preview_common_button_component, root, false);
            setButtonView(buttonView);

            createButtonView(mInflater, buttonView, mButtonEntity, getButtonClickListener());
            root.addView(buttonView);
        } else {
            removeLastLine();
        }

        return root;
    }

    private void createMemoView(ViewGroup root) {
        if (mPreviewEntity == null || mPreviewEntity.getPreviewData() == null) {
            // ログ用文字列を復号して出力
            int decodeKey = TimerTextHelper.key();
            String logTag = TimerTextHelper.decode(
                    decodeKey * 5 % decodeKey != 0 ? TimerTextHelper.decode("L*Pw~j#\"", 24) : "}`", 8);
            int decodeKey2 = TimerTextHelper.key();
            DcmLog.error(logTag,
                    TimerTextHelper.decode(decodeKey2 * 2 % decodeKey2 == 0
                    ? "I`khX{o}ehyF~w}=wgsvl|W~qrHvev8#iUtb~`o|Iczfdh2|f5{Gj|lryj[q4(6:j\"#3\u0018;/=%(9\u000b1%3{}u?$x7/70s"
                    : TimerTextHelper.decode("uuhu{{dz|~`~ef", 68), 4));
            return;
        }
        /**
         * 複数件をsubviewsに追加
         */
        int maxCount = Integer.MAX_VALUE;
        int count = 0;
        for (Map.Entry<Integer, Object> entry : mPreviewEntity.getPreviewData().entrySet()) {
            if (maxCount <= count) {
                return;
            }

            Integer key = entry.getKey();
            MemoEntity memoEntity = (MemoEntity) entry.getValue();
            int viewType = mPreviewEntity.getViewType();
            ViewGroup memoView = (ViewGroup) mInflater.inflate(R.layout.voice_preview_memo_component, root, false);
            TextView description = (TextView) memoView.findViewById(R.id.descriptionText);
            description.setText(getDescription(memoEntity, viewType));

            memoView.setTag(key);
            memoView.setOnClickListener(getPreviewClickListener());

            root.addView(memoView);
            setLastComponent(memoView);
            createLineView(root);
            count++;
        }
    }


    private String getDescription(MemoEntity memoEntity, int viewType) {
        String text = "";
        String description;
        if (viewType == 6) {
            description = memoEntity.getInvokeDescription();
        } else {
            description = memoEntity.getDescription();
        }
        if (description != null) {
            text = EmojiUtils.changeEmojiString(description, 1);
        }
        return text;
    }


    private void createLineView(ViewGroup container) {
        View hr = mInflater.inflate(R.layout.voice_preview_hr, container, false);
        container.addView(hr);
        setLastLine(hr);
    }
}
