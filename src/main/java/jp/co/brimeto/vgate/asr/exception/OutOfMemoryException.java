/*
 * Checked exception wrapping a cause and declared by the recognizer constructors; it is a separate
 * type from the JVM's OutOfMemoryError.
 */
package jp.co.brimeto.vgate.asr.exception;

public class OutOfMemoryException extends Exception {
    public OutOfMemoryException(Exception e){
        super(e);
    }
}
