package com.brimeto.fsr.entity.internal;

/**
 * Data carried by a QueueMessage (NotifyData2, AbortData).
 */
public class NotifyPayload {
}
