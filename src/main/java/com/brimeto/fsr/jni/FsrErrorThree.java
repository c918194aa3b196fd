/*
 * Unchecked exception type; it declares no fields, constructors or methods itself.
 */
package com.brimeto.fsr.jni;

public class FsrErrorThree extends RuntimeException
{
  
}
