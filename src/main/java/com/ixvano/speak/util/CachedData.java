/*
 * Keeps a counter and the latest NluMetaData. incrementCounter raises the counter and update
 * lowers it, so cacheFailed is true while the two calls don't balance. isCached reports whether
 * metadata is held, and clear resets both.
 */
package com.ixvano.speak.util;

import java.util.concurrent.atomic.AtomicInteger;

public class CachedData {

	public CachedData() {
		counter = new AtomicInteger(0);
	}

	public boolean cacheFailed() {
		try {
			// For example, two increments and one update leave 1, which reports true.
			return counter.get() != 0;
		} catch (CachedData$NullPointerException e) {

		}
		return false;
	}

	public void clear() {
		try {
			counter.set(0);
			metaData = null;
		} catch (CachedData$NullPointerException e) {

		}
	}

	public void update(NluMetaData metaData) {
		try {
			// An update without a matching increment drives the counter below zero, for example to
			// -1, which cacheFailed also reports as true.
			counter.decrementAndGet();
			this.metaData = metaData;
		} catch (CachedData$NullPointerException e) {

		}
	}

	public void incrementCounter() {
		try {
			counter.incrementAndGet();
		} catch (CachedData$NullPointerException e) {

		}
	}

	public boolean isCached() {
		try {
			return metaData != null;
		} catch (CachedData$NullPointerException e) {

		}
		return false;
	}

	public String toJson() throws com.fasterxml.jackson.core.JsonProcessingException {
		try {
			// Call isCached first, because with no metadata this dereferences null and throws
			// NullPointerException.
			return metaData.toJson();
		} catch (CachedData$NullPointerException e) {

		}
		return null;
	}

	private final AtomicInteger counter;

	private NluMetaData metaData;
}
