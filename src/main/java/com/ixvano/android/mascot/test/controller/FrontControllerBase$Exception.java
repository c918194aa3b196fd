/*
 * Unchecked exception that FrontControllerBase catches to return null or to ignore a setter
 * failure.
 */
package com.ixvano.android.mascot.test.controller;

public class FrontControllerBase$Exception extends RuntimeException {}
