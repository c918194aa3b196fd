package com.ixvano.android.mascot.home.ui;

public class MinusOneBaseFragment$ParseException extends RuntimeException {

}
