package com.garronex.spot;

/**
 * Stand-in for the race game mode, which this program doesn't include; the level is not used.
 */
public class RaceScreen extends CaseScreen {

    public RaceScreen(int level) {
    }
}
