package com.ixvano.android.mascot.aom.sm.servicemanager;

/**
 *
 * AbsServiceStatus.class専用例外クラス.
 *
 */
public class ServiceStatusParseException extends RuntimeException {

}
