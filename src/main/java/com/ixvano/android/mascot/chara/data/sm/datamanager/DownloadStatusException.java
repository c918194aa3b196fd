package com.ixvano.android.mascot.chara.data.sm.datamanager;

/**
 * DownloadStatus 用の例外.<br>
 */
public class DownloadStatusException extends RuntimeException {

}
