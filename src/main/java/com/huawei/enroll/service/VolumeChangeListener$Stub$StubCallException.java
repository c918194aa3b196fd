/*
 * Unchecked exception declaring no fields, constructors or methods of its own.
 */
package com.huawei.enroll.service;

public class VolumeChangeListener$Stub$StubCallException extends RuntimeException {
}
