/*
 * Runnable that asks the owning controller to restart its character sequence with the flag set to
 * true.
 */
package com.ixvano.android.mascot.dream.animation;

class DreamAnimationController$3 implements Runnable {

    final DreamAnimationController controller;

    public DreamAnimationController$3(DreamAnimationController outer) {
        this.controller = outer;
    }

    @Override
    public void run() {
        try {
            // Swallows DreamAnimationControllerException so that run() returns normally.
            DreamAnimationController.restartCharaSequence(this.controller, true);
        } catch (DreamAnimationControllerException ignored) {
        }
    }
}
