package com.ixvano.android.mascot.chara.change;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 着せかえリストで利用するアダプタ
 *
 */
class MascotChangeMascotListAdapter extends BaseAdapter {
    /** パーソナルキャラクタ */
    static final int TYPE_PERSONAL_CHARA = 1;
    /** ボイスキャラクタ */
    static final int TYPE_VOICE_CHARA = 2;
    /** アクションキャラクタ */
    static final int TYPE_ACTION_CHARA = 3;
    /** パートナーキャラクタ */
    static final int TYPE_PARTNER_CHARA = 4;
    /** セクション */
    static final int TYPE_CATEGORY = 5;
    /** 区切り線 */
    static final int TYPE_SEPARATER = 6;
    /** おすすめバナー */
    static final int TYPE_RECOMMEND_BANNER = 7;
    /** 画面説明文 */
    static final int TYPE_SCREEN_EXPLANATION = 8;
    /** パーソナルキャラクタ カテゴリ */
    private static final int CATEGORY_PERSONAL_CHARA = 1;
    /** ボイスキャラクタ カテゴリ */
    private static final int CATEGORY_VOICE_CHARA = 2;
    /** アクションキャラクタ カテゴリ */
    private static final int CATEGORY_ACTION_CHARA = 3;
    /** パートナーキャラクタ カテゴリ */
    private static final int CATEGORY_PARTNER_CHARA = 4;
    /** レコメンドの表示インデックス */
    private static final int INDEX_RECOMMEND_BANNER = 2;
    /** Local Inflater */
    private LayoutInflater mLayoutInflater = null;
    /** 追加していい数 */
    private int mLocalCount = 0;
    /** コンテキスト */
    private Context mContext = null;
    /** 表示するバナー */
    private View mRecomendBannerView = null;
    /** 表示するデータ*/
    private LinkedList<ListManageData> mListManageData;

    /**
     * コンストラクタ
     * @param context Context
     * @param data 表示するデータ
     * @param view おすすめバナー
     *
     */
    public MascotChangeMascotListAdapter(final Context context, final ArrayList<MascotChangeMascotListData> data,
            final View view) {

        int seed = TimerTextHelper.insert();
        mLayoutInflater = (LayoutInflater) context.getSystemService(TimerTextHelper.insert(seed * 4 % seed == 0
                ? "ig~g|~Techcqewa" : XorStringDecoder.lastIndexOf(71, "\u0002:;%9l\"-,%# 60u?9x|)u"), 5));

        // 初期化
        mLocalCount = 0;
        mContext = context;
        mRecomendBannerView = view;
        mListManageData = createCharaList(data);
    }

    /**
     * キャラクタカテゴリ表示データ生成
     * @param type カテゴリタイプ
     * @param parent 親
     * @return view View
     */
    private View createCharaCategoryView(final int type, final ViewGroup parent) {
        // XXX Inflater使えない場合は諦める
        View convertView = mLayoutInflater.inflate(R.layout.mascot_change_listitem_category, parent, false);

        TextView title = (TextView) convertView.findViewById(R.id.text_title);

        switch (type) {
        case CATEGORY_PERSONAL_CHARA:
            title.setText(R.string.view_item_title_personal_character);
            break;
        case CATEGORY_VOICE_CHARA:
            title.setText(R.string.view_item_title_voice_character);
            break;
        case CATEGORY_ACTION_CHARA:
            title.setText(R.string.view_item_title_action_character);
            break;
        case CATEGORY_PARTNER_CHARA:
            title.setText(R.string.view_item_title_partner_character);
            break;
        default:
            break;
        }

        return convertView;
    }

