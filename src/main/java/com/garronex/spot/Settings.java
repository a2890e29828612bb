/*
 * Stores the level frontier in the spot preferences; DEBUG is a plain static switch that the tests
 * turn on for spot outlines and debug keys.
 */
package com.garronex.spot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {

    public static boolean DEBUG = false;
    public static final Preferences prefs = Gdx.app.getPreferences("spot");

    /**
     * The highest open level, 1 on a new install.
     */
    public static int getCurrentLevel() {
        return prefs.getInteger("currentLevel", 1);
    }

    public static void setCurrentLevel(int level) {
        prefs.putInteger("currentLevel", level).flush();
    }
}
