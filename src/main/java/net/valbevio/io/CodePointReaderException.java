package net.valbevio.io;

/**
 * CodePointReader関連のランタイム例外。
 */
public class CodePointReaderException extends RuntimeException {
}
