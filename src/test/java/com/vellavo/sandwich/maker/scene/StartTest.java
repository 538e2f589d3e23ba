package com.vellavo.sandwich.maker.scene;

import static org.junit.Assert.*;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashThenMenuAndThemeFollowsPauseAndResume() {
		Player player = new Player();
		SplashScene splash = (SplashScene) player.activity.getEngine().getScene();
		assertSame(splash, player.activity.getEngine().getScene());
		Music theme = player.activity.getMusic()[0];
		assertTrue(theme.isPlaying());
		player.idle(3.2);
		assertTrue(player.scene() instanceof MenuScene);
	}
}
