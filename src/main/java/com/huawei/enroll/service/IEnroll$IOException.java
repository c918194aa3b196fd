/*
 * Unchecked exception type with no members of its own; IEnroll.Stub catches it in asInterface and
 * onTransact.
 */
package com.huawei.enroll.service;

public class IEnroll$IOException
  extends RuntimeException
{}
