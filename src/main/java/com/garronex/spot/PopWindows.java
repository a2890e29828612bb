/*
 * Builds the game's modal dialogs as scene2d groups. Each one puts a half-transparent black layer
 * from getZhezhao and a dialog group, sized from its background image, into a container. The
 * container goes onto a stage or parent group, and the dialog pops in with setWindowScaleUpAction
 * or a similar action sequence. Buttons either switch screens through MyGame.mGame or call
 * setWindowScaleDownAction, which shrinks the dialog and then removes the whole container, so the
 * dark layer goes with it. The finish and success dialogs also advance saved progress in Settings
 * and report events through MyGame.mHandler.
 */
package com.garronex.spot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.theflash.ImageFont;
import com.game.theflash.MyStage;
import com.game.theflash.MyUtils;
import com.game.theflash.TImage;

public class PopWindows {

    /**
     * Passes noListener as false, so a success here always reports gamePause and commentNow.
     */
    public static void showFinishWindow(final GameScreen gameScreen, final int level, final boolean isSuccess) {
        showFinishWindow(gameScreen,level,isSuccess,false);
    }

    /**
     * With noListener true, a success skips the gamePause and commentNow reports, but a failure
     * always reports gamePause(4, level). Saved progress moves forward only when the finished
     * level equals Settings.getCurrentLevel().
     */
    public static void showFinishWindow(final GameScreen gameScreen, final int level, final boolean isSuccess,boolean noListener) {
        final Group container = new Group();
        container.addActor(getZhezhao());

        final Group group = new Group();
        TImage image = new TImage(getRegion("dialog_bg")).add(group);
        group.setSize(image.getWidth(), image.getHeight());
        MyUtils.setCenterOrigin(group);
        // Centres the dialog on a 720-wide layout: a 560-wide background gives x = 360 - 280 = 80.
        group.setPosition(720 / 2 - group.getWidth() / 2, 350);

        setWindowScaleUpAction(group);

        container.addActor(group);

        gameScreen.stage.addActor(container);
        // Closing this dialog does not just hide it; it always leaves the game for LevelScreen.
        new TImage(getRegion("btn_close")).add(group).pos(460, 557).isButton(new TImage.TClickListener() {
            @Override
            public void onClicked(TImage tImage) {
                MyGame.mGame.setScreen(new LevelScreen());
            }
        }, 1);

        if (isSuccess) {
            if(!noListener){
                MyGame.mHandler.gamePause(2,level+"");
                MyGame.mHandler.commentNow();
            }

            // For example, with current level 5, finishing level 5 stores 6, while replaying level
            // 3 leaves 5 unchanged.
            if (level == Settings.getCurrentLevel()) {
                Settings.setCurrentLevel(level + 1);
            }
            new TImage(getRegion("word_success")).pos(150, 294).add(group);
            new TImage(getRegion("btn_next")).add(group).pos(168, 111).isButton(new TImage.TClickListener() {
                @Override
                public void onClicked(TImage tImage) {
                    // Next wraps from level 200 back to 1 and otherwise goes to level + 1; for
                    // example, 57 leads to 58.
                    MyGame.mGame.setScreen(new GameScreen(level != 200 ? level + 1 : 1));
                }
            },1);
        } else {
            MyGame.mHandler.gamePause(4,level+"");

            new TImage(getRegion("word_fail")).pos(106, 313).add(group);
            // Skip is offered only when the screen allows it and this is the furthest unlocked
            // level. Without skip, retry moves to (168, 111), and the skip image is still created
            // but made invisible.
            final boolean showSkip = gameScreen.canSkip() && level == Settings.getCurrentLevel();
            new TImage(getRegion("btn_retry")).add(group).pos(showSkip ? 50 : 168, showSkip ? 146 : 111).isButton(new TImage.TClickListener() {
                @Override
                public void onClicked(TImage tImage) {
                    MyGame.mGame.setScreen(new GameScreen(level));
                }
            },1);

            new TImage(getRegion("btn_skip")).add(group).pos(288, 151).isButton(new TImage.TClickListener() {
                @Override
                public void onClicked(TImage tImage) {
                    // The dialog is removed only when playVideoAd reports true; otherwise it stays
                    // open so the player can still retry.
                    if (MyGame.mHandler.playVideoAd(gameScreen, 1)) {
                        container.remove();
                    }
                }
            },1).visiable(showSkip);
        }
    }


