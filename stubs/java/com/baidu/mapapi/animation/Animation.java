/* Stand-in for the Baidu map SDK (not served by the registry): a marker animation. */
package com.baidu.mapapi.animation;

/** Marker animation settings and its listener. */
public abstract class Animation {
    public enum RepeatMode { RESTART, REVERSE }

    /** Told when the animation starts, repeats, ends or is cancelled. */
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    long duration;
    int repeatCount;
    RepeatMode repeatMode = RepeatMode.RESTART;
    AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void setRepeatMode(RepeatMode mode) {
        repeatMode = mode;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public AnimationListener getAnimationListener() {
        return listener;
    }
}
