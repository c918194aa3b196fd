/*
 * Unchecked exception that TestScenarios catches so it can return null or false instead.
 */
package com.ixvano.android.mascot.test;

public class TestScenarios$ParseException extends RuntimeException {}
