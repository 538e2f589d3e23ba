/*
 * Checks touches and the back key on the menu, frying, making and decoration scenes. Back opens a
 * dialog over the current scene. Its No button at 324,424 closes the dialog, and its Yes button at
 * 156,424 leaves for the menu. All tap points are 480 x 800 camera points.
 */
package com.vellavo.sandwich.maker.scene;

import static org.junit.Assert.*;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchTest {

	@Test
	public void playOpensTheFryingScene() {
		Player player = new Player();
		player.toMenu();
		player.tap(220.8f, 400);
		assertSame(player.activity.getFryingScene(), player.scene());
		assertNotNull(Player.field(player.scene(), "oilbottel"));
	}

	@Test
	public void backKeyPopsTheDialogThatSwallowsTapsUntilNo() {
		Player player = new Player();
		player.toMenu();
		MenuScene menu = player.activity.getMenuScene();
		AnimatedSprite overlay = Player.field(menu, "transImgnew");
		AnimatedSprite dialog = Player.field(menu, "dialog");
		player.back();
		assertEquals(1, overlay.getScaleX(), 0);
		player.idle(0.2);
		// The dialog grows in: it is partway at 0.2 s and at full size by 0.45 s, having turned to
		// 720 degrees.
		assertTrue(dialog.getScaleX() > 0 && dialog.getScaleX() < 1);
		player.idle(0.25);
		assertEquals(1, dialog.getScaleX(), 0);
		assertEquals(720, dialog.getRotation(), 0);

		// Open, the overlay takes the tap meant for Play.
		player.tap(220.8f, 400);
		// The overlay takes the tap at Play's spot, so the menu stays current.
		assertSame(menu, player.scene());

		player.tap(324, 424);
		assertEquals(0, overlay.getScaleX(), 0);
		assertEquals(0, dialog.getScaleX(), 0);
		// Hidden, it lets Play through.
		player.tap(220.8f, 400);
		assertSame(player.activity.getFryingScene(), player.scene());
	}

	@Test
	public void backKeyOnFryingAndMakingPopsTheirDialogs() {
		Player player = new Player();
		player.toFrying();
		backAndNo(player);
		// fryAndNext runs the whole frying step, so the making scene's dialog can then be checked
		// with the same helper.
		player.fryAndNext();
		assertSame(player.activity.getmakeScene(), player.scene());
		backAndNo(player);
	}

	/**
	 * Reads the dialog from whichever scene is current, so call it only once that scene is
	 * showing.
	 */
	private static void backAndNo(Player player) {
		AnimatedSprite dialog = Player.field(player.scene(), "dialog");
		player.back();
		player.idle(0.5);
		assertEquals(1, dialog.getScaleX(), 0);
		player.tap(324, 424);
		assertEquals(0, dialog.getScaleX(), 0);
	}

	@Test
	public void yesOnTheDecorationDialogGoesBackToARebuiltMenu() {
		Player player = new Player();
		player.toDecoration();
		DecorationScene decoration = player.activity.getDecorationScene();
		assertSame(decoration, player.scene());
		player.back();
		player.idle(0.5);
		player.tap(156, 424);
		player.idle(0.1);
		assertSame(player.activity.getMenuScene(), player.scene());
		// After Yes, the decoration sprites are detached from the scene, and Play still opens
		// frying.
		assertFalse(((AnimatedSprite) Player.field(decoration, "next")).hasParent());
		assertFalse(((AnimatedSprite) Player.field(decoration, "itemholder1")).hasParent());
		player.tap(220.8f, 400);
		assertSame(player.activity.getFryingScene(), player.scene());
	}
}
