/*
 * Runs one spot-the-difference level: the upper and lower pictures sit in clipped windows, and
 * their containers pan and zoom together, so a point on one picture lines up with the same point
 * on the other. Ten hit rectangles per level are built from the level's point data in
 * container-local coordinates, the same space in which taps arrive. A valid tap on an unfound
 * rectangle calls onRight, which frames the spot on both pictures and advances ProgressGroup; a
 * miss calls onError, which costs a heart in HeartsGroup. Ten finds or three misses set isFinish,
 * which blocks further taps, and open the finish window after half a second. The isFinish flag,
 * the matched array and the rectangles are shared by the listeners, the hint logic and the inner
 * groups.
 */
package com.garronex.spot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;
import com.game.theflash.ImageFont;
import com.game.theflash.MyStage;
import com.game.theflash.MyUtils;
import com.game.theflash.TImage;
import com.game.theflash.TImage.TClickListener;
import com.garronex.spot.MenuScreen.SingleImage;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class GameScreen implements Screen {

	/**
	 * Created in show; render and dispose assume show has already run.
	 */
	MyStage stage;

	MyGroup upContainer, downContainer;
	Texture textureUp, textureDown;
	TImage imageUp, imageDown;

	float scale;
	ScissorGroup upScissorGroup;
	ScissorGroup downScissorGroup;
	/**
	 * Reset in show by level, so the value set here never reaches play.
	 */
	int hintNum = 2;
	private float max_zoom = 3;
	private float min_zoom = 1;

	HeartsGroup heartsGroup;
	ProgressGroup progressGroup;

	/**
	 * One flag per spot: 0 while unfound, RIGHT (1) once found. showHint looks for the first 0.
	 */
	int[] matched = new int[10];
	/**
	 * Hit boxes in container-local coordinates, filled in show. Both containers use the same boxes
	 * because both pictures are drawn at the same scale from the container origin.
	 */
	Rectangle[] rectangles = new Rectangle[10];

	boolean hasRewarded = false;
	boolean isFinish = false;
	Texture whitePoint;

	int level;
	SingleImage singleImage;

	/**
	 * level is 1-based and picks image[level - 1]. A record whose id differs from level, or that
	 * lacks exactly ten points, is only logged; loading continues.
	 */
	public GameScreen(int level) {
		this.level = level;

		singleImage = MyGame.allImage.images.image[level - 1];

		Gdx.app.log("current_level", "----" + level);

		if (singleImage.id != level) {
			Gdx.app.log("error:" + level, "----ID不匹配");
		}

		if (singleImage.point.length != 10) {
			Gdx.app.log("error:" + level, "----长度不匹配");
		}
	}

	@Override
	public void show() {
		MyGame.mHandler.showBanner();
		MyGame.inGame = true;
		// Levels 1 to 5 start with one free hint and later levels start with none.
		if (level < 6) {
			hintNum = 1;
		} else {
			hintNum = 0;
		}

		stage = new MyStage(new PolygonSpriteBatch());
		Gdx.input.setInputProcessor(stage);
		// The debug keys work only when Settings.DEBUG is set. A goes back one level and wraps 0
		// to 200, D goes forward and wraps 201 to 1, and S forces a win.
		stage.setMyKeyAction(keyCode -> {
			if (!Settings.DEBUG) {
				return;
			}
			if (keyCode == Keys.A) {
				int current_level = level - 1;
				if (current_level <= 0) {
					current_level = current_level + 200;
				}
				Settings.setCurrentLevel(current_level);
				MyGame.mGame.setScreen(new GameScreen(current_level));
			} else if (keyCode == Keys.D) {
				int current_level = level + 1;
				if (current_level > 200) {
					current_level = 1;
				}
				Settings.setCurrentLevel(current_level);
				MyGame.mGame.setScreen(new GameScreen(current_level));
			} else if (keyCode == Keys.S) {
				isFinish = true;
				stage.addAction(delay(0.5f, new Action() {
					@Override
					public boolean act(float delta) {
						MyUtils.playSound("success");
						PopWindows.showFinishWindow(GameScreen.this, level, true);
						return true;
					}
				}));
			}

		});

		// The pinch listener sits on the root, so a two-finger gesture anywhere on the stage zooms
		// both pictures.
		stage.getRoot().addListener(new ActorGestureListener() {
			private float prefScale = 1;

			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The pinch scale is taken relative to the scale at touch down. For example, 1.5
				// with the finger distance doubled gives 3.0, which setZoom then clamps.
				prefScale = upContainer.getScaleX();
			}

			@Override
			public void zoom(InputEvent event, float initialDistance, float distance) {
				float newScale = prefScale * distance / initialDistance;
				setZoom(newScale);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});

		upScissorGroup = new ScissorGroup();
		downScissorGroup = new ScissorGroup();
		upContainer = new MyGroup();
		downContainer = new MyGroup();


		upScissorGroup.addActor(upContainer);
		downScissorGroup.addActor(downContainer);

		stage.addActor(upScissorGroup);
		stage.addActor(downScissorGroup);

		new TImage(Assets.getRegion("top")).pos(0, 1350, 10).add(stage);
		TImage bottom = new TImage(Assets.getRegion("bottom")).pos(0, 0).add(stage);
		if(MyGame.mGame.isIos){
			bottom.setSize(720, 127);
		}

		new TImage(Assets.getRegion("btn_back")).add(stage).pos(9, 1236).isButton(new TClickListener() {
			@Override
			public void onClicked(TImage image) {
				PopWindows.showExitWindow(stage);
			}
		}, 1);

		// A stored hint is spent first. With none left, a reward offer opens only if nothing has
		// been rewarded yet and the handler reports ads as open.
		new TImage(Assets.getRegion("hint")).add(stage).pos(607, 1236).isButton(new TClickListener() {
			@Override
			public void onClicked(TImage image) {
				if (hintNum > 0) {
					hintNum--;
					changeHintImage();
					MyGame.mHandler.gamePause(5, "" + level);
					showHint();
				} else {
					//有没有获得提示道具奖励
					if (!hasRewarded) {
						//广告是否可用
						if (MyGame.mHandler.isAdOpen()) {
							PopWindows.showGetPropWindow(stage, GameScreen.this);
						}
					}
				}
			}
		}, 1);

		// Shows the hint count icon. getHintName picks the icon from hintNum and from whether ads
		// are open.
		hintNumImage = new TImage(Assets.getRegion(getHintName())).pos(660, 1232).disableTouch().add(stage);
		new ImageFont(Assets.getRegion("font_game_level"), 14).setText("di" + level + "gu").pos(230, 1318, Align.center)
				.addTo(stage.getRoot())
				.drag();
		heartsGroup = new HeartsGroup();
		progressGroup = new ProgressGroup();
		stage.addActor(heartsGroup);
		stage.addActor(progressGroup);


		// Levels above 100 load pictures from newLevel, numbered level - 100. For example, level
		// 103 loads s_3.jpg and s_3_d.jpg.
		if (level > 100) {
			textureUp = new Texture("newLevel/s_" + (level - 100) + ".jpg");
			textureDown = new Texture("newLevel/s_" + (level - 100) + "_d.jpg");
		} else {
			textureUp = new Texture("images/s_" + level + ".jpg");
			textureDown = new Texture("images/s_" + level + "_d.jpg");
		}

		textureUp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		textureDown.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Fits the picture to 720 units of width. For example, a 1000-pixel-wide texture gives a
		// scale of 0.72, and every spot coordinate is multiplied by it.
		scale = 720f / textureUp.getWidth();

		InputListener inputListener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (isFinish) {
					return true;
				}
				boolean hasFound = false;
				for (int i = 0; i < 10; i++) {
					if (rectangles[i].contains(x, y)) {
						if (matched[i] == RIGHT) {
							hasFound = true;
							continue;
						}
						ParticleEffect effect = new ParticleEffect();
						effect.load(Gdx.files.internal("pop_star.p"), Assets.mainAtlas);
						effect.setPosition(x, y);
						((MyGroup) event.getTarget().getParent()).addParticle(effect);
						effect.start();

						onRight(i);
						hasFound = true;
						break;
					}
				}
				if (!hasFound) {
					onError(x, y);
				}
				return true;
			}
		};

		// Each picture is placed at its container's origin, so taps in container coordinates
		// compare directly with the rectangles.
		imageUp = new TImage(textureUp).name("up").sizeScale(scale).add(upContainer);
		imageDown = new TImage(textureDown).name("down").sizeScale(scale).add(downContainer);

		upScissorGroup.setSize(imageUp.width(), imageUp.height());
		upContainer.setSize(imageUp.getWidth(), imageUp.getHeight());
		upContainer.setOrigin(Align.center);
		// Each container's listener moves the other container too, which keeps the two pictures
		// aligned.
		upContainer.addListener(getInputListener(upContainer, downContainer));
		upScissorGroup.setPosition(0, 668);
		// The culling area is the clip rectangle that ScissorGroup.draw turns into scissors.
		upScissorGroup.setCullingArea(
				new Rectangle(0, 0, upScissorGroup.getWidth(), upScissorGroup.getHeight()));

		downScissorGroup.setSize(imageDown.width(), imageDown.height());
		downContainer.setSize(imageDown.width(), imageDown.height());
		downContainer.setOrigin(Align.center);
		downContainer.addListener(getInputListener(downContainer, upContainer));
		downScissorGroup.setPosition(0, 120);

		if(MyGame.mGame.isIos){
			downScissorGroup.setPosition(0, 130);
			upScissorGroup.setPosition(0, 678);
		}
		downScissorGroup.setCullingArea(
				new Rectangle(0, 0, downScissorGroup.getWidth(), downScissorGroup.getHeight()));

		// Spot data for levels up to 100 is stored as centres and is multiplied by 0.7 * scale.
		// Its y axis is flipped against 570 * scale.
		float sh = 0.7f * scale;
		float sw = 0.7f * scale;
		for (int i = 0; i < 10; i++) {

			if (level > 100) {
				// Points for levels above 100 are already lower-left corners, so only scale is
				// applied.
				rectangles[i] = new Rectangle(singleImage.point[i].x * scale, singleImage.point[i].y * scale,
						singleImage.point[i].w * scale, singleImage.point[i].h * scale);
			} else {
				// Worked example with scale 1 and a point at x 100, y 200, w 50, h 40: this gives
				// x 70, y 570 - 140 = 430, w 35, h 28. Centring then moves it to x 52.5, y 416.
				rectangles[i] =
						new Rectangle(singleImage.point[i].x * sw, 570 * scale - singleImage.point[i].y * sh,
								singleImage.point[i].w * sw, singleImage.point[i].h * sh);
				rectangles[i].setX(rectangles[i].x - rectangles[i].width / 2);
				rectangles[i].setY(rectangles[i].y - rectangles[i].height / 2);
			}

			//避免热点小致点不到带来体验不好，
			if (rectangles[i].width < 40) {
				// The box grows about its own centre. Continuing the example, width 35 becomes 40
				// and x moves back by 2.5 to 50; height 28 becomes 40 and y goes from 416 to 410.
				rectangles[i].x -= (40 - rectangles[i].width) / 2;
				rectangles[i].width = 40;
			}
			if (rectangles[i].height < 40) {
				rectangles[i].y -= (40 - rectangles[i].height) / 2;
				rectangles[i].height = 40;
			}
		}

		ninePatch = new NinePatch(Assets.getRegion("rect"), 8, 8, 8, 8);

		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fill();

		whitePoint = new Texture(pixmap);
		whitePoint.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		pixmap.dispose();

		// Two 3-unit white bars frame each window, one just below it and one just above it.
		new TImage(whitePoint).size(720, 3).pos(0, upScissorGroup.getY() - 3).add(stage);
		new TImage(whitePoint).size(720, 3).pos(0, upScissorGroup.getTop()).add(stage);

		new TImage(whitePoint).size(720, 3).pos(0, downScissorGroup.getY() - 3).add(stage);
		new TImage(whitePoint).size(720, 3).pos(0, downScissorGroup.getTop()).add(stage);


		// Debug builds outline every hit rectangle on both pictures.
		if (Settings.DEBUG) {
			for (int i = 0; i < 10; i++) {
				new TImage(ninePatch).size(rectangles[i].width, rectangles[i].height).color(new Color(0xff0088))
						.pos(rectangles[i].x, rectangles[i].y).disableTouch().add(upContainer);
				new TImage(ninePatch).size(rectangles[i].width, rectangles[i].height).color(new Color(0xff0088))
						.pos(rectangles[i].x, rectangles[i].y).disableTouch().add(downContainer);
			}
		}
	}

	TImage hintNumImage;


	/**
	 * A type 0 reward gives one hint. A type 1 reward ends the level as won.
	 */
	public void onRewarded(int type) {

		if (type == 0) {
			hintNum = 1;
			changeHintImage();
		} else
		if (type == 1) {
			isFinish = true;
			MyUtils.playSound("success");
			PopWindows.showFinishWindow(this, level,true, true);
		}

	}


	/**
	 * Zooms out to min_zoom, then reveals the first unfound spot in index order. It does nothing
	 * once all ten are found.
	 */
	public void showHint() {
		setZoom(min_zoom);
		int k = 0;
		for (; k < matched.length; k++) {
			if (matched[k] == 0) {
				break;
			}
		}
		if (k >= matched.length) {
			return;
		}
		onRight(k);
	}

	/**
	 * A cross shaped like the wrong tap wobbles and removes itself on both pictures at the same
	 * local point, and one heart is lost.
	 */
	public void onError(float x, float y) {
		MyUtils.playSound("wrong");
		new TImage(Assets.getRegion("cross")).origonCenter().pos(x, y, Align.center).add(upContainer).addAction(sequence(rotateBy(30f, 0.15f), rotateBy(-60f, 0.3f), rotateBy(30f, 0.15f), removeActor()));
		new TImage(Assets.getRegion("cross")).origonCenter().pos(x, y, Align.center).add(downContainer).addAction(sequence(rotateBy(30f, 0.15f), rotateBy(-60f, 0.3f), rotateBy(30f, 0.15f), removeActor()));
		heartsGroup.minusOne();
	}

	private final int RIGHT = 1;
	NinePatch ninePatch;

	/**
	 * Does not check matched itself. The tap handler skips found spots, and showHint picks only
	 * unfound ones, before calling here.
	 */
	public void onRight(int n) {
		MyUtils.playSound("right");
		new TImage(ninePatch).size(rectangles[n].width, rectangles[n].height).pos(rectangles[n].x, rectangles[n].y)
				.disableTouch().add(upContainer);

		new TImage(ninePatch).size(rectangles[n].width, rectangles[n].height).pos(rectangles[n].x, rectangles[n].y)
				.disableTouch().add(downContainer);

		matched[n] = RIGHT;
		progressGroup.addOne();

		// One twinkling star per picture keeps shining over the found spot.
		new ShineStar(n).add(upContainer);
		new ShineStar(n).add(downContainer);


	}

	private void changeHintImage() {
		hintNumImage.setDrawable(new TextureRegionDrawable(Assets.getRegion(getHintName())));
	}

	private String getHintName() {
		// Icons are named "prop" plus the count. When no hints remain but ads are open, "prop3" is
		// shown instead.
		if (hintNum == 0 && MyGame.mHandler.isAdOpen()) {
			return "prop3";
		} else {
			return "prop" + hintNum;
		}
	}

	public boolean canSkip() {
		// True once at most two spots remain, that is, progress of 8 or more.
		return 10 - progressGroup.progress <= 2;
	}

	/**
	 * Builds a solid-colour drawable from a 5x1 pixmap. The pixmap is disposed once it is uploaded
	 * to the texture.
	 */
	public TextureRegionDrawable getDrawable(Color color) {
		Pixmap pixmap = new Pixmap(5, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		pixmap.dispose();
		return new TextureRegionDrawable(texture);
	}


	@Override
	public void render(float delta) {
		stage.act();
		stage.draw();
	}

	class HeartsGroup extends Group {
		TImage[] hearts = new TImage[3];
		int heartNum = 3;

		public HeartsGroup() {
			for (int i = 0; i < 3; i++) {
				hearts[i] = new TImage(Assets.getRegion("heart0")).add(this).pos(i * 70, 0);
			}
			
			setPosition(365, 1288);
			if(MyGame.mGame.isIos){
				moveBy(0, -25);
			}
			
		}

		/**
		 * After each miss, the first 3 - heartNum hearts switch to heart1. For example, after the
		 * second miss hearts 0 and 1 are switched. At zero hearts the level ends as failed after
		 * 0.5 s.
		 */
		public void minusOne() {
			heartNum--;
			for (int i = 0; i < 3 - heartNum; i++) {
				hearts[i].setDrawable(new TextureRegionDrawable(Assets.getRegion("heart1")));
			}

			if (heartNum <= 0) {
				isFinish = true;
				stage.addAction(delay(0.5f, new Action() {
					@Override
					public boolean act(float delta) {
						MyUtils.playSound("fail");
						PopWindows.showFinishWindow(GameScreen.this, level, false);
						return true;
					}
				}));
			}
		}
	}

	class MyGroup extends Group {
		ArrayList<ParticleEffect> particleEffects = new ArrayList<ParticleEffect>();
		public MyGroup() {
		}

		/**
		 * Particles are drawn inside the group's transform, so an effect placed at a local tap
		 * point moves and scales with panning and zooming.
		 */
		@Override
		public void draw(Batch batch, float parentAlpha) {
			applyTransform(batch, computeTransform());
			drawChildren(batch, parentAlpha);

			// The loop runs backwards so that removing a finished effect does not skip the next
			// one.
			for (int i = particleEffects.size() - 1; i >= 0; i--) {
				if (particleEffects.get(i).isComplete()) {
					particleEffects.remove(i);
				} else {
					// Cap the step so a long frame doesn't jump the effect ahead.
					particleEffects.get(i).draw(batch, Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
				}
			}

			resetTransform(batch);
		}

		public void addParticle(ParticleEffect e) {
			particleEffects.add(e);
		}
	}

	class ShineStar extends TImage {
		int index;
		boolean isScaling = false;

		/**
		 * The star starts at scale 0 and spins forever. Its visible pulses come from act.
		 */
		public ShineStar(int n) {
			super(Assets.getRegion("star"));
			this.index = n;
			origonCenter().scale(0);
			addAction(forever(Actions.rotateBy(360, 3)));
		}

		@Override
		public void act(float delta) {
			super.act(delta);

			// Each cycle picks a random point inside the spot's rectangle and a peak scale from
			// 0.3 to 1. It grows for 0.3 s and shrinks for 0.3 s, and the trailing action clears
			// isScaling so the next frame starts a new cycle.
			if (!isScaling) {
				isScaling = true;
				setPosition(rectangles[index].x + rectangles[index].width * MathUtils.random(),
						rectangles[index].y + rectangles[index].height * MathUtils.random(), Align.center);
				float scale = MathUtils.random(0.3f, 1f);
				addAction(sequence(scaleTo(scale, scale, 0.3f),
						scaleTo(0f, 0f, 0.3f), new Action() {
							@Override
							public boolean act(float delta) {
								isScaling = false;
								return true;
							}
						}));
			}
		}
	}

	class ProgressGroup extends Group {
		TImage[] progressImages = new TImage[10];
		int progress = 0;

		public ProgressGroup() {
			for (int i = 0; i < 10; i++) {
				progressImages[i] = new TImage(Assets.getRegion("progress0")).add(this).pos(i * 48, 0);
			}
			setPosition(124, 1235);
			if(MyGame.mGame.isIos){
				moveBy(0, -12);
			}
		}

		public void addOne() {
			// The progress < 11 guard keeps the index inside the ten images if addOne runs more
			// than ten times. Reaching 10 ends the level as won after 0.5 s.
			progress++;
			if (progress < 11) {
				progressImages[progress - 1].setDrawable(new TextureRegionDrawable(Assets.getRegion("progress1")));
			}
			if (progress >= 10) {
				isFinish = true;
				stage.addAction(delay(0.5f, new Action() {
					@Override
					public boolean act(float delta) {
						MyUtils.playSound("success");
						PopWindows.showFinishWindow(GameScreen.this, level, true);
						return true;
					}
				}));
			}
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Leaving the screen releases it at once, so the screen can't be shown again.
	 */
	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void dispose() {
		MyGame.inGame = false;
		stage.dispose();
		textureDown.dispose();
		textureUp.dispose();
		whitePoint.dispose();
	}

	/**
	 * Builds a per-container listener: the first finger pans both pictures, and a release that
	 * stayed still counts as a tap. Its state lives in the listener, so each container tracks its
	 * own gesture.
	 */
	private InputListener getInputListener(MyGroup container, MyGroup otherContainer) {
		return new InputListener() {
			float prefScale, startX, startY;
			boolean isClick = false;
			boolean isMove = false;
			float prefX, prefY;

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (isFinish) {
					return true;
				}
				// Any second finger cancels the pending tap. touchDragged then stops panning,
				// which leaves the pinch to the root gesture listener.
				if (pointer == 0) {
					isClick = true;
					isMove = true;
					startX = container.getX();
					startY = container.getY();
					prefScale = container.getScaleX();
					prefX = x;
					prefY = y;
				} else {
					isClick = false;
				}
				return true;
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (!isMove) {
					return;
				}

				if (pointer == 0) {
					// prefX and prefY stay fixed because x and y are local. Once the container
					// follows the finger, the grabbed point's local coordinates return to the
					// start value.
					float xs = x - this.prefX;
					float ys = y - this.prefY;

					container.moveBy(xs, ys);
					otherContainer.setPosition(container.getX(), container.getY());
				} else {
					isMove = false;
				}
				// Panning is clamped after every drag event, so the picture never leaves a gap
				// inside its window.
				limitPoint(container, otherContainer);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isMove = false;
				limitPoint(container, otherContainer);
				if (isClick) {
					if (pointer == 0) {

						// A release counts as a tap only if the container moved at most 4 units,
						// the finger moved at most 4 local units, the zoom is unchanged and the
						// level is not finished.
						if (Vector2.dst(container.getX(), container.getY(), startX, startY) > 4) {
							return;
						}
						if (Vector2.dst(x, y, prefX, prefY) > 4) {
							return;
						}

						if (prefScale != container.getScaleX()) {
							return;
						}
						if (isFinish) {
							return;
						}
						boolean hasFound = false;

						for (int i = 0; i < rectangles.length; i++) {
							// Tapping an already-found spot sets hasFound and moves on, so it
							// costs no heart. It scores only if an overlapping unfound rectangle
							// also contains the point.
							if (rectangles[i].contains(x, y)) {
								if (matched[i] == RIGHT) {
									hasFound = true;
									continue;
								}
								ParticleEffect effect = new ParticleEffect();
								effect.load(Gdx.files.internal("pop_star.p"), Assets.mainAtlas);
								effect.setPosition(x, y);
								((MyGroup) event.getTarget().getParent()).addParticle(effect);
								effect.start();
								onRight(i);
								hasFound = true;
								break;
							}
						}
						if (!hasFound) {
							onError(x, y);
						}
					}
				}

			}
		};
	}

	class ScissorGroup extends Group {
		private final Rectangle scissorBounds = new Rectangle();
		private Vector2 tmp = new Vector2();

		public ScissorGroup() {
		}

		@Override
		public Actor hit(float x, float y, boolean touchable) {
			// Points outside the window are rejected before the children are tested, so zoomed
			// content outside the clip can't be tapped. Children are tested topmost first.
			if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) {
				return null;
			}
			SnapshotArray<Actor> children = getChildren();
			Actor[] actors = children.items;
			for (int i = children.size - 1; i >= 0; i--) {
				Actor child = actors[i];
				child.parentToLocalCoordinates(tmp.set(x, y));
				Actor hit = child.hit(tmp.x, tmp.y, touchable);
				if (hit != null) {
					return hit;
				}
			}
			return null;
		}


		@Override
		public void draw(Batch batch, float parentAlpha) {
			applyTransform(batch, computeTransform());
			// Converts the culling area to screen scissors. When the scissor area is empty,
			// pushScissors fails and nothing is drawn.
			getStage().calculateScissors(getCullingArea(), scissorBounds);
			if (ScissorStack.pushScissors(scissorBounds)) {
				drawChildren(batch, parentAlpha);
				// Flushing before the pop makes sure the batched sprites are drawn while the
				// scissor is still active.
				batch.flush();
				ScissorStack.popScissors();
			}
			resetTransform(batch);
		}
	}

	/**
	 * Keeps the scaled picture covering the window by moving its centre. For example, with width
	 * 720 and scale 2, hWidth is 720. A centre at 800 leaves the left edge at 80, so the centre
	 * snaps to 720. At scale 1 the only allowed centre is 360, so panning is undone.
	 */
	private void limitPoint(Group container, Group otherContainer) {

		float x = container.getX(Align.center);
		float y = container.getY(Align.center);
		float scale = container.getScaleX();

		float hWidth = container.getWidth() * scale * 0.5f;
		float hHeight = container.getHeight() * scale * 0.5f;
		float right = x + hWidth;
		float top = y + hHeight;
		float bottom = y - hHeight;

		boolean hasMoved = false;

		// Sizes come from upScissorGroup for both pictures, which depends on both windows having
		// the same size.
		if (x - hWidth > 0) {
			x = hWidth;
			hasMoved = true;
		} else if (right < upScissorGroup.getWidth()) {
			x = upScissorGroup.getWidth() - hWidth;
			hasMoved = true;
		} else {
			x = container.getX(Align.center);
		}

		if (bottom > 0) {
			y = hHeight;
			hasMoved = true;
		} else if (top < upScissorGroup.getHeight()) {
			y = upScissorGroup.getHeight() - hHeight;
			hasMoved = true;

		} else {
			y = container.getY(Align.center);
		}

		// Any running actions on both containers are cancelled, even when the position is already
		// in range.
		container.clearActions();
		otherContainer.clearActions();
		if (hasMoved) {
			container.setPosition(x, y, Align.center);
			otherContainer.setPosition(x, y, Align.center);
		}

	}

	/**
	 * The scale is clamped to between min_zoom (1) and max_zoom (3) on both containers. Zooming out
	 * can expose edges, so the position is clamped again afterwards.
	 */
	public void setZoom(float newScale) {
		if (newScale > max_zoom) {
			upContainer.setScale(max_zoom);
			downContainer.setScale(max_zoom);
		} else if (newScale < min_zoom) {
			upContainer.setScale(min_zoom);
			downContainer.setScale(min_zoom);
		} else {
			upContainer.setScale(newScale);
			downContainer.setScale(newScale);
		}
		limitPoint(upContainer, downContainer);
	}
}
