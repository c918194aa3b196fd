package com.ixvano.android.mascot.utils.view;

public class AnimationUtils$Exception extends RuntimeException {
}