    /**
     * The watch button starts playVideoAd(gameScreen, 0) and closes the dialog whatever that call
     * returns.
     */
    public static void showGetPropWindow(MyStage stage, final GameScreen gameScreen){
        final Group container = new Group();
        container.addActor(getZhezhao());

        final Group group = new Group();
        TImage image = new TImage(getRegion("dialog_bg")).add(group);
        group.setSize(image.getWidth(), image.getHeight());
        MyUtils.setCenterOrigin(group);
        group.setPosition(720 / 2 - group.getWidth() / 2, 350);

        setWindowScaleUpAction(group);

        container.addActor(group);

        stage.addActor(container);
        new TImage(getRegion("btn_close")).add(group).pos(460, 557).isButton(new TImage.TClickListener() {
            @Override
            public void onClicked(TImage tImage) {
                setWindowScaleDownAction(group,container);
            }
        },1);

        new TImage(getRegion("word_fill")).pos(114, 318).add(group);
        new TImage(getRegion("btn_watch")).add(group).pos(168, 111).isButton(new TImage.TClickListener() {
            @Override
            public void onClicked(TImage tImage) {
                MyGame.mHandler.playVideoAd(gameScreen,0);
                setWindowScaleDownAction(group,container);
            }
        },1);
    }


    /**
     * Exit leaves for LevelScreen; close only animates the dialog away and leaves the stage
     * underneath as it was.
     */
    public static void showExitWindow(MyStage stage){
        final Group container = new Group();
        container.addActor(getZhezhao());

        final Group group = new Group();
        TImage image = new TImage(getRegion("dialog_bg")).add(group);
        group.setSize(image.getWidth(), image.getHeight());
        MyUtils.setCenterOrigin(group);
        group.setPosition(720 / 2 - group.getWidth() / 2, 350);

        setWindowScaleUpAction(group);

        container.addActor(group);
        stage.addActor(container);

        new TImage(getRegion("word_exit")).pos(114, 272).add(group);
        new TImage(getRegion("btn_exit")).add(group).pos(170, 117).isButton(tImage -> {
            MyGame.mGame.setScreen(new LevelScreen());
        },1);

        new TImage(getRegion("btn_close")).add(group).pos(460, 557).isButton(new TImage.TClickListener() {
            @Override
            public void onClicked(TImage tImage) {
                setWindowScaleDownAction(group,container);
            }
        },1);
    }

