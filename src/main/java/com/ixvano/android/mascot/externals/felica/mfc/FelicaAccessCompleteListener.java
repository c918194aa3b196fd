package com.ixvano.android.mascot.externals.felica.mfc;

import com.ixvano.android.mascot.externals.felica.FelicaConstant;
import com.ixvano.android.mascot.externals.felica.data.FelicaCardData;

import java.util.List;

/**
 * FeliCaアクセス完了通知用リスナ
 */
public interface FelicaAccessCompleteListener {
    /**
     * FeliCaアクセスの完了を通知するコールバック
     * @param intResult       アクセスの結果
     * @param cardDataList     カードデータのリスト
     */
    void onComplete(FelicaConstant.FelicaResult intResult, List<FelicaCardData> cardDataList);

    /**
     * SEタイプ取得時の処理
     */
    void onGetSeType();

    /**
     * SEタイプ取得前にエラーを捕捉した時の処理
     */
    void onCatchErrorBeforeGetSeType();
}
