/*
 * Unchecked marker exception with only the implicit no-argument constructor, so it carries no
 * message or cause.
 */
package com.ixvano.android.mascot.frameworks.cache;

public class DiskLruCacheException extends RuntimeException {
}
