package com.ixvano.android.mascot.info.push.event.information;

/**
 * 受け取ったpushの情報を解析できなかった事を表す例外。
 */
public class InformationPushParseException extends RuntimeException {
}
