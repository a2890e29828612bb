/*
 * Opens a 360x675 desktop window, half the 720x1350 layout each way, and runs the game with
 * DesktopHandler as its platform layer.
 */
package com.garronex.spot.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.garronex.spot.MyGame;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Spot the Difference");
        config.setWindowedMode(360, 675);
        new Lwjgl3Application(new MyGame(new DesktopHandler()), config);
    }
}
