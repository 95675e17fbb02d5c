/* Stand-in for the Baidu map SDK (not served by the registry): a marker animation. */
package com.baidu.mapapi.animation;

/** Marker animation: only its listener is kept (the pin does not move, see Marker). */
public abstract class Animation {
    public enum RepeatMode { RESTART }

    /** Told when the animation starts, repeats, ends or is cancelled. */
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    AnimationListener listener;

    public void setDuration(long duration) {
    }

    public void setRepeatCount(int count) {
    }

    public void setRepeatMode(RepeatMode mode) {
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public AnimationListener getAnimationListener() {
        return listener;
    }
}
