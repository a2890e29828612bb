package com.garronex.spot;

/**
 * The platform layer: ads, analytics, store pages and the privacy pages, handed in by each
 * launcher.
 */
public interface MyHandler {

    void initAd();

    void showBanner();

    void esc();

    /**
     * 0 opens the user agreement, 1 the privacy policy and -1 the feedback page.
     */
    void showPrivacy(int type);

    boolean isOppo();

    void rate();

    void gamePause(int type, String level);

    void commentNow();

    void commentLater();

    boolean isCommentOpen();

    /**
     * Plays a video ad; its reward calls gameScreen.onRewarded(type) on the render thread.
     * Returns whether the ad is played.
     */
    boolean playVideoAd(GameScreen gameScreen, int type);

    boolean isAdOpen();

    void gameTime(String mode, int level);
}