    /**
     * 表示用リストの生成
     * @param data MascotChangeMascotListData
     * @return 表示用リスト
     */
    private LinkedList<ListManageData> createCharaList(final ArrayList<MascotChangeMascotListData> data) {

        // 各キャラクタ用リストの生成
        ArrayList<MascotChangeMascotListData> personalList = new ArrayList<MascotChangeMascotListData>();
        ArrayList<MascotChangeMascotListData> voiceList = new ArrayList<MascotChangeMascotListData>();
        ArrayList<MascotChangeMascotListData> actionList = new ArrayList<MascotChangeMascotListData>();
        ArrayList<MascotChangeMascotListData> partnerList = new ArrayList<MascotChangeMascotListData>();
        // 表示には使わない残りのリスト
        ArrayList<MascotChangeMascotListData> extraList = new ArrayList<MascotChangeMascotListData>();

        // キャラクタ種別毎に分割
        MascotChangeActivity.createCharaListByCharaType(mContext, data, personalList, voiceList, actionList, partnerList,
                extraList);

        return createListManageData(personalList, voiceList, actionList, partnerList);
    }

    /**
     * キャラクタ表示データ生成
     * @param data 個別のCharaData
     * @param parent 親
     * @return view View
     */
    private View createCharaView(final MascotChangeMascotListData data, final ViewGroup parent) {
        // XXX Inflater使えない場合は諦める
        LinearLayout convertView = null;
        try {
            convertView = (LinearLayout) mLayoutInflater.inflate(R.layout.mascot_change_list_data, parent, false);
        } catch (InflateException e) {
            int seed = TimerTextHelper.insert();
            MascotLog.error(TimerTextHelper.insert(seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(114, "\u001e<3<8")
                    : "_rgvyc[q{u{xS~sbmwHlusImk{xh|!wtfE}pa7}ay~liwp.", 146), e);

            // 無視して空っぽを返す
            return new View(mLayoutInflater.getContext());
        }

        final int state = data.getContentState();

        // メイン領域の設定
        ImageView mascotIcon = (ImageView) convertView.findViewById(R.id.mascotIcon);

        if (data.getResourceId() != 0) {
            mascotIcon.setImageResource(data.getResourceId());
            mascotIcon.setVisibility(View.VISIBLE);
        } else if (data.getResourceIcon() != null) {
            mascotIcon.setImageDrawable((data.getResourceIcon()));
            mascotIcon.setVisibility(View.VISIBLE);
        } else {
            mascotIcon.setVisibility(View.INVISIBLE);
        }

        // 状態1のときは更新アイコンを表示
        ImageView updateIcon = (ImageView) convertView.findViewById(R.id.updateIcon);
        if (state == 1) {
            updateIcon.setVisibility(View.VISIBLE);
        } else {
            updateIcon.setVisibility(View.GONE);
        }

        // 状態2のときはNEWアイコンを表示
        ImageView newIcon = (ImageView) convertView.findViewById(R.id.newIcon);
        if (state == 2) {
            newIcon.setVisibility(View.VISIBLE);
        } else {
            newIcon.setVisibility(View.GONE);
        }

        // チェックボックス +ラベルの設定
        MascotCheckedTextView checkText = (MascotCheckedTextView) convertView.findViewById(R.id.checkText);

        if (data.isSetMascotData()) {
            checkText.setChecked(true);
        } else {
            checkText.setChecked(false);
        }

        if (data.isLoading()) {
            @SuppressWarnings("deprecation")
            Drawable checkDrawable = mContext.getResources().getDrawable(R.drawable.chara_progress, null);
            checkText.setCheckMarkDrawable(checkDrawable);

            AnimationDrawable checkAnim = (AnimationDrawable) checkText.getCheckMark();
            if (!checkAnim.isRunning()) {
                checkAnim.start();
            }

            data.setEnabled(false);
            checkText.setText(R.string.view_list_item_updating);
        } else {
            Drawable checkDrawable = checkText.getCheckMark();
            if (checkDrawable != null) {
                if (checkDrawable instanceof AnimationDrawable) {
                    AnimationDrawable checkAnim = (AnimationDrawable) checkDrawable;
                    if (checkAnim.isRunning()) {
                        checkAnim.stop();
                    }
                }
            }

            if (state == 4) {
                // ラジオOFFの状態
                @SuppressWarnings("deprecation")
                Drawable checkDrawable2 = mContext.getResources().getDrawable(R.drawable.s_d_5_icons_radio_off, null);
                checkText.setCheckMarkDrawable(checkDrawable2);
            } else {
                // AndroidOS標準のラジオ表示とする
                TypedValue temp = new TypedValue();
                Resources.Theme theme = checkText.getContext().getTheme();

                // ThemeでlistChoiceIndicatorSingleを取得する
                theme.resolveAttribute(android.R.attr.listChoiceIndicatorSingle, temp, true);

                // setCheckMarkDrawable() で指定
                @SuppressWarnings("deprecation")
                Drawable checkDrawable2 = mContext.getResources().getDrawable(temp.resourceId, theme);
                checkText.setCheckMarkDrawable(checkDrawable2);
            }

            // リスト押下可
            data.setEnabled(true);
            checkText.setText(data.getMascotName());
        }

        return convertView;
    }

