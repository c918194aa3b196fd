package com.ixvano.android.mascot.chara.view;

/**
 * マスコットに対するイベントレシーバー<br>
 */
public interface CharacterListener {

    /**
     * 長押し処理<br>
     *
     * @return 連続処理<br>
     */
    boolean onCharacterLongPress();

    /**
     * シングルタップ処理<br>
     */
    void onCharacterSingleTap();
}
