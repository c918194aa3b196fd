/*
 * Declares an unchecked exception for category list parse failures, with nothing added.
 */
package com.ixvano.android.mascot.interactive.category;

public class CategoryListParseException extends RuntimeException {

}
