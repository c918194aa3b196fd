/*
 * Declares an unchecked exception that the listener stub catches, returning null or false.
 */
package com.huawei.enroll.service;

public class EnrollProgressListener$IOException extends RuntimeException {
}
