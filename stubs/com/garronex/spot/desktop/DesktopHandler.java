package com.garronex.spot.desktop;

import com.badlogic.gdx.Gdx;
import com.garronex.spot.GameScreen;
import com.garronex.spot.MyHandler;

/**
 * Stand-in for the platform layer on the desktop: ads, analytics, store pages and the privacy
 * pages are not rebuilt. Each call is logged; a video ad ends at once and its reward is handed to
 * the screen on the render thread.
 */
public class DesktopHandler implements MyHandler {

    private void log(String call) {
        Gdx.app.log("MyHandler", call);
    }

    @Override
    public void initAd() {
        log("initAd");
    }

    @Override
    public void showBanner() {
        log("showBanner");
    }

    @Override
    public void esc() {
        log("esc");
        Gdx.app.exit();
    }

    @Override
    public void showPrivacy(int type) {
        log("showPrivacy " + type);
    }

    @Override
    public boolean isOppo() {
        return true;
    }

    @Override
    public void rate() {
        log("rate");
    }

    @Override
    public void gamePause(int type, String level) {
        log("gamePause " + type + " " + level);
    }

    @Override
    public void commentNow() {
        log("commentNow");
    }

    @Override
    public void commentLater() {
        log("commentLater");
    }

    @Override
    public boolean isCommentOpen() {
        return false;
    }

    @Override
    public boolean playVideoAd(final GameScreen gameScreen, final int type) {
        log("playVideoAd " + type);
        Gdx.app.postRunnable(() -> gameScreen.onRewarded(type));
        return true;
    }

    @Override
    public boolean isAdOpen() {
        return true;
    }

    @Override
    public void gameTime(String mode, int level) {
        log("gameTime " + mode + " " + level);
    }
}
