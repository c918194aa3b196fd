package com.ixvano.android.mascot.interactive.ui;

/**
 * WebPreviewパーツからの通知を受けるコールバック。
 */
public interface WebViewPreviewCallback {
    /**
     * アプリ起動時に呼ばれる。
     * @param pageName ページ名
     * @param mostRecentVisitedUrl 呼び出しURL
     * @param launcher 起動を行うためのコールバック
     * @return 処理結果
     */
    boolean onAppLaunch(String pageName,
                        String mostRecentVisitedUrl,
                        WebViewPreviewLauncher launcher);

    /**
     * URL読み込み時に呼ばれる。
     * @param mostRecentVisitedUrl 呼び出しURL
     * @param launcher 起動を行うためのコールバック
     * @return 処理結果
     */
    boolean onUrlLoading(String mostRecentVisitedUrl,
                         WebViewPreviewLauncher launcher);

    /**
     * 起動を行うためのコールバックインタフェース。
     */
    interface WebViewPreviewLauncher {
        /**
         * 起動を行う。
         */
        void launch();
    }
}
