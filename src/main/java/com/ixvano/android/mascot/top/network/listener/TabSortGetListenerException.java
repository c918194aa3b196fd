package com.ixvano.android.mascot.top.network.listener;

/**
 * TabSortGetListener内の例外
 */
public class TabSortGetListenerException extends RuntimeException {
}
