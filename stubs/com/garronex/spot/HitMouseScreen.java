package com.garronex.spot;

/**
 * Stand-in for the hit-the-mouse game mode, which this program doesn't include.
 */
public class HitMouseScreen extends CaseScreen {
}
