package com.ixvano.android.mascot.configs;

import android.content.Context;

/**
 * The d app measurement (dappmodule) side of the settings: the user experience of the profile
 * device authentication is logged only for users who take part in the measurement, that is who
 * turned the performance diagnosis setting on.
 */
final class DAppUtil {

    private DAppUtil() {
    }

    static boolean isFirstSegment(final Context context) {
        return VoiceAgentConfig.getInstance(context).getPerformanceDiagnosisSetting();
    }
}
