package com.ixvano.android.mascot.remoteconfig;

// Only caught (a catch clause names it); nothing throws it.
class RemoteConfigSerializer$Exception extends RuntimeException {
}
