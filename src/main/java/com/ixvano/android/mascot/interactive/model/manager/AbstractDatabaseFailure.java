package com.ixvano.android.mascot.interactive.model.manager;

/**
 * AbstractDatabaseFailureクラス.<br>
 * 
 * 例外クラス.<br>
 */
public class AbstractDatabaseFailure extends RuntimeException {
}
