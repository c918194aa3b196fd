/*
 * Unchecked marker exception with only the implicit no-argument constructor, so it carries no
 * message.
 */
package com.ixvano.android.mascot.frameworks.cache;

public class DiskLruCacheEditorException extends RuntimeException {
}
