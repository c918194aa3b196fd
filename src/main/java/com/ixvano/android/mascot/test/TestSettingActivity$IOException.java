package com.ixvano.android.mascot.test;

// Only caught (a catch clause names it); nothing throws it.
class TestSettingActivity$IOException extends RuntimeException {
}
