/*
 * Publishes itself and the platform handler in static fields for screens to reach, loads assets
 * before the first screen, and clears to black before each screen renders.
 */
package com.garronex.spot;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class MyGame extends Game {

    public static MyGame mGame;
    public static MyHandler mHandler;
    public static MenuScreen.Data allImage;
    public static boolean inGame;
    public boolean isIos;

    public MyGame(MyHandler handler) {
        mGame = this;
        mHandler = handler;
    }

    @Override
    public void create() {
        isIos = Gdx.app.getType() == Application.ApplicationType.iOS;
        Assets.load();
        // setScreen shows the screen at once, so Assets must be loaded before it.
        setScreen(new MenuScreen());
    }

    @Override
    public void render() {
        // No screen clears the frame itself.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.render();
    }
}
