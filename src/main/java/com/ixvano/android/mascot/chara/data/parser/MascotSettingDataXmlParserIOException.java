/*
 * Unchecked exception with no fields or constructors of its own beyond RuntimeException's default.
 */
package com.ixvano.android.mascot.chara.data.parser;

public class MascotSettingDataXmlParserIOException extends RuntimeException {
}