    /**
     * The number of stars to award must not exceed 3, the number of rows in pos.
     * Mode 0 is level-based and continues with RaceScreen; other modes show a score and a best
     * value.
     */
    public static void showSuccess(Group parent, int stars, int gameMode, int level){
        // Zero stars counts as a failure: it plays "over" and, in mode 0 only, reports
        // gamePause(4) with level + 1.
        if (stars > 0) {
            MyUtils.playSound("success");
        } else {
            MyUtils.playSound("over");
            if(gameMode==0){
                MyGame.mHandler.gamePause(4,(level+1)+"");
            }
        }
        MyGame.mHandler.gameTime("mode"+gameMode,level+1);
        // The gamePause(2, gameMode) report is deferred by 0.3 s on the parent and sent for both
        // outcomes; act returns true, so it fires once.
        parent.addAction(Actions.delay(0.3f, new Action() {
            @Override
            public boolean act(float delta) {
                MyGame.mHandler.gamePause(2,gameMode+"");
                return true;
            }
        }));
        final Group container = new Group();
        container.addActor(getZhezhao());

        final Group group = new Group();
        TImage image = new TImage(getRegion("dialog_bg")).add(group);
        group.setSize(image.getWidth(), image.getHeight());
        MyUtils.setCenterOrigin(group);
        group.setPosition(720 / 2 - group.getWidth() / 2, 120);
        // The container starts hidden and is shown only after the group snaps to 0.1 scale, so the
        // dialog and its dark layer are never drawn at full size before the pop begins.
        container.setVisible(false);

        // This is the same 0.1 → 1.2 → 1.0 pop as setWindowScaleUpAction, but it reveals the
        // container rather than the group; the trailing action finishes at once.
        group.addAction(Actions.sequence(Actions.delay(0), Actions.scaleTo(0.1f, 0.1f), new Action() {
            @Override
            public boolean act(float delta) {
                container.setVisible(true);
                return true;
            }
        }, Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.sine), Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.sine),new Action() {
            @Override
            public boolean act(float delta) {
                return true;
            }
        }));

        container.addActor(group);

        parent.addActor(container);
        int[][] pos={
                {115,202},
                {226,200},
                {337,202},
        };
        // Star j appears at 1.4 + 0.3·j seconds (1.4, 1.7 and 2.0 s), plays its sound, then grows
        // from scale 0 to 1 over 0.3 s.
        for (int j = 0; j < stars; j++) {
            new TImage(getRegion("dialog_star")).pos(pos[j][0], pos[j][1]).visiable(false).origonCenter().scale(0).add(group).addAction(Actions.sequence(Actions.delay(1.4f + j * 0.3f), Actions.visible(true), new Action() {
                @Override
                public boolean act(float delta) {
                    MyUtils.playSound("dialog_star");
                    return true;
                }
            }, Actions.scaleBy(1, 1, 0.3f)));
        }
        // In every mode, close returns to MenuScreen.
        new TImage(getRegion("btn_close")).add(group).pos(506, 352).isButton(new TImage.TClickListener() {
            @Override
            public void onClicked(TImage tImage) {
                MyGame.mGame.setScreen(new MenuScreen());
            }
        },1);

        if(gameMode!=0){
            new TImage(getRegion("word_score")).pos(131, 281).add(group);
            new TImage(getRegion("word_best")).pos(131, 195).add(group);
            new ImageFont(getRegion("num_level"), 0.8f).color(MyUtils.getColor(253, 228, 30)).setText("" + level).pos(317, 287).addTo(group);
            // The best value shown is read before the update below, so a new record is displayed
            // next to the old best and only then saved.
            new ImageFont(getRegion("num_level"), 0.8f).color(MyUtils.getColor(128, 17, 15)).setText("" + Settings.prefs.getInteger("best"+gameMode, 0)).pos(317, 201).addTo(group);
            if (level > Settings.prefs.getInteger("best"+gameMode, 0)) {
                Settings.prefs.putInteger("best"+gameMode, level).flush();
            }
            new TImage(getRegion("btn_retry")).add(group).pos(205, 70).isButton(new TImage.TClickListener() {
                @Override
                public void onClicked(TImage tImage) {
                    // Retry maps mode 1 to CaseScreen and mode 2 to HitMouseScreen; for any other
                    // non-zero mode the button does nothing.
                    switch (gameMode){
                        case 1:
                            MyGame.mGame.setScreen(new CaseScreen());
                            break;
                        case 2:
                            MyGame.mGame.setScreen(new HitMouseScreen());
                            break;
                    }
                }
            },1);
        }else if(gameMode==0){
            if (stars<1) {
                new TImage(getRegion("word_fail")).pos(203, 202).add(group);
                new TImage(getRegion("btn_retry")).add(group).pos(205, 70).isButton(new TImage.TClickListener() {
                    @Override
                    public void onClicked(TImage tImage) {
                        MyGame.mGame.setScreen(new RaceScreen(level));
                    }
                },1);
            }else{
                // "burger_" is advanced only when the finished level equals the stored value, the
                // same rule finish windows apply to the current level.
                if(level==Settings.prefs.getInteger("burger_",0)) {
                    Settings.prefs.putInteger("burger_", level + 1).flush();
                }
                new TImage(getRegion("btn_next")).add(group).pos(205, 70).isButton(new TImage.TClickListener() {
                    @Override
                    public void onClicked(TImage tImage) {
                        MyGame.mGame.setScreen(new RaceScreen(level + 1));
                    }
                },1);
            }
        }


    }

    /**
     * Shows only the unlock text and a close button; closing animates the dialog away without
     * changing anything.
     */
    public static void showLock(MyStage stage){
        final Group container = new Group();
        container.addActor(getZhezhao());

        final Group group = new Group();
        TImage image = new TImage(getRegion("dialog_bg")).add(group);
        group.setSize(image.getWidth(), image.getHeight());
        MyUtils.setCenterOrigin(group);
        group.setPosition(720 / 2 - group.getWidth() / 2, 350);

        setWindowScaleUpAction(group);

        container.addActor(group);

        stage.addActor(container);

        new TImage(getRegion("word_unlock")).pos(55, 181).add(group);

        new TImage(getRegion("btn_close")).add(group).pos(460, 557).isButton(new TImage.TClickListener() {
            @Override
            public void onClicked(TImage tImage) {
                setWindowScaleDownAction(group,container);
            }
        },1);
    }

    /**
     * Dismisses itself: after 2.4 s the group shrinks to 0 over 0.3 s with circleIn easing, and
     * then the container is removed.
     */
    public static void showTargetWindow(Group parent, final GameScreen gameScreen) {
        final Group container = new Group();
        container.addActor(getZhezhao());

        final Group group = new Group();
        TImage image = new TImage(getRegion("setting_bg")).add(group);
        group.setSize(image.getWidth(), image.getHeight());
        MyUtils.setCenterOrigin(group);
        group.setPosition(720 / 2 - group.getWidth() / 2, 150);

        new TImage(getRegion("caidai")).pos(group.getWidth() / 2, 188, Align.bottom).add(group);

        Label title = new Label("关卡10", Assets.fz24Style);
        group.addActor(title);
        // Centres the title by subtracting half its preferred width from half the group width.
        title.setPosition(group.getWidth() / 2 - title.getPrefWidth() / 2, 197);

        setWindowScaleUpAction(group);

        container.addActor(group);
        parent.addActor(container);

        Label label = new Label("本关目标", Assets.fz24Style);
        label.setAlignment(Align.center);
        label.setPosition(group.getWidth() / 2 - label.getPrefWidth() / 2, 125);
        group.addActor(label);
        new TImage(getRegion("gold_icon")).add(group).pos(114, 53);
        group.addAction(Actions.sequence(Actions.delay(2.4f),Actions.scaleTo(0,0,0.3f, Interpolation.circleIn),new Action(){
            @Override
            public boolean act(float delta) {
                container.remove();
                return false;
            }
        }));
    }

    /**
     * Both buttons start the close animation first; "later" then calls commentLater, while
     * "comment" calls commentNow followed by rate.
     */
    public static void showCommentWindow(Group parent, final GameScreen gameScreen) {
        final Group container = new Group();
        container.addActor(getZhezhao());

        final Group group = new Group();
        TImage image = new TImage(getRegion("setting_bg")).add(group);
        group.setSize(image.getWidth(), image.getHeight());
        MyUtils.setCenterOrigin(group);
        group.setPosition(720 / 2 - group.getWidth() / 2, 150);

        new TImage(getRegion("caidai")).pos(group.getWidth() / 2, 188, Align.bottom).add(group);

        Label title = new Label("评论", Assets.fz24Style);
        group.addActor(title);
        title.setPosition(group.getWidth() / 2 - title.getPrefWidth() / 2, 197);

        setWindowScaleUpAction(group);

        container.addActor(group);
        parent.addActor(container);

        Label label = new Label("亲，玩得开心吗?抽时间\n给个评论好吗?", Assets.fz24Style);
        // When isCommentOpen() is true, the default prompt is replaced by a different message.
        if(MyGame.mHandler.isCommentOpen()){
            label.setText("亲,现在五星好评将会\n获得20个宝石哦!");
        }
        label.setAlignment(Align.center);
        label.setPosition(group.getWidth() / 2 - label.getPrefWidth() / 2, 100);
        group.addActor(label);

        new TImage(getRegion("btn_later")).add(group).pos(41, 19).isButton(new TImage.TClickListener() {
            @Override
            public void onClicked(TImage tImage) {
                setWindowScaleDownAction(group,container);
                MyGame.mHandler.commentLater();
            }
        },1);

        new TImage(getRegion("btn_commet")).add(group).pos(178, 19).isButton(new TImage.TClickListener() {
            @Override
            public void onClicked(TImage tImage) {
                setWindowScaleDownAction(group,container);
                MyGame.mHandler.commentNow();
                MyGame.mHandler.rate();
            }
        },1);
    }

    public static TextureAtlas.AtlasRegion getRegion(String name) {
        return Assets.getRegion(name);
    }

    /**
     * Looks up an indexed region by name and number in mainAtlas; libGDX's findRegion returns null
     * when no match exists.
     */
    public static TextureAtlas.AtlasRegion getRegion(String name, int num) {
        return Assets.mainAtlas.findRegion(name, num);
    }

    /**
     * Hides the actor first so it is not drawn at its current scale before the snap to 0.1. It
     * then overshoots to 1.2 over 0.2 s and settles by -0.2 over 0.1 s, ending at 1.0.
     */
    public static void setWindowScaleUpAction(Actor actor){
        actor.setVisible(false);
        actor.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f), Actions.visible(true), Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.sine), Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.sine)));
    }

    /**
     * Grows to 1.2 over 0.1 s, then scales by -1.2 to 0 over 0.25 s, then removes container. The
     * container is passed separately so the dark layer disappears together with the dialog, after
     * 0.35 s in total.
     */
    public static void setWindowScaleDownAction(Actor actor,Actor container){
        actor.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f, Interpolation.sineOut), Actions.scaleBy(-1.2f, -1.2f, 0.25f, Interpolation.sineIn), Actions.removeActor(container)));
    }

    /**
     * Returns a new half-transparent black colour image on each call, so every dialog gets its own
     * layer.
     */
    public static TImage getZhezhao(){
        return TImage.makeColorImage(new Color(0,0,0,0.5f));
    }

    /**
     * A 720 × 1350 group holding the dark layer and a waiting image that rotates 360 degrees every
     * 2 s forever; the caller adds it and must remove it.
     */
    public static Group getWaiting(){
        Group group =new Group();
        group.setSize(720,1350);
        group.addActor(getZhezhao());
        new TImage(getRegion("waiting")).origonCenter().pos(group.getWidth()/2,group.getHeight()/2,Align.center).add(group).addAction(Actions.forever(Actions.rotateBy(360,2)));
        return group;
    }
}
