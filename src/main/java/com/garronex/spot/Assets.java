/*
 * Static handles that load() fills: the main atlas, the background music and a white label style
 * on the default BitmapFont. Atlas regions are looked up by name on each call, while jpg textures
 * are cached by base name.
 */
package com.garronex.spot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Shared art, music and styles, loaded once from MyGame.create().
 */
public class Assets {

    /**
     * Null until load() runs, so a getRegion call before then throws NullPointerException.
     */
    public static TextureAtlas mainAtlas;
    public static Music music_bgmain;
    public static Label.LabelStyle fz24Style;
    private static final ObjectMap<String, Texture> textures = new ObjectMap<String, Texture>();

    public static void load() {
        mainAtlas = new TextureAtlas("main.atlas");
        music_bgmain = Gdx.audio.newMusic(Gdx.files.internal("sound/music_bgmain.wav"));
        fz24Style = new Label.LabelStyle(new BitmapFont(), Color.WHITE);
    }

    public static TextureAtlas.AtlasRegion getRegion(String name) {
        return mainAtlas.findRegion(name);
    }

    /**
     * Loads name.jpg once and keeps it for later calls.
     */
    public static Texture getTexture(String name) {
        Texture texture = textures.get(name);
        if (texture == null) {
            // A name such as menu_bg opens menu_bg.jpg; linear filtering smooths the picture when
            // the stage stretches it.
            texture = new Texture(name + ".jpg");
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textures.put(name, texture);
        }
        return texture;
    }
}
