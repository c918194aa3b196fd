/*
 * Unchecked exception type that declares no fields, constructors or methods of its own.
 */
package com.huawei.enroll.service;

public class IEnroll$Stub$IOException
  extends RuntimeException
{}
