package com.ixvano.android.mascot.info.push.event.chara;

// Only caught (a catch clause names it); nothing throws it.
class CharaUpdatePushEventFactory$IOException extends RuntimeException {
}
