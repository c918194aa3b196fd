/*
 * Unchecked exception type that adds nothing of its own to RuntimeException.
 */
package com.brimeto.fsr.jni;

public class FsrErrorTwo extends RuntimeException
{
  
}
