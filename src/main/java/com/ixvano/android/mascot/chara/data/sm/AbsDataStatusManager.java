/*
 * Base for status managers that decide whether operations on stored mascot content are allowed
 * right now. Each permission check is an abstract method that a subclass answers from its own
 * state. The class keeps the MascotDataCore passed at construction and exposes it to subclasses.
 * checkDeletedOrDisabledOrPredisabled uses it to look up content by uuid and filter out content
 * states 3 and 4. Two nested interfaces describe listener registration with status checks, and
 * queries for the current and default settings.
 */
package com.ixvano.android.mascot.chara.data.sm;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.util.ArrayList;

/**
 * MascotDataのステータス管理をするクラス
 */
public abstract class AbsDataStatusManager extends AbsStatusManager {
    /**
     * データ管理クラス
     */
    private MascotDataCore mDataCore;
    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public AbsDataStatusManager(Context context, MascotDataCore dataCore) {
        super(context);
        // Stored without a null check; getDataCore and checkDeletedOrDisabledOrPredisabled rely on
        // it being non-null.
        mDataCore = dataCore;
    }

    /**
     * Dataクラス
     * @return DataCore
     */
    public final MascotDataCore getDataCore() {
        return mDataCore;
    }
    /**
     * 新規保存が可能かどうかを返す
     *
     * @return 保存可能かのBoolean
     */
    public abstract boolean isPossibleNewSave();

    /**
     * コンテンツの上書き更新が可能かどうかを返す
     * @param dbUuid 対象コンテンツのuuid
     * @return 上書き更新可能かのBoolean
     */
    public abstract boolean isPossibleUpdateSave(String dbUuid);

    /**
     * コンテンツの削除が可能かどうかを返す
     * @param dbUuid 対象コンテンツのuuid
     * @return 削除可能かのBoolean
     */
    public abstract boolean isPossibleDelete(String dbUuid);

    /**
     * コンテンツの読み込みが可能かどうかを返す
     * @return 読み込み可能かのboolean
     */
    public abstract boolean isPossibleLoadCurrentContent();

    /**
     * コンテンツの一覧リストの取得が可能かどうかを返す
     * @return 一覧リストの取得可能かのboolean
     */
    public abstract boolean isPossibleGetContentList();


    /**
     * コンテンツの使用中設定が可能かどうかを返す
     * @param dbUuid 対象コンテンツのuuid
     * @return コンテンツ使用中設定可能かのboolean
     */
    public abstract Boolean isPossibleSetCurrentContent(String dbUuid);
    /**
     * コンテンツの状態更新と、更新状態のチェックを行うインターフェース
     */
    public interface DataStatusCheck {
        void registDataChangeListener(MascotData.DataChangeListener listener);
        void unregistDataChangeListener(MascotData.DataChangeListener listener);

        /**
         * DataChangeの発生時に更新のステートを監視するインターフェース
         * @param params データベースの情報と更新ステートを含むクラス
         */
        void updatingStatusCheck(ArrayList<MascotDataParam> params);

        /**
         * データベースの情報と更新中の状態を送るインターフェース（単発のみ）
         * @param params データベースの情報と更新ステートを含むクラス
         */
        void updatingStatusCheck(MascotDataParam params);
    }
    /**
     * 使用中の設定情報を取得するインターフェース
     */
    public interface CurrentSettingInfo {
        /**
         * 使用中のデータベース要素を返す
         * @return 使用中のデータベース要素
         */
        MascotDataParam getCurrentDataParam();

        /**
         * 使用中の設定を返す
         */
        String getCurrentSetting();

        /**
         * デフォルトの設定を返す
         */
        String getDefaultSetting();
    }

    /**
     * 対象コンテンツの状態をチェックして、問題無い場合のみコンテンツを戻す
     * （状態3・4のコンテンツは除外）
     * @param dbUuid 対象コンテンツ
     * @return エラーではない場合のみ、コンテンツそのものが戻される
     */
    public final MascotDataParam checkDeletedOrDisabledOrPredisabled(String dbUuid) {
        // Looks up the content by uuid; a null result, or a param without DB data, falls through
        // to the null return below.
        MascotDataParam param = getDataCore().getContent(dbUuid);
        // 状態チェック
        if (param != null && param.getDbParam() != null) {
            int contentState = param.getDbParam().getContentState();
            // Only states 3 and 4 are rejected; any other value, including ones the class does not
            // know, passes and returns the same param object.
            if (contentState != 3 && contentState != 4) {
                return param;
            }
        }
        // One null covers not found, no DB data and an excluded state, so callers cannot tell
        // these cases apart.
        return null;
    }
}
