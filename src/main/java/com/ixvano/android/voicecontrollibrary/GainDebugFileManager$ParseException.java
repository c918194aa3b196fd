package com.ixvano.android.voicecontrollibrary;
