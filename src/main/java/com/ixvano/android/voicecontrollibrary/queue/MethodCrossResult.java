package com.ixvano.android.voicecontrollibrary.queue;

/** What QueueManager does with a new queue entry while another one runs. */
public enum MethodCrossResult {
    /** the running entry finishes first; the new one waits as the pending entry */
    METHOD_CROSS_RESULT_CURRENT,
    /** the new entry (or the event) does not concern the running entry */
    METHOD_CROSS_RESULT_IGNORE,
    /** the new entry replaces the pending one */
    METHOD_CROSS_RESULT_SUB_REGISTER
}
