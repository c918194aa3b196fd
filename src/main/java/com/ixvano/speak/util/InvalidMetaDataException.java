/*
 * Checked Jackson JsonProcessingException carrying only a message, so callers must declare or
 * catch it.
 */
package com.ixvano.speak.util;

import com.fasterxml.jackson.core.JsonProcessingException;

public class InvalidMetaDataException extends JsonProcessingException {
	public InvalidMetaDataException(String msg) {
		super(msg);
	}
}
