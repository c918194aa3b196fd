package com.ixvano.android.mascot.top.network.listener;

/**
 * TabSortResourceAcquireGetListener内の例外
 */
public class TabSortResourceAcquireGetListenerException extends RuntimeException {
}
