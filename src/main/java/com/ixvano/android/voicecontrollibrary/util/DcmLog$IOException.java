package com.ixvano.android.voicecontrollibrary.util;

/**
 * 例外クラス
 *
 */
public class DcmLog$IOException extends RuntimeException {
}
