/*
 * Plays the frying scene on game time. Player.idle advances the main looper, so each check after
 * an idle shows where an animation stands at that moment. The steps go in this order: pour the
 * oil, wait for the meat, drag the meat into the pan, wait out the frying, then tap Next.
 */
package com.vellavo.sandwich.maker.scene;

import static org.junit.Assert.*;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FryingTest {

	@Test
	public void pourTheOilFryTheMeatThenNext() {
		Player player = new Player();
		player.toFrying();
		FryingScene frying = player.activity.getFryingScene();
		AnimatedSprite bottle = Player.field(frying, "oilbottel");
		AnimatedSprite pouring = Player.field(frying, "animatedoil");
		AnimatedSprite oil = Player.field(frying, "oilinpan");
		AnimatedSprite meat = Player.field(frying, "meat1");
		AnimatedSprite frier = Player.field(frying, "meatinpan1");
		AnimatedSprite next = Player.field(frying, "next");
		assertEquals(240, bottle.getX(), 0.01);

		// Next takes no tap before it shows.
		player.tap(372, 550);
		// Frying is still the current scene.
		assertSame(frying, player.scene());

		player.tap(270, 305);
		// The bottle reaches y 360 after 0.5 s. After another 0.5 s it has turned to -90 degrees
		// and is hidden, and the pouring animation is showing frame 15.
		player.idle(0.5);
		assertEquals(360, bottle.getY(), 0.01);
		player.idle(0.5);
		assertEquals(-90, bottle.getRotation(), 0);
		assertEquals(0, bottle.getScaleX(), 0);
		assertTrue(pouring.isVisible());
		assertEquals(15, pouring.getCurrentTileIndex());
		player.idle(0.25);
		assertEquals(16, pouring.getCurrentTileIndex());
		player.idle(0.25);
		assertEquals(1, oil.getScaleX(), 0);
		player.idle(1.1);
		assertEquals(168, meat.getX(), 0.01);

		// The drag picks up the meat at 240,432 and drops it at 264,520 in the pan.
		player.drag(240, 432, 264, 520);
		assertEquals(0, meat.getScaleX(), 0);
		assertTrue(frier.isVisible());
		assertEquals(1, frier.getCurrentTileIndex());
		assertEquals(17, oil.getCurrentTileIndex());
		// At 2.2 s the frier is on frame 5 but Next is still hidden. Another 0.7 s brings oil
		// frame 18 and shows Next.
		player.idle(2.2);
		assertEquals(5, frier.getCurrentTileIndex());
		assertEquals(0, next.getScaleX(), 0);
		player.idle(0.7);
		assertEquals(5, frier.getCurrentTileIndex());
		assertEquals(18, oil.getCurrentTileIndex());
		assertEquals(1, next.getScaleX(), 0);

		player.tap(372, 550);
		assertSame(player.activity.getmakeScene(), player.scene());
		// The making scene is recognised by its spoon field.
		assertNotNull(Player.field(player.scene(), "spoon"));
	}
}
