/*
 * Builds a voice-preview card that lists mascots as tappable thumbnails with names, and switches
 * the current mascot when one is tapped. The constructor takes one MascotEntity from the
 * PreviewEntity and registers this object as its own click callback. getView inflates the root
 * layout once and caches it. It then adds one part per mascot parameter that has header data,
 * tagging each part with its record ID. execPreviewClick reads that tag back, and it relies on
 * getView having run first to capture the context.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.interactive.model.manager.MascotEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;

/**
 * ＜概要＞
 * マスコット変更PreviewData（ボイスプレビュー）を保持するクラス。
 * <p>
 * <p>詳細は各メソッドに記載。 </p>
 */
public class MascotChangePreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {
    private static final String TAG = "";
    protected static final String CLASS = "";
    private static final boolean UI_LOG = false;

    /** マスコット表示用データ */
    private MascotEntity mMascotEntity;

    /**
     * Stays null until getView stores the parent's context here for execPreviewClick.
     */
    private Context mContext;
    /** プレビュー用リスナー */
    private OnPreviewClickListener mPreviewListener;

    /**
     * <p>概要：MascotChangePreviewInfoコンストラクタ</p>
     * <p>詳細：PreviewEntityよりマスコットデータを取り出す。コールバックにthisを設定します。</p>
     * @param previewEntity Preview情報クラス
     * @param previewListener プレビュータップリスナ
     * @param inflator Inflator
     * @param statusCallback プレビュー追加成功通知コールバック
     */
    public MascotChangePreviewInfo(PreviewEntity previewEntity, OnPreviewClickListener previewListener, LayoutInflater inflator, StatusCallback statusCallback) {
        super(previewEntity, null, null, inflator, statusCallback);

        mContext = null;
        if ((previewEntity != null) && (previewEntity.getPreviewData() != null)) {
            // Only the first entry the key set yields is used, because the loop breaks after one
            // cast. An empty map leaves mMascotEntity null.
            for (Integer cnt : previewEntity.getPreviewData().keySet()) {
                mMascotEntity = (MascotEntity) previewEntity.getPreviewData().get(cnt);
                break;
            }
        }
        // Registers this object as the PreviewInfo.ClickCallback, so execPreviewClick and
        // execButtonClick receive the taps.
        setCallback(this);
        this.mPreviewListener = previewListener;
    }

    /**
     * <p>概要：マスコット変更Viewを生成</p>
     * <p>詳細：メインレイアウトにマスコット変更ビューを追加</p>
     * @param previewMainView プレビューメインView
     */
    private void createMascotChangeView(ViewGroup previewMainView) {
        // Without an entity or parameter list, nothing is added and the last component is left
        // unchanged.
        if ((mMascotEntity == null) || (mMascotEntity.getMascotDataParamList() == null)) {
            DcmLog.error(TimerTextHelper.insert("", 943), TimerTextHelper.insert("", 255));
            return;
        }

        // レイアウトを作成
        ViewGroup mascotChangeComponent = (ViewGroup) mInflater.inflate(R.layout.voice_preview_mascot_change_component, previewMainView, false);
        mascotChangeComponent.setBackgroundResource(R.drawable.voice_preview_common_background);
        View mascotComponentView = mascotChangeComponent.findViewById(R.id.mascotChangeComponentRootLayout);
        ViewGroup mascotComponentParent = (ViewGroup) mascotComponentView;
        // 対象のマスコットを取得
        int varCount = 1;
        MascotHeaderData mascotHeaderData;
        for (MascotDataParam mascotDataParam : mMascotEntity.getMascotDataParamList()) {
            mascotHeaderData = null;
            if (null != mascotDataParam.getDbParam()) {
                mascotHeaderData = mascotDataParam.getDbParam().getHeaderData();
            }

            // Parameters without a DB parameter or header data get no part, so they cannot be
            // tapped.
            if (null == mascotHeaderData) {
                continue;
            }

            // レイアウトを作成
            ViewGroup mascotChangePart = (ViewGroup) mInflater.inflate(R.layout.voice_preview_mascot_change_part, mascotComponentParent, false);
            ImageView mascotThumbnail = (ImageView) mascotChangePart.findViewById(R.id.preview_mascot_thumbnail);
            TextView mascotTxt = (TextView) mascotChangePart.findViewById(R.id.preview_mascot_name);

            //サムネイル画像取得
            Bitmap headerImage = mascotHeaderData.getHeaderThumbnailImageFile();
            //マスコット名を取得
            String headerTitle = mascotHeaderData.getHeaderTitle();
            // A missing thumbnail or title leaves the layout's default image or text.
            if (headerImage != null) {
                mascotThumbnail.setImageBitmap(headerImage);
            }
            if (headerTitle != null) {
                mascotTxt.setText(EmojiUtils.changeEmojiString(headerTitle, 1));
            }
            // Record IDをタグとして保持
            mascotChangePart.setTag(mascotDataParam.getDbParam().getRecordId());
            // タップ時の詳細遷移を設定
            mascotChangePart.setOnClickListener(getPreviewClickListener());
            // マスコットの枚数に応じてレイアウト調整
            if (varCount++ == mMascotEntity.getMascotDataParamList().size()) {
                ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) mascotChangePart.getLayoutParams();
                linearParams.rightMargin = 0;
                mascotChangePart.setLayoutParams(linearParams);
            }
            mascotComponentParent.addView(mascotChangePart);
        }

