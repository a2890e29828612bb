package com.garronex.spot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.game.theflash.MyStage;
import com.game.theflash.TImage;

/**
 * Stand-in for the case game mode, which this program doesn't include; RaceScreen and
 * HitMouseScreen share its body. It shows the menu background and a back button to the menu.
 */
public class CaseScreen extends ScreenAdapter {

    MyStage stage;

    @Override
    public void show() {
        stage = new MyStage();
        Gdx.input.setInputProcessor(stage);
        new TImage(Assets.getTexture("menu_bg")).add(stage);
        new TImage(Assets.getRegion("btn_back")).add(stage).pos(9, 1236).isButton(tImage -> {
            MyGame.mGame.setScreen(new MenuScreen());
        }, 1);
    }

    @Override
    public void render(float delta) {
        stage.act();
        stage.draw();
    }

    @Override
    public void hide() {
        stage.dispose();
    }
}