    /**
     * 表示ようにデータを編集する
     * @param personalList : パーソナルキャラクタリスト
     * @param voiceList : ボイスキャラクタリスト
     * @param actionList : アクションキャラクタリスト
     * @param partnerList : パートナーキャラクタ
     * @return リスト
     */
    private LinkedList<ListManageData> createListManageData(final ArrayList<MascotChangeMascotListData> personalList,
            final ArrayList<MascotChangeMascotListData> voiceList, final ArrayList<MascotChangeMascotListData> actionList,
            final ArrayList<MascotChangeMascotListData> partnerList) {
        int index = 0;
        LinkedList<ListManageData> dataList = new LinkedList<ListManageData>();

        ListManageData explanation = new ListManageData();
        explanation.setType(TYPE_SCREEN_EXPLANATION);
        explanation.setSubType(0);
        dataList.add(explanation);

        ListManageData banner = new ListManageData();
        banner.setType(TYPE_SEPARATER);
        banner.setSubType(0);
        dataList.add(banner);

        if (mRecomendBannerView != null) {
            // おすすめバナー追加
            banner = new ListManageData();
            banner.setType(TYPE_RECOMMEND_BANNER);
            banner.setSubType(0);
            dataList.add(banner);
        }

        // パーソナルキャラクタリストをリストと区切り線をまとめて設定する
        if (personalList.size() != 0) {
            ListManageData category = new ListManageData();
            category.setType(TYPE_CATEGORY);
            category.setSubType(CATEGORY_PERSONAL_CHARA);
            dataList.add(category);

            index = 0;
            for (MascotChangeMascotListData charaData : personalList) {
                ListManageData data = new ListManageData();
                data.setType(TYPE_PERSONAL_CHARA);
                data.setSubType(index++);
                data.setCharaData(charaData);
                dataList.add(data);
            }
        }

        // ボイスキャラクタリストをリストと区切り線をまとめて設定する
        int voiceListSize = voiceList.size();
        if (voiceListSize != 0) {
            ListManageData category = new ListManageData();
            category.setType(TYPE_CATEGORY);
            category.setSubType(CATEGORY_VOICE_CHARA);
            dataList.add(category);

            index = 0;
            for (MascotChangeMascotListData charaData : voiceList) {
                ListManageData data = new ListManageData();
                data.setType(TYPE_VOICE_CHARA);
                data.setSubType(index++);
                data.setCharaData(charaData);
                dataList.add(data);

                if (index < voiceListSize) {
                    ListManageData separater = new ListManageData();
                    separater.setType(TYPE_SEPARATER);
                    separater.setSubType(0);
                    dataList.add(separater);
                }
            }
        }

        // アクションキャラクタリストをリストと区切り線をまとめて設定する
        int actionListSize = actionList.size();
        if (actionListSize != 0) {
            ListManageData category = new ListManageData();
            category.setType(TYPE_CATEGORY);
            category.setSubType(CATEGORY_ACTION_CHARA);
            dataList.add(category);
            index = 0;
            for (MascotChangeMascotListData charaData : actionList) {
                ListManageData data = new ListManageData();
                data.setType(TYPE_ACTION_CHARA);
                data.setSubType(index++);
                data.setCharaData(charaData);
                dataList.add(data);

                if (index < actionListSize) {
                    ListManageData separater = new ListManageData();
                    separater.setType(TYPE_SEPARATER);
                    separater.setSubType(0);
                    dataList.add(separater);
                }
            }
        }

        // パートナーキャラクタリストをリストと区切り線をまとめて設定する
        if (partnerList.size() != 0) {
            ListManageData category = new ListManageData();
            category.setType(TYPE_CATEGORY);
            category.setSubType(CATEGORY_PARTNER_CHARA);
            dataList.add(category);
            index = 0;
            for (MascotChangeMascotListData charaData : partnerList) {
                ListManageData data = new ListManageData();
                data.setType(TYPE_PARTNER_CHARA);
                data.setSubType(index++);
                data.setCharaData(charaData);
                dataList.add(data);
                ListManageData separater = new ListManageData();
                separater.setType(TYPE_SEPARATER);
                separater.setSubType(0);
                dataList.add(separater);
            }
        }

        // リストの一番うしろは必ず区切り線つける
        ListManageData lastData = dataList.getLast();
        if (lastData.getType() != TYPE_SEPARATER) {
            ListManageData separater = new ListManageData();
            separater.setType(TYPE_SEPARATER);
            separater.setSubType(0);
            dataList.add(separater);
        }

        return dataList;
    }

