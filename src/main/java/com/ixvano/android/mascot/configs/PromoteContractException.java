/*
 * Memberless unchecked exception; its type is the only thing it adds.
 */
package com.ixvano.android.mascot.configs;

public class PromoteContractException extends RuntimeException {
}
