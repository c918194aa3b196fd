package com.ixvano.android.mascot.chara.data.parser;

/**
 * GifResolver IO Exception.
 * */
public class GifResolverIOException extends RuntimeException {
}
