package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.utils.app.AppUtils;

public interface ContentsFragmentInterface {

    /**
     * Called when loading of the contents is started.
     */
    void onContentLoadStarted();

    /**
     * Called when a refresh of the contents is started.
     */
    void onContentRefreshStarted();

    /**
     * Called when the contents have been loaded.
     */
    void onContentLoadComplete(final CardListRequestResponse result);

    /**
     * Called when loading of the contents has failed.
     */
    void onContentLoadFailed();

    void onCompleteLeftMenu();

    /**
     * Called when this fragment becomes the current one shown to the user.
     */
    void onDisplayCurrent();

    /**
     * Called when this fragment is hidden from the user.
     */
    void onHideCurrent();

    /**
     * Notifies this contents fragment of a back button press.
     *
     * @return Return TRUE if the back button press is consumed by this fragment
     */
    boolean onBackButtonPressed();

    boolean onCloseButtonPressed();

    void onReceiveConversationScheme(final String conversation, final String birth,
                                     final String story,
                                     final AppUtils.Trigger from, final boolean isFromBack);

    /**
     * To get ID of the tab hosting this fragment
     */
    String getTabId();

    /**
     * Called when the scroll state of the pager changes
     */
    void onPagerScrollStateChanged(final boolean isOK);
}
