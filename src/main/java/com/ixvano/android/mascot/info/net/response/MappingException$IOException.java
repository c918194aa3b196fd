/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.ixvano.android.mascot.info.net.response;

public class MappingException$IOException extends RuntimeException {
}
