package com.ixvano.android.mascot;

/**
 * MascotBuildConfig関連の例外。
 */
public class MascotBuildConfigException extends RuntimeException{
}
