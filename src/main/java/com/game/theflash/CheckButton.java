package com.game.theflash;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A two-state button: each click switches between the first picture and the second.
 */
public class CheckButton extends ImageButton {

    public CheckButton(TextureRegion region0, TextureRegion region1) {
        super(new TextureRegionDrawable(region0), null, new TextureRegionDrawable(region1));
    }
}
