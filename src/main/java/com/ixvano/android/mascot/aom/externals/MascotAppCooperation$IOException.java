package com.ixvano.android.mascot.aom.externals;

// Only caught (a catch clause names it); nothing throws it.
class MascotAppCooperation$IOException extends RuntimeException {
}
