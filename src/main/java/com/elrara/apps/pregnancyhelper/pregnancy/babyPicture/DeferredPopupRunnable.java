/*
 * Plays the fragment's popup animation. Posting it to the image view runs it on a later turn of
 * the UI thread, after the new bitmap and layout params are set.
 */
package com.elrara.apps.pregnancyhelper.pregnancy.babyPicture;

class DeferredPopupRunnable implements Runnable {
    final ImageLoadListener listener;

    DeferredPopupRunnable(ImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.playPopupAnimation();
    }
}
