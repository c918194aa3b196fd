package com.ixvano.android.mascot.top.network.listener;

/**
 * TabUpdateSortGetListener内の例外
 */
public class TabUpdateSortGetListenerException extends RuntimeException {
}
