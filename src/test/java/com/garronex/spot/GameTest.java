/*
 * Each test starts from cleared preferences and a fresh MyGame, finds actors by the atlas region
 * they draw, taps their centres, then checks screen fields, flushed preference files and Mockito
 * verifications. startHeadless swaps in a stub GL, a 720x1350 window size and mocked audio once
 * for the class, so stages, shaders, music and sounds can be made without a device. Level tests go
 * through play(), which also makes the level the frontier.
 */
package com.garronex.spot;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.game.theflash.CheckButton;
import com.game.theflash.MyUtils;
import com.garronex.spot.desktop.DesktopHandler;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.nio.IntBuffer;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

/**
 * Runs the game headless on the test thread, from new MyGame(new DesktopHandler()), and drives
 * it with touches on its stages.
 */
public class GameTest {

    /**
     * Preferences go under this directory, so HeadlessPreferences can reopen the same files and
     * check what the game flushed.
     */
    static final String PREFS_DIR = ".prefs/spot-test/";
    static HeadlessApplication app;
    /**
     * Shared mocks handed out by every newMusic and newSound call; start resets them so each test
     * verifies only its own calls.
     */
    static Music music = mock(Music.class);
    static Sound sound = mock(Sound.class);
    MyHandler handler;
    MyGame game;

