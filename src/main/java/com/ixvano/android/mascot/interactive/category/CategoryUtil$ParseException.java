package com.ixvano.android.mascot.interactive.category;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class CategoryUtil$ParseException extends RuntimeException {
}