        // The component is attached only once all parts are in place, and it is then recorded as
        // the last component.
        previewMainView.addView(mascotChangeComponent);
        setLastComponent(mascotChangeComponent);
    }

    /**
     * <p>概要：View取得</p>
     * <p>詳細：ParentViewにPreview情報クラスが持つViewを返却。 </p>
     * 無い場合は、生成して、そのViewを返却します。
     * @param parent 親View
     * @return View 子View
     */
    @Override
    public final ViewGroup getView(ViewGroup parent) {
        mContext = parent.getContext();
        // A view built earlier is returned as is, so parts are not added twice on repeated calls.
        ViewGroup targetView = getPreview();
        if (targetView != null) {
            return targetView;
        }
        targetView = inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, false);

        setPreview(targetView);

        if (mMascotEntity != null) {
            createMascotChangeView(targetView);
        }

        return targetView;
    }

    /**
     * ＜概要＞
     * マスコットPreviewClickListener
     */
    @Override
    public final void execPreviewClick(View view) {
        // A tap with no listener, entity or list only logs a warning.
        if (mPreviewListener == null || (mMascotEntity == null) || (mMascotEntity.getMascotDataParamList() == null)) {
            DcmLog.warning(TimerTextHelper.insert("", 3127), TimerTextHelper.insert("", 2079));
            return;
        }

        // Viewに設定したタグを呼び出すことで、変更を行うマスコットのレコードIDを取得
        int recordId = (Integer) view.getTag();
        for (MascotDataParam mascotDataParam : mMascotEntity.getMascotDataParamList()) {
            // Only the first parameter whose record ID matches is applied, and a tag with no match
            // does nothing.
            if (null == mascotDataParam.getDbParam() || mascotDataParam.getDbParam().getRecordId() != recordId) {
                continue;
            }

            // The current mascot setting is changed by file name before the listener is given the
            // mascot room URI.
            MascotData.getInstance(mContext.getApplicationContext()).instructChangeCurrentSetting(mascotDataParam.getDbParam().getFilename());
            mPreviewListener.onPreviewClick(AppLaunchUriFactory.createLaunchMascotRoomUri(mContext, true).toString(), getPreviewEntity().getViewType(), false);
            return;
        }
    }

    /**
     * ＜概要＞
     * マスコットPreviewButtonClickListener
     */
    @Override
    public final void execButtonClick(View view) {
        // このPreviewはボタンがないため何もしない
    }

    /***
     * Previewの履歴リスト保有有無を返す
     * @return true：保有する false：保有しない
     */
    @Override
    public boolean canHoldOnHistory() {
        // Previews of this kind are kept in the history list.
        return true;
    }

    /**
     * Previewの履歴リスト複数表示可否を返す
     *
     * @return true：複数回表示可能 false：1回のみの表示のみ可能
     */
    @Override
    public boolean canMultipleShowOnHistory() {
        // Such a preview is shown in the history only once.
        return false;
    }

    /**
     * ＜概要＞プレビュー表示動画停止
     * <p>なにもしない</p>
     */
    @Override
    public void stop() {
        // NOP
    }
}
