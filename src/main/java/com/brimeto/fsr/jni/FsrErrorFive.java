/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.brimeto.fsr.jni;

public class FsrErrorFive extends RuntimeException
{
  
}
