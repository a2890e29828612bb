package com.game.theflash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/**
 * Text drawn from an image strip of twelve equal cells: the digits 0 to 9, then 第 and 关, which
 * the text writes as "di" and "gu".
 */
public class ImageFont extends Actor {

    private final TextureRegion[] glyphs = new TextureRegion[12];
    private final float gap;
    private int[] cells = new int[0];

    /**
     * gap is the space between two glyphs.
     */
    public ImageFont(TextureRegion strip, float gap) {
        this.gap = gap;
        int cellWidth = strip.getRegionWidth() / glyphs.length;
        for (int i = 0; i < glyphs.length; i++) {
            glyphs[i] = new TextureRegion(strip, i * cellWidth, 0, cellWidth, strip.getRegionHeight());
        }
    }

    public ImageFont setText(String text) {
        // ':' and ';' follow '9', so 第 and 关 take cells 10 and 11.
        String chars = text.replace("di", ":").replace("gu", ";");
        cells = new int[chars.length()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = chars.charAt(i) - '0';
        }
        float cellWidth = glyphs[0].getRegionWidth();
        setSize(cells.length * (cellWidth + gap) - gap, glyphs[0].getRegionHeight());
        return this;
    }

    public ImageFont color(Color color) {
        setColor(color);
        return this;
    }

    public ImageFont pos(float x, float y) {
        setPosition(x, y);
        return this;
    }

    public ImageFont pos(float x, float y, int align) {
        setPosition(x, y, align);
        return this;
    }

    public ImageFont addTo(Group group) {
        group.addActor(this);
        return this;
    }

    /**
     * Lets the text be dragged to another place, and logs where it lands.
     */
    public ImageFont drag() {
        addListener(new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                moveBy(x - getTouchDownX(), y - getTouchDownY());
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                Gdx.app.log("ImageFont", "dropped at " + getX() + ", " + getY());
            }
        });
        return this;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = getX();
        for (int cell : cells) {
            batch.draw(glyphs[cell], x, getY());
            x += glyphs[cell].getRegionWidth() + gap;
        }
    }
}