    @BeforeClass
    public static void startHeadless() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = PREFS_DIR;
        app = new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // Its own loop stops; the tests call the game, and run posted runnables, themselves.
        app.exit();
        app.setLogLevel(Application.LOG_ERROR);
        // Stub GL: shader and program creation return handle 1 and the compile and link status
        // queries write 1 into the buffer, so the ShaderProgram each SpriteBatch builds counts as
        // compiled and stages can be created.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        // A 720x1350 window, so that touches map one to one onto the layout.
        Gdx.graphics = spy(Gdx.graphics);
        doReturn(720).when(Gdx.graphics).getWidth();
        doReturn(1350).when(Gdx.graphics).getHeight();
        // No audio files are opened; music and sound calls land on the mocks for verification.
        Gdx.audio = mock(Audio.class);
        when(Gdx.audio.newMusic(any())).thenReturn(music);
        when(Gdx.audio.newSound(any())).thenReturn(sound);
    }

    @Before
    public void start() {
        // Clearing both files restores the defaults: frontier 1 from Settings.getCurrentLevel and
        // sound on from MyUtils.
        Settings.prefs.clear();
        Settings.prefs.flush();
        Gdx.app.getPreferences("theflash").clear();
        Gdx.app.getPreferences("theflash").flush();
        Settings.DEBUG = false;
        reset(music, sound);
        handler = spy(new DesktopHandler());
        game = new MyGame(handler);
        game.create();
    }

    Stage stage() {
        Object screen = game.getScreen();
        // Reads the stage field by screen type; any screen not listed ends in the CaseScreen cast
        // and throws ClassCastException.
        return screen instanceof MenuScreen ? ((MenuScreen) screen).stage
                : screen instanceof LevelScreen ? ((LevelScreen) screen).stage
                : screen instanceof GameScreen ? ((GameScreen) screen).stage : ((CaseScreen) screen).stage;
    }

    /** Runs the actions for some seconds, a second a step. */
    void settle(int seconds) {
        // settle(3) acts three times with 1 second each rather than once with 3, then renders one
        // frame through the game as the platform loop would.
        for (int i = 0; i < seconds; i++) {
            stage().act(1f);
        }
        game.render();
    }

    static Array<Image> find(Group group, String region, Array<Image> found) {
        for (Actor actor : group.getChildren()) {
            // Matches by identity against the atlas lookup, so only images built from that named
            // region count; children are searched depth first in their order.
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() == Assets.getRegion(region)) {
                found.add((Image) actor);
            }
            if (actor instanceof Group) {
                find((Group) actor, region, found);
            }
        }
        return found;
    }

    Image find(String region) {
        Array<Image> found = find(stage().getRoot(), region, new Array<Image>());
        // peek takes the last match in depth-first order, such as a dialog's button added above
        // the screen's own.
        return found.size == 0 ? null : found.peek();
    }

    void tapAt(float x, float y) {
        // Stage.touchDown takes y-down screen coordinates, so layout y 1301 becomes screen y 49;
        // with the 720x1350 window the mapping is otherwise one to one.
        stage().touchDown((int) x, (int) (1350 - y), 0, 0);
        stage().touchUp((int) x, (int) (1350 - y), 0, 0);
    }

    void tap(Actor actor) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tapAt(p.x, p.y);
    }

    void tap(String region) {
        Image image = find(region);
        assertNotNull(region, image);
        tap(image);
    }

    /** Taps a point of a panel's picture, given in that panel's own coordinates. */
    void tapPanel(Group container, float x, float y) {
        Vector2 p = container.localToStageCoordinates(new Vector2(x, y));
        tapAt(p.x, p.y);
    }

    /** The level list's cell of a level, laid out. */
    Image levelCell(int level) {
        // The render lets the Table lay out its cells, which have no place until then; cells are
        // found in level order, so level 3 is index 2.
        game.render();
        return find(stage().getRoot(), "level_bg", new Array<Image>()).get(level - 1);
    }

    /** Starts a level as the level list does, with it as the frontier. */
    GameScreen play(int level) {
        Settings.setCurrentLevel(level);
        game.setScreen(new GameScreen(level));
        return (GameScreen) game.getScreen();
    }

    /** The centre of a spot in panel coordinates, worked out from data.json (pictures 720 wide). */
    static Vector2 spot(GameScreen screen, int i) {
        MenuScreen.Point p = screen.singleImage.point[i];
        // Levels up to 100 scale by 0.7 and flip y from 570: a data point (100, 200) becomes (70,
        // 430). Higher levels use the data as it stands.
        return screen.level > 100 ? new Vector2(p.x, p.y) : new Vector2(p.x * 0.7f, 570 - p.y * 0.7f);
    }

    /** Taps the first spots, on alternate panels. */
    void findSpots(GameScreen screen, int count) {
        for (int i = 0; i < count; i++) {
            Vector2 p = spot(screen, i);
            tapPanel(i % 2 == 0 ? screen.upContainer : screen.downContainer, p.x, p.y);
        }
    }

    /** Taps a point of the lower panel that lies in no spot. */
    void miss(GameScreen screen) {
        // Takes the first x, from 0 in steps of 10 along y 300, that no spot rectangle contains;
        // rectangles are compared in the same panel coordinates tapPanel takes.
        for (int x = 0; ; x += 10) {
            boolean free = true;
            for (Rectangle r : screen.rectangles) {
                free &= !r.contains(x, 300);
            }
            if (free) {
                tapPanel(screen.downContainer, x, 300);
                return;
            }
        }
    }

    /** Finds some spots, then loses the three hearts. */
    void fail(GameScreen screen, int found) {
        findSpots(screen, found);
        for (int i = 0; i < 3; i++) {
            miss(screen);
        }
        settle(1);
    }

    /**
     * Counts ninepatch-drawn images in a panel, the kind that finds and debug outlines add;
     * crosses, being region-drawn, are not counted.
     */
    static int marks(Group container) {
        int n = 0;
        for (Actor actor : container.getChildren()) {
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof NinePatchDrawable) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void startShowsMenuWithMusic() {
        assertTrue(game.getScreen() instanceof MenuScreen);
        for (String name : new String[]{"btn_play", "btn_user", "btn_privacy", "btn_feed", "btn_more"}) {
            assertTrue(name, find(name).isVisible());
        }
        assertEquals(1, find("btn_play").getActions().size);
        verify(music).setLooping(true);
        verify(music).play();
    }

    @Test
    public void soundToggleSurvivesRestart() {
        // 653, 1301 is the sound button on the menu; turning it off stops the music and makes
        // playSound return before playing.
        tapAt(653, 1301);
        verify(music).stop();
        MyUtils.playSound("right");
        verify(sound, never()).play();

        reset(music);
        game = new MyGame(handler);
        game.create();
        // A fresh HeadlessPreferences reads the file itself, proving the choice was flushed and
        // not just held in memory.
        assertFalse(new HeadlessPreferences("theflash", PREFS_DIR).getBoolean("sound", true));
        assertTrue(((CheckButton) stage().hit(653, 1301, true)).isChecked());
        verify(music, never()).play();

        tapAt(653, 1301);
        verify(music).play();
        MyUtils.playSound("right");
        verify(sound).play();
    }

    @Test
    public void menuButtonsCallThePlatform() {
        tap("btn_user");
        tap("btn_privacy");
        tap("btn_feed");
        tap("btn_more");
        stage().keyDown(Keys.BACK);
        verify(handler).showPrivacy(0);
        verify(handler).showPrivacy(1);
        verify(handler).showPrivacy(-1);
        verify(handler).rate();
        verify(handler).esc();
    }

    @Test
    public void levelListOpensUnlockedAndLocksTheRest() {
        // Frontier 3 leaves level 4 locked, so its cell opens the lock dialog; the settles give
        // the dialog's open and close actions time before and after the close tap.
        Settings.setCurrentLevel(3);
        tap("btn_play");
        assertTrue(game.getScreen() instanceof LevelScreen);
        assertEquals(200, find(stage().getRoot(), "level_bg", new Array<Image>()).size);
        tap(levelCell(4));
        assertNotNull(find("word_unlock"));
        settle(1);
        tap("btn_close");
        settle(2);
        assertNull(find("word_unlock"));
        tap("btn_back");
        assertTrue(game.getScreen() instanceof MenuScreen);
        tap("btn_play");
        tap(levelCell(3));
        assertEquals(3, ((GameScreen) game.getScreen()).level);
    }

    @Test
    public void findingTheTenSpotsWinsOnBothHalves() {
        // Level 3 takes the scaled spot coordinates and level 150 the raw ones, so both branches
        // of spot() are played.
        for (int level : new int[]{3, 150}) {
            GameScreen screen = play(level);
            findSpots(screen, 10);
            for (int i = 0; i < 10; i++) {
                assertEquals(level + ":" + i, 1, screen.matched[i]);
            }
            assertEquals(10, screen.progressGroup.progress);
            assertEquals(3, screen.heartsGroup.heartNum);
            // Each find marks both panels, while stars are looked for on the upper panel and
            // particle effects on both.
            assertEquals(10, marks(screen.upContainer));
            assertEquals(10, marks(screen.downContainer));
            assertEquals(10, find(screen.upContainer, "star", new Array<Image>()).size);
            assertFalse(screen.upContainer.particleEffects.isEmpty());
            assertFalse(screen.downContainer.particleEffects.isEmpty());
            assertNull(find("word_success"));
            settle(1);
            assertNotNull(find("word_success"));
        }
    }

    @Test
    public void wrongTapsCostHeartsAndTheThirdFails() {
        GameScreen screen = play(3);
        findSpots(screen, 1);
        // Tapping a found spot again neither adds progress nor costs a heart.
        findSpots(screen, 1);
        assertEquals(1, screen.progressGroup.progress);
        assertEquals(3, screen.heartsGroup.heartNum);
        miss(screen);
        assertEquals(2, screen.heartsGroup.heartNum);
        // A miss costs a heart and puts a cross on each panel; four seconds later the upper cross
        // is gone.
        assertEquals(1, find(screen.upContainer, "cross", new Array<Image>()).size);
        assertEquals(1, find(screen.downContainer, "cross", new Array<Image>()).size);
        miss(screen);
        settle(4);
        assertEquals(0, find(screen.upContainer, "cross", new Array<Image>()).size);
        assertNull(find("word_fail"));
        miss(screen);
        settle(1);
        assertNotNull(find("word_fail"));
        // The third miss opens the fail window and reports gamePause with 4 and the level as text;
        // a fourth miss leaves the hearts at 0.
        verify(handler).gamePause(4, "3");
        miss(screen);
        assertEquals(0, screen.heartsGroup.heartNum);
    }

    /** Both panels show the same scale and place, and the picture covers its panel. */
    static void assertMirroredAndCovered(GameScreen screen) {
        Group up = screen.upContainer;
        assertEquals(up.getScaleX(), screen.downContainer.getScaleX(), 0);
        assertEquals(up.getX(), screen.downContainer.getX(), 0);
        assertEquals(up.getY(), screen.downContainer.getY(), 0);
        // The halves use scaleX for both axes; the panel must span x 0 to 720 and y 0 to 545,
        // within 0.01.
        float halfWidth = up.getWidth() * up.getScaleX() / 2, halfHeight = up.getHeight() * up.getScaleX() / 2;
        assertTrue(up.getX(Align.center) - halfWidth <= 0.01f && up.getX(Align.center) + halfWidth >= 719.99f);
        assertTrue(up.getY(Align.center) - halfHeight <= 0.01f && up.getY(Align.center) + halfHeight >= 544.99f);
    }

    @Test
    public void pinchAndDragMoveBothPanelsWithinBounds() {
        GameScreen screen = play(3);
        Stage stage = stage();
        // Pinch: the fingers start 100 apart and end 400 apart, a factor of 4, yet the scale stops
        // at 3.
        stage.touchDown(300, 450, 0, 0);
        stage.touchDown(400, 450, 1, 0);
        stage.touchDragged(700, 450, 1);
        assertEquals(3, screen.upContainer.getScaleX(), 0);
        assertMirroredAndCovered(screen);
        stage.touchUp(700, 450, 1, 0);
        stage.touchUp(300, 450, 0, 0);

        // From scale 3, fingers 400 apart closing to 200 halve it to 1.5; closing to 10 would give
        // 0.075, which stops at 1.
        stage.touchDown(300, 450, 0, 0);
        stage.touchDown(700, 450, 1, 0);
        stage.touchDragged(500, 450, 1);
        assertEquals(1.5f, screen.upContainer.getScaleX(), 0.01f);
        stage.touchDragged(310, 450, 1);
        assertEquals(1, screen.upContainer.getScaleX(), 0);
        assertMirroredAndCovered(screen);
        stage.touchUp(310, 450, 1, 0);
        stage.touchUp(300, 450, 0, 0);

        // At zoom 2 a drag right by 40 screen pixels moves the panels right; dragging far past the
        // edge stops the centre at (720, 545), and none of these touches counts as a find or a
        // miss.
        screen.setZoom(2);
        stage.touchDown(360, 1000, 0, 0);
        stage.touchDragged(400, 980, 0);
        assertTrue(screen.upContainer.getX(Align.center) > 360);
        assertMirroredAndCovered(screen);
        stage.touchDragged(2000, 0, 0);
        stage.touchUp(2000, 0, 0, 0);
        assertEquals(0, screen.downContainer.getX(Align.center) - 720, 0.01f);
        assertEquals(0, screen.downContainer.getY(Align.center) - 545, 0.01f);
        assertMirroredAndCovered(screen);
        assertEquals(0, screen.progressGroup.progress);
        assertEquals(3, screen.heartsGroup.heartNum);
    }

    @Test
    public void hintRevealsTheLowestUnfoundSpotAndAnAdGivesOneMore() {
        // After spot 0 is found the hint reveals spot 1; the next hint reveals nothing and opens
        // the refill window, whose type 0 ad pays out through a posted runnable that
        // executeRunnables runs, and the hint after that reveals spot 2.
        GameScreen screen = play(1);
        findSpots(screen, 1);
        tap("hint");
        assertEquals(1, screen.matched[1]);
        assertEquals(0, screen.matched[2]);
        tap("hint");
        assertEquals(0, screen.matched[2]);
        settle(1);
        tap("btn_watch");
        verify(handler).playVideoAd(screen, 0);
        app.executeRunnables();
        settle(2);
        assertNull(find("word_fill"));
        tap("hint");
        assertEquals(1, screen.matched[2]);
        assertEquals(3, screen.progressGroup.progress);

        // On level 6 the first hint already opens the refill window and reveals nothing.
        screen = play(6);
        tap("hint");
        assertNotNull(find("word_fill"));
        assertEquals(0, screen.progressGroup.progress);
    }

    @Test
    public void backOpensTheExitWindow() {
        // While the exit window is open, taps on the panels find nothing; after close it is gone
        // within three seconds, and exit returns to the level list.
        GameScreen screen = play(3);
        tap("btn_back");
        settle(1);
        findSpots(screen, 1);
        assertEquals(0, screen.progressGroup.progress);
        tap("btn_close");
        settle(3);
        assertNull(find("word_exit"));
        tap("btn_back");
        settle(1);
        tap("btn_exit");
        assertTrue(game.getScreen() instanceof LevelScreen);
    }

    @Test
    public void successWindowAdvancesOnlyTheFrontier() {
        // Winning level 3 below frontier 5 leaves the frontier alone; winning 199 moves it to 200,
        // and next on level 200 wraps to level 1.
        Settings.setCurrentLevel(5);
        game.setScreen(new GameScreen(3));
        findSpots((GameScreen) game.getScreen(), 10);
        settle(1);
        assertEquals(5, Settings.getCurrentLevel());
        tap("btn_close");
        assertTrue(game.getScreen() instanceof LevelScreen);

        findSpots(play(199), 10);
        settle(1);
        assertEquals(200, Settings.getCurrentLevel());
        tap("btn_next");
        assertEquals(200, ((GameScreen) game.getScreen()).level);
        findSpots((GameScreen) game.getScreen(), 10);
        settle(1);
        tap("btn_next");
        assertEquals(1, ((GameScreen) game.getScreen()).level);
    }

    @Test
    public void failWindowRetriesAndSkipsOnlyAtTheEndOfTheFrontier() {
        // Skip stays hidden with 7 spots found, or with 8 when the level is behind the frontier;
        // at the frontier with 8 found it shows, and its type 1 ad turns the failure into a
        // success and moves the frontier to 5.
        fail(play(4), 7);
        assertFalse(find("btn_skip").isVisible());
        Settings.setCurrentLevel(5);
        game.setScreen(new GameScreen(4));
        fail((GameScreen) game.getScreen(), 8);
        assertFalse(find("btn_skip").isVisible());
        tap("btn_retry");
        assertEquals(4, ((GameScreen) game.getScreen()).level);
        tap("btn_back");
        settle(1);
        tap("btn_exit");

        GameScreen screen = play(4);
        fail(screen, 8);
        tap("btn_skip");
        verify(handler).playVideoAd(screen, 1);
        app.executeRunnables();
        settle(1);
        assertNotNull(find("word_success"));
        assertNull(find("word_fail"));
        assertEquals(5, Settings.getCurrentLevel());

        fail(play(7), 0);
        tap("btn_close");
        assertTrue(game.getScreen() instanceof LevelScreen);
    }

    @Test
    public void progressSurvivesRestart() {
        // Winning level 1 flushes frontier 2 to disk, and a new MyGame reads it back so level 2
        // opens.
        findSpots(play(1), 10);
        settle(1);
        assertEquals(2, new HeadlessPreferences("spot", PREFS_DIR).getInteger("currentLevel", 1));
        game = new MyGame(handler);
        game.create();
        tap("btn_play");
        tap(levelCell(2));
        assertEquals(2, ((GameScreen) game.getScreen()).level);
    }

    @Test
    public void debugKeysAndOutlines() {
        GameScreen screen = play(1);
        // With DEBUG off, A does nothing and no outlines are drawn.
        stage().keyDown(Keys.A);
        assertSame(screen, game.getScreen());
        assertEquals(0, marks(screen.upContainer));

        // With DEBUG on, outlines mark all ten spots on both panels, A jumps to level 200 and
        // makes it the frontier, D from there moves to level 1, and S wins.
        Settings.DEBUG = true;
        screen = play(1);
        assertEquals(10, marks(screen.upContainer));
        assertEquals(10, marks(screen.downContainer));
        stage().keyDown(Keys.A);
        assertEquals(200, ((GameScreen) game.getScreen()).level);
        assertEquals(200, Settings.getCurrentLevel());
        stage().keyDown(Keys.D);
        assertEquals(1, ((GameScreen) game.getScreen()).level);
        stage().keyDown(Keys.S);
        settle(1);
        assertNotNull(find("word_success"));
    }

    @Test
    public void otherDialogsOpenAndReachTheirScreens() {
        // With 3 as its second argument the success window shows three dialog_star images, and in
        // mode 0 its next button opens RaceScreen.
        PopWindows.showSuccess(stage().getRoot(), 3, 0, 4);
        settle(5);
        assertEquals(3, find(stage().getRoot(), "dialog_star", new Array<Image>()).size);
        tap("btn_next");
        assertTrue(game.getScreen() instanceof RaceScreen);
        tap("btn_back");
        assertTrue(game.getScreen() instanceof MenuScreen);

        // Retry per mode: 0 reopens RaceScreen, 1 CaseScreen and 2 HitMouseScreen; the runs with
        // 30 leave best1 at 30.
        Class<?>[] retryScreens = {RaceScreen.class, CaseScreen.class, HitMouseScreen.class};
        for (int mode = 0; mode < 3; mode++) {
            game.setScreen(new MenuScreen());
            PopWindows.showSuccess(stage().getRoot(), mode == 0 ? 0 : 1, mode, 30);
            settle(5);
            tap("btn_retry");
            assertEquals(retryScreens[mode], game.getScreen().getClass());
        }
        assertEquals(30, Settings.prefs.getInteger("best1"));
        PopWindows.showSuccess(stage().getRoot(), 1, 2, 30);
        settle(5);
        tap("btn_close");
        assertTrue(game.getScreen() instanceof MenuScreen);

        // The target window shows its gold icon and is gone within five seconds; later and comment
        // call the matching handler methods, comment also asking for a rating, and the waiting
        // icon turns at least 180 degrees in one second.
        PopWindows.showTargetWindow(stage().getRoot(), null);
        settle(1);
        assertNotNull(find("gold_icon"));
        settle(4);
        assertNull(find("gold_icon"));
        PopWindows.showCommentWindow(stage().getRoot(), null);
        settle(1);
        tap("btn_later");
        verify(handler).commentLater();
        settle(3);
        PopWindows.showCommentWindow(stage().getRoot(), null);
        settle(1);
        tap("btn_commet");
        verify(handler).commentNow();
        verify(handler).rate();
        stage().addActor(PopWindows.getWaiting());
        settle(1);
        assertTrue(find("waiting").getRotation() >= 180);
    }

    @Test
    public void dataHoldsTwoHundredLevelsOfTenPoints() {
        // Ids must run 1 to 200 in order with ten points each, as levelCell's index and spot()'s
        // use of the first ten points rely on.
        MenuScreen.SingleImage[] levels = MyGame.allImage.images.image;
        assertEquals(200, levels.length);
        for (int i = 0; i < levels.length; i++) {
            assertEquals(i + 1, levels[i].id);
            assertEquals(10, levels[i].point.length);
        }
    }
}
