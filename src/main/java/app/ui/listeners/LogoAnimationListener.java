/*
 * Implements the three Animation callbacks for the splash logo. Every body is empty, so attaching
 * this listener adds no work at any stage.
 */
package app.ui.listeners;

import android.view.animation.Animation;

import techno.info.imagetotext.SplashActivity;

/** Listens to the splash logo's fade-in, which needs nothing done at its start, repeat or end. */
public class LogoAnimationListener implements Animation.AnimationListener {
    /**
     * Kept for the callbacks, though none of them reads it.
     */
    public final SplashActivity activity;

    public LogoAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
