/*
 * Builds the main menu screen. show() starts the ad banner and parses data.json into
 * MyGame.allImage through the nested Data, AllImages, SingleImage and Point classes. It then
 * creates a MyStage that takes input and holds the background, a sound toggle, a pulsing play
 * button and four link buttons. render advances and draws that stage each frame. hide disposes it,
 * so show must run again, building a fresh stage, before the screen is rendered after being
 * hidden.
 */
package com.garronex.spot;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Json;
import com.game.theflash.CheckButton;
import com.game.theflash.MyStage;
import com.game.theflash.MyUtils;
import com.game.theflash.TImage;

public class MenuScreen implements Screen {

    MyStage stage;
    TImage btn_parent;
    static boolean isFirstLogin = true;
    int offset = 720;

    @Override
    public void show() {
        MyGame.mHandler.initAd();
        MyGame.mHandler.showBanner();
        // Json maps fields by name, so the file must hold an "images" object with an "image" array
        // whose entries carry "id" and a "point" list; the parsed tree replaces MyGame.allImage
        // every time the menu is shown.
        Data data = new Json().fromJson(Data.class, Gdx.files.internal("data.json"));
        MyGame.allImage = data;

        stage = new MyStage();
        // Input is routed to the new stage; without this, whatever processor was set before would
        // keep receiving touches and the menu buttons would not respond.
        Gdx.input.setInputProcessor(stage);
        new TImage(Assets.getTexture("menu_bg")).add(stage);

        CheckButton soundBtn = new CheckButton(Assets.getRegion("btn_sound0"), Assets.getRegion("btn_sound1"));
        soundBtn.setPosition(608, 1256);
        MyUtils.initMusicBtn(soundBtn, Assets.music_bgmain);
        // The listener ignores keycode, so any key the stage reports ends up in mHandler.esc().
        stage.setMyKeyAction(keycode -> {
            MyGame.mHandler.esc();
        });
        MyUtils.playBgMusic(Assets.music_bgmain);
        stage.addActor(soundBtn);
        // The pulse is scaleBy -0.1 over 0.3 s, then +0.1 over 0.3 s, which nets to zero, so the
        // button returns to its starting scale at the end of each 0.6 s loop.
        new TImage(Assets.getRegion("btn_play")).origonCenter().pos(244, 504).add(stage).isButton(tImage -> {
            MyGame.mGame.setScreen(new LevelScreen());
        }, 1).addAction(Actions.forever(Actions.sequence(Actions.scaleBy(-0.1f, -0.1f, 0.3f), Actions.scaleBy(0.1f, 0.1f, 0.3f))));
        // The link buttons share y 1300 and step 110 apart in x (10, 120, 230, 340), and all are
        // hidden on iOS; the first three call showPrivacy with 0, 1 and -1.
        new TImage(Assets.getRegion("btn_user")).add(stage)
                .pos(10, 1300).visiable(Gdx.app.getType() != Application.ApplicationType.iOS)
                .isButton(tImage -> {
                          MyGame.mHandler.showPrivacy(0);
                }, 0).color(new Color(0.59607846f, 0.050980393f, 0, 1));
        new TImage(Assets.getRegion("btn_privacy")).add(stage)
                .pos(120, 1300).visiable(Gdx.app.getType() != Application.ApplicationType.iOS)
                .isButton(tImage -> {
                    MyGame.mHandler.showPrivacy(1);
                }, 0).color(new Color(0.59607846f, 0.050980393f, 0, 1));
        new TImage(Assets.getRegion("btn_feed")).add(stage)
                .pos(230, 1300).visiable(Gdx.app.getType() != Application.ApplicationType.iOS)
                .isButton(tImage -> {
                    MyGame.mHandler.showPrivacy(-1);
                }, 0).color(new Color(0.59607846f, 0.050980393f, 0, 1));
        // This button also requires isOppo() to be true before it is visible.
        new TImage(Assets.getRegion("btn_more")).add(stage)
                .pos(340, 1300).visiable(Gdx.app.getType() != Application.ApplicationType.iOS && MyGame.mHandler.isOppo())
                .isButton(tImage -> {
                    MyGame.mHandler.rate();
                }, 0).color(new Color(0.59607846f, 0.050980393f, 0, 1));
    }

    /**
     * Loads a texture by file path with linear filtering for both minification and magnification;
     * the caller owns the returned Texture and must dispose it.
     */
    Texture getTex(String name){
        Texture t = new Texture(name);
        t.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        return t;
    }

    @Override
    public void render(float delta) {
        // act runs before draw so that running actions, such as the play button pulse, have
        // advanced before the frame is drawn.
        stage.act();
        stage.draw();
    }


    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Leaving the menu releases the stage here; the next show() builds a new one, so nothing
        // from the old stage is reused.
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    /**
     * One rectangle (x, y, w, h) with its own id, filled from data.json by field name.
     */
    public static class Point{
        int x;
        int y;
        int w;
        int h;
        int id;
    }

    /**
     * Groups the point rectangles that belong to one image id.
     */
    public static class SingleImage{
        int id;
        Point[] point;
    }

    public static class AllImages {
        SingleImage[] image;
    }

    public static class Data{
        AllImages images;
    }
}
