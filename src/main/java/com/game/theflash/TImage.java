/*
 * Wraps scene2d's Image so placement, size, tint, name and touch setup each return the same actor.
 * isButton layers press feedback and a click callback onto the library's ClickListener, and
 * makeColorImage tints one lazily created white pixel that every colour layer shares.
 */
package com.game.theflash;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * An Image whose setters chain, so an actor can be built, placed and added in one statement.
 */
public class TImage extends Image {

    /**
     * Built on the first makeColorImage call and reused by every later one, so each colour layer
     * draws the same 1x1 white texture.
     */
    private static Texture whiteTexture;

    public interface TClickListener {
        void onClicked(TImage tImage);
    }

    public TImage(TextureRegion region) {
        super(region);
    }

    public TImage(Texture texture) {
        super(texture);
    }

    public TImage(NinePatch patch) {
        super(patch);
    }

    public TImage add(Group group) {
        group.addActor(this);
        return this;
    }

    public TImage add(Stage stage) {
        stage.addActor(this);
        return this;
    }

    public TImage pos(float x, float y) {
        setPosition(x, y);
        return this;
    }

    /**
     * The align point of the actor lands on (x, y): with Align.center, a 100x50 image at (360,
     * 675) gets its lower-left corner at (310, 650).
     */
    public TImage pos(float x, float y, int align) {
        setPosition(x, y, align);
        return this;
    }

    public TImage origonCenter() {
        setOrigin(Align.center);
        return this;
    }

    /**
     * A click, press and release on the image, calls the listener. Type 1 shrinks the image a
     * little while it is pressed; type 0 gives no press feedback.
     */
    public TImage isButton(final TClickListener listener, final int type) {
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only pointer 0 changes the scale, so a second finger on the image doesn't shrink
                // it twice. scaleBy is additive: a scale of 1 becomes 0.9 on press and one of 2
                // becomes 1.9, and touchUp adds the 0.1 back under the same test.
                if (type == 1 && pointer == 0) {
                    setOrigin(Align.center);
                    scaleBy(-0.1f);
                }
                // The super calls keep ClickListener's pressed state, which it needs before it
                // reports clicked on a release over the image.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (type == 1 && pointer == 0) {
                    scaleBy(0.1f);
                }
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                listener.onClicked(TImage.this);
            }
        });
        return this;
    }

    public TImage visiable(boolean visible) {
        setVisible(visible);
        return this;
    }

    public TImage color(Color color) {
        setColor(color);
        return this;
    }

    public TImage name(String name) {
        setName(name);
        return this;
    }

    /**
     * Sets the size to the current size times factor.
     */
    public TImage sizeScale(float factor) {
        // Changes width and height, not scale: 200x100 at factor 1.5 becomes 300x150.
        setSize(getWidth() * factor, getHeight() * factor);
        return this;
    }

    public TImage size(float width, float height) {
        setSize(width, height);
        return this;
    }

    /**
     * Touches pass through to whatever lies beneath.
     */
    public TImage disableTouch() {
        setTouchable(Touchable.disabled);
        return this;
    }

    public TImage scale(float scale) {
        setScale(scale);
        return this;
    }

    /**
     * Size as scaled by this actor alone: 100 wide at scale 0.9 gives 90; a parent's scale is not
     * included.
     */
    public float width() {
        return getWidth() * getScaleX();
    }

    public float height() {
        return getHeight() * getScaleY();
    }

    /**
     * A 720x1350 layer of the colour. It takes the touches, so the actors beneath it get none.
     */
    public static TImage makeColorImage(Color color) {
        if (whiteTexture == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            whiteTexture = new Texture(pixmap);
            pixmap.dispose();
        }
        // A white texel tinted by the actor colour draws that colour, translucent when its alpha
        // is below 1; the size matches the 720x1350 stage layout.
        return new TImage(whiteTexture).size(720, 1350).color(color);
    }
}
