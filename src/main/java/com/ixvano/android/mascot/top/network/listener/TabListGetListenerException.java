package com.ixvano.android.mascot.top.network.listener;

/**
 * TabListGetListener内の例外
 */
public class TabListGetListenerException extends RuntimeException {
}
