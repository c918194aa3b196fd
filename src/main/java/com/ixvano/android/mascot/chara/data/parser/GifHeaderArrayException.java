package com.ixvano.android.mascot.chara.data.parser;

/**
 * GifHeader's array Exception.
 * */
public class GifHeaderArrayException extends RuntimeException {
}