    /**
     * 管理しているリストデータにバナーが含まれているか？
     * @return true バナーがある false バナーがない
     */
    private boolean isManageDataHasBanner() {
        return mListManageData.size() > INDEX_RECOMMEND_BANNER
                && mListManageData.get(INDEX_RECOMMEND_BANNER).getType() == TYPE_RECOMMEND_BANNER;
    }

    /**
     * コンテンツの全データを削除
     */
    public void clearAllData() {
        try {
            for (int i = 0; i < mListManageData.size(); i++) {
                ListManageData data = mListManageData.get(i);
                if (isChara(i)) {
                    data.getCharaData().clear();
                    data.setCharaData(null);
                }
                data.setType(0);
                data.setSubType(0);
            }
            mListManageData.clear();
            mLocalCount = 0;
        } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
            //無視
        }
    }

    /**
     * レコメンドを解除する
     */
    public void clearReccomendBanner() {
        mRecomendBannerView = null;
        if (isManageDataHasBanner()) {
            mListManageData.remove(INDEX_RECOMMEND_BANNER);

            notifyDataSetChanged();
        }
    }

    /**
     * レコメンドを表示する
     * @param view おすすめバナー
     */
    public void displayReccomendBanner(final View view) {
        mRecomendBannerView = view;
        if (!isManageDataHasBanner() && mListManageData.size() >= INDEX_RECOMMEND_BANNER) {
            ListManageData banner = new ListManageData();
            banner.setType(TYPE_RECOMMEND_BANNER);
            banner.setSubType(0);
            banner.setCharaData(null);

            mListManageData.add(INDEX_RECOMMEND_BANNER, banner);

            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        try {
            mListManageData.size();
        } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
            return 0;
        }
        return mLocalCount;
    }

    @Override
    public final Object getItem(final int position) {
        try {
            return mListManageData.get(position);
        } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
            return null;
        }
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        try {
            StringBuilder token = new StringBuilder();

            int seed = XorStringDecoder.lastIndexOf();
            token.append(XorStringDecoder.lastIndexOf(35, seed * 4 % seed != 0 ? TimerTextHelper.insert("sevupg{n", 3)
                    : "Neveh|JbjbjkBqbq|`Y\u007fdlX~zli{mn&'7\u0012,#0``j88,<;pqh"));
            token.append(position);

            MascotLog.debug(token.toString());

            View ret;

            if (mListManageData.isEmpty()) {
                // XXX エラーの時、何か出しても良さそう
                int warnSeed = XorStringDecoder.lastIndexOf();
                MascotLog.warning(XorStringDecoder.lastIndexOf(2, warnSeed * 2 % warnSeed == 0
                        ? "ObwfisKakekhCncr}gX|ecY}{khxl1gdvUm`q/!)cxI`~{i9;"
                        : XorStringDecoder.lastIndexOf(4, "badc2k88j7m8#p(v&t/-( y(&%(+d;`31<<?i13")));

                ret = new View(mLayoutInflater.getContext());
            } else {
                final ListManageData data = mListManageData.get(position);
                switch (data.getType()) {
                case TYPE_CATEGORY:
                    ret = createCharaCategoryView(data.getSubType(), parent);
                    break;
                case TYPE_PERSONAL_CHARA:
                case TYPE_VOICE_CHARA:
                case TYPE_ACTION_CHARA:
                case TYPE_PARTNER_CHARA:
                    ret = createCharaView(data.getCharaData(), parent);
                    break;
                case TYPE_RECOMMEND_BANNER:
                    ret = mRecomendBannerView;
                    break;
                case TYPE_SCREEN_EXPLANATION:
                    ret = mLayoutInflater.inflate(R.layout.mascot_change_listitem_top_text, parent, false);
                    break;
                case TYPE_SEPARATER:
                    View view = mLayoutInflater.inflate(R.layout.mascot_change_listitem_separater, parent, false);
                    ret = view.findViewById(R.id.chara_change_separater);
                    break;
                default: {
                    // 未知の種別は空のViewを返す
                    int typeSeed = XorStringDecoder.lastIndexOf();
                    MascotLog.warning(XorStringDecoder.lastIndexOf(3, typeSeed * 3 % typeSeed == 0
                            ? "Neveh|JbjbjkBqbq|`Y\u007fdlX~zli{m.fgwRlcp  *bbyk}~p~3ptbv8|hi"
                            : TimerTextHelper.insert("/&2/35<+759'889", 30)));
                    ret = new View(mLayoutInflater.getContext());
                    break;
                }
                }
            }

            return ret;
        } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
            //無視
        }
        return null;
    }

    @Override
    public final void notifyDataSetChanged() {
        try {
            mLocalCount = mListManageData.size();
            super.notifyDataSetChanged();
        } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
            //無視
        }
    }

    @Override
    public final boolean isEnabled(final int position) {
        final int type = mListManageData.get(position).getType();

        return type == TYPE_PERSONAL_CHARA || type == TYPE_VOICE_CHARA || type == TYPE_ACTION_CHARA
                || type == TYPE_PARTNER_CHARA || type == TYPE_RECOMMEND_BANNER;
    }

    /**
     * オススメバナーか？
     * @param pos position
     * @return ture おすすめバナー
     */
    public final boolean isRecommend(final int pos) {
        try {
            return mListManageData.get(pos).getType() == TYPE_RECOMMEND_BANNER;
        } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
            // 無視
        }
        return false;
    }

    /**
     * キャラクタか？
     * @param pos position
     * @return true キャラクタ
     */
    public final boolean isChara(final int pos) {
        final int type = mListManageData.get(pos).getType();
        return type == TYPE_PERSONAL_CHARA || type == TYPE_VOICE_CHARA || type == TYPE_ACTION_CHARA
                || type == TYPE_PARTNER_CHARA;
    }

    /**
     * 表示に使用するデータ
     *
     */
    public class ListManageData {
        /** type */
        private int mType;
        /** sub type */
        private int mSubType;
        /** チャラクタデータ */
        private MascotChangeMascotListData mCharaData;
        /**
         * コンストラクタ
         */
        public ListManageData() {
        }

        /** 種別をセットする */
        public void setType(final int type) {

            try {
                mType = type;
            } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
                // 無視
            }

        }

        /** サブ種別をセットする */
        public void setSubType(final int subType) {

            try {
                mSubType = subType;
            } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
                // 無視
            }
        }

        /** キャラクタデータをセットする */
        public void setCharaData(final MascotChangeMascotListData data) {

            try {
                mCharaData = data;
            } catch (MascotChangeMascotListAdapter$ArrayOutOfBoundsException ex) {
                //無視
            }
        }

        /** 種別を返却する */
        public int getType() {
            return mType;
        }

        /** サブ種別を返却する */
        public int getSubType() {
            return mSubType;
        }

        /** キャラクタデータを返却する */
        public MascotChangeMascotListData getCharaData() {
            return mCharaData;
        }
    }
}
