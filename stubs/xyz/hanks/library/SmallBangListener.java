/*
 * Small replacement for the burst library's listener, written from its callers: told when a burst
 * starts and when it ends.
 */
package xyz.hanks.library;

public interface SmallBangListener {

    void onAnimationStart();

    void onAnimationEnd();
}
