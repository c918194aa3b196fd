/*
 * Unchecked exception type that adds no fields, constructors or methods.
 */
package com.ixvano.android.mascot.configs;

public class TrainingRecommendFragment$ParseException extends RuntimeException {
}
