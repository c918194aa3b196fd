package com.ixvano.android.mascot.utils.file;

/** Only caught, never thrown. */
public class FileUtils$Exception extends RuntimeException {
}
