/*
 * Declares a memberless unchecked exception extending RuntimeException.
 */
package com.huawei.enroll.service;

public class EnrollProgressListener$Stub$IOException extends RuntimeException {
}
