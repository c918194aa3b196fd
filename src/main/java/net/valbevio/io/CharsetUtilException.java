package net.valbevio.io;

/**
 * CharsetUtil内で捕捉されるランタイム例外。
 */
public class CharsetUtilException extends RuntimeException {
}
