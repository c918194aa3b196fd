package com.ixvano.android.mascot.chara.data.parser;

/**
 * GraphicControlExtension's null Exception.
 * */
public class GraphicControlExtensionNullException extends RuntimeException {
}
