package com.ixvano.android.mascot.configs;

/** Steps of the profile device authentication that UserExperienceLog records. */
enum UxEvent {
    PROFILE_DEVICE_AUTH_DISPLAY,
    PROFILE_DEVICE_AUTH_JUMP,
    PROFILE_DEVICE_AUTH_RETURN_OK,
    PROFILE_DEVICE_AUTH_RETURN_DEVICE_MISMATCH,
    PROFILE_DEVICE_AUTH_RETURN_NO
}
