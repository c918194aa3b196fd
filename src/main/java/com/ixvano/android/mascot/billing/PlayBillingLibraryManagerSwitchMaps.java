package com.ixvano.android.mascot.billing;
