package com.ixvano.android.mascot.training;

/**
 * 学習画面のUIイベントを受け取るリスナー。
 */
public interface SoundModelTrainingUIEventListener {
    /**
     * 学習が完了した場合に呼ばれるリスナー。
     */
    void onFinishTraining();

    /**
     * 学習の状態が変化した場合に呼ばれるリスナー。
     */
    void onChangeState();

}
