package com.ixvano.android.mascot.frameworks.dialog;

public class DialogStoreException extends RuntimeException {
}
