/*
 * Unchecked exception that asInterface and onTransact catch, returning null or false.
 */
package com.huawei.enroll.service;

public class VolumeChangeListener$RemoteCallException extends RuntimeException {
}
