/*
 * Unchecked exception type adding no fields, constructors or methods to RuntimeException.
 */
package com.brimeto.fsr.jni;

public class FsrErrorFour extends RuntimeException
{
  
}
