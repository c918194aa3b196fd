package com.ixvano.android.mascot.alarm;

//**********************************************************************
public class AlarmPushInfoException extends RuntimeException {

}
