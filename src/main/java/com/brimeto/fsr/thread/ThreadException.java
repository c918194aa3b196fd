/*
 * Unchecked exception for the thread package, with no added state.
 */
package com.brimeto.fsr.thread;

public class ThreadException extends RuntimeException
{
}
