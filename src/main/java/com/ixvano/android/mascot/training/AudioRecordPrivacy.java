/*
 * Static helper that passes the privacy-sensitive flag straight through to an AudioRecord.Builder.
 */
package com.ixvano.android.mascot.training;

import android.media.AudioRecord;

public final class AudioRecordPrivacy {
    public static void setPrivacySensitive(
            AudioRecord.Builder builder, boolean privacySensitive) {
        builder.setPrivacySensitive(privacySensitive);
    }
}
