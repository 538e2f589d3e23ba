/*
 * Checks the start of the game: the splash scene with the looping theme, the scenes built by the
 * background loading, the switch to the menu with its pulsing buttons, and the theme following the
 * activity's pause and resume.
 */
package com.vellavo.sandwich.maker.scene;

import static org.junit.Assert.*;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashThenMenuWhileTheThemePlays() {
		Player player = new Player();
		SplashScene splash = (SplashScene) player.activity.getEngine().getScene();
		assertSame(splash, splash.splashbg.getParent());
		Music theme = player.activity.getMusic()[0];
		assertTrue(theme.isPlaying());
		assertTrue(theme.isLooping());
		assertEquals(0.8f, theme.getVolume(), 0);
		// The master volume of 0.2 is set on the engine's music manager, separate from the theme's
		// own volume of 0.8.
		assertEquals(0.2f, player.activity.getEngine().getMusicManager().getMasterVolume(), 0);

		// The scenes come from the background loading's engine timer.
		assertNull(player.activity.getMenuScene());
		// The scenes are null right after setup. Then 0.1 s of game time is enough to build all
		// four while the splash stays current.
		player.idle(0.1);
		assertNotNull(player.activity.getMenuScene());
		assertNotNull(player.activity.getFryingScene());
		assertNotNull(player.activity.getmakeScene());
		assertNotNull(player.activity.getDecorationScene());
		assertSame(splash, player.activity.getEngine().getScene());

		// By 3.2 s in total, the menu is both the scene manager's current scene and the engine's
		// scene.
		player.idle(3.1);
		MenuScene menu = player.activity.getMenuScene();
		assertSame(menu, player.scene());
		assertSame(menu, player.activity.getEngine().getScene());
		AnimatedSprite background = Player.field(menu, "menubg");
		AnimatedSprite title = Player.field(menu, "icon");
		AnimatedSprite play = Player.field(menu, "playbutton");
		assertEquals(0, background.getCurrentTileIndex());
		assertEquals(1, title.getCurrentTileIndex());
		assertEquals(2, play.getCurrentTileIndex());
		player.idle(0.5);
		// Half a second later, the title and Play are scaled between 1 and 1.2 while the
		// background stays at 1.
		assertTrue(title.getScaleX() > 1 && title.getScaleX() < 1.2f);
		assertTrue(play.getScaleX() > 1 && play.getScaleX() < 1.2f);
		assertEquals(1, background.getScaleX(), 0);
	}

	@Test
	public void pauseStopsTheThemeAndResumePlaysIt() {
		Player player = new Player();
		Music theme = player.activity.getMusic()[0];
		player.controller.pause();
		assertFalse(theme.isPlaying());
		player.controller.resume();
		assertTrue(theme.isPlaying());

		// With the sound switched off in the saved settings, resuming leaves the theme paused.
		player.activity.getEditor().putInt("soundInfo", 1).commit();
		// The setting is committed first, so the resume that follows the pause reads it.
		player.controller.pause().resume();
		assertFalse(theme.isPlaying());
	}
}
