package com.game.theflash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.ObjectMap;

public class MyUtils {

    private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

    public static void setCenterOrigin(Actor actor) {
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /**
     * Each channel runs from 0 to 255.
     */
    public static Color getColor(int r, int g, int b) {
        return new Color(r / 255f, g / 255f, b / 255f, 1);
    }

    /**
     * Plays sound/name.wav, loaded on first use, unless the sound is switched off.
     */
    public static void playSound(String name) {
        if (!isSoundOn()) {
            return;
        }
        Sound sound = sounds.get(name);
        if (sound == null) {
            sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + name + ".wav"));
            sounds.put(name, sound);
        }
        sound.play();
    }

    public static void playBgMusic(Music music) {
        music.setLooping(true);
        if (isSoundOn()) {
            music.play();
        }
    }

    /**
     * The button shows checked while the sound is off. Toggling it switches the music and the
     * sound effects, and the choice is kept for the next start.
     */
    public static void initMusicBtn(final CheckButton button, final Music music) {
        button.setChecked(!isSoundOn());
        button.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                boolean on = !button.isChecked();
                prefs().putBoolean("sound", on).flush();
                if (on) {
                    music.play();
                } else {
                    music.stop();
                }
            }
        });
    }

    private static boolean isSoundOn() {
        return prefs().getBoolean("sound", true);
    }

    private static Preferences prefs() {
        return Gdx.app.getPreferences("theflash");
    }
}
