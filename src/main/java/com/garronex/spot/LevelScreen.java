/*
 * show rebuilds the stage on every showing: a background, a Table with one cell per entry in
 * MyGame.allImage inside a ScrollPane, and a back button above it. Cell taps go to GameScreen or
 * the lock dialog depending on the frontier read from Settings, and hide disposes the stage.
 */
package com.garronex.spot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.theflash.MyStage;
import com.game.theflash.TImage;

/**
 * The level list: a scrollable grid, four to a row. Levels up to the current one are open; the
 * others are greyed and show the lock dialog.
 */
public class LevelScreen implements Screen {

    MyStage stage;

    @Override
    public void show() {
        MyGame.mHandler.showBanner();
        stage = new MyStage();
        Gdx.input.setInputProcessor(stage);
        // Any key, whatever its code, goes back to the menu.
        stage.setMyKeyAction(keycode -> {
            MyGame.mGame.setScreen(new MenuScreen());
        });
        new TImage(Assets.getTexture("menu_bg")).add(stage);

        Table table = new Table();
        int currentLevel = Settings.getCurrentLevel();
        for (int i = 1; i <= MyGame.allImage.images.image.length; i++) {
            final int level = i;
            // With the frontier at 3, levels 1 to 3 are open and 4 onward are grey and locked.
            final boolean locked = level > currentLevel;
            Group cell = new Group();
            TImage bg = new TImage(Assets.getRegion("level_bg")).add(cell).isButton(tImage -> {
                if (locked) {
                    PopWindows.showLock(stage);
                } else {
                    MyGame.mGame.setScreen(new GameScreen(level));
                }
            }, 1).color(locked ? Color.GRAY : Color.WHITE);
            // A bare Group has no size, so the cell copies the background's, which the label
            // centring and the table cell both use.
            cell.setSize(bg.getWidth(), bg.getHeight());
            Label label = new Label("" + level, Assets.fz24Style);
            label.setColor(Color.BLACK);
            label.setPosition(cell.getWidth() / 2, cell.getHeight() / 2, Align.center);
            // Untouchable so a tap on the number falls through to the background button.
            label.setTouchable(Touchable.disabled);
            cell.addActor(label);
            table.add(cell).size(cell.getWidth(), cell.getHeight()).pad(15);
            // A new row after levels 4, 8, 12 and so on; 200 levels make 50 rows.
            if (level % 4 == 0) {
                table.row();
            }
        }
        ScrollPane scrollPane = new ScrollPane(table);
        // Ends at y 1220, leaving the strip above for the back button at y 1236.
        scrollPane.setBounds(0, 0, 720, 1220);
        stage.addActor(scrollPane);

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
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
