package com.game.theflash;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A stage on the 720x1350 layout, stretched to the window.
 */
public class MyStage extends Stage {

    public interface MyKeyAction {
        void onKeyDown(int keycode);
    }

    private Batch ownedBatch;
    private MyKeyAction keyAction;

    public MyStage() {
        super(new StretchViewport(720, 1350));
    }

    /**
     * The stage owns the given batch and disposes it with itself.
     */
    public MyStage(Batch batch) {
        super(new StretchViewport(720, 1350), batch);
        ownedBatch = batch;
    }

    /**
     * The action receives the keycode of every key pressed.
     */
    public void setMyKeyAction(MyKeyAction keyAction) {
        this.keyAction = keyAction;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keyAction != null) {
            keyAction.onKeyDown(keycode);
        }
        return super.keyDown(keycode);
    }

    @Override
    public void dispose() {
        super.dispose();
        if (ownedBatch != null) {
            ownedBatch.dispose();
        }
    }
}
