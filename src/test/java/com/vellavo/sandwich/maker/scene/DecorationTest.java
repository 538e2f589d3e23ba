/*
 * Drives the decoration scene with Player taps and drags given in 480 x 800 camera points, and
 * reads the scene's private sprites by field name to check each step. It checks that the item
 * panels open one at a time, that picking an item closes its panel, that placed items can be
 * dragged until Next is tapped, and that Next swaps the edit buttons for eat, save and share.
 */
package com.vellavo.sandwich.maker.scene;

import static org.junit.Assert.*;

import java.util.List;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecorationTest {

	@Test
	public void backgroundsDrinksExtrasDraggedThenNext() {
		Player player = new Player();
		player.toDecoration();
		DecorationScene decoration = player.activity.getDecorationScene();
		AnimatedSprite background = Player.field(decoration, "background");
		AnimatedSprite backgrounds = Player.field(decoration, "itemholder1");
		AnimatedSprite drinks = Player.field(decoration, "itemholder2");
		List<AnimatedSprite> placed = Player.field(decoration, "arraylist");

		// A hidden panel's icons take no taps.
		player.tap(336, 304);
		// Still frame 0, so the tap at 336,304 did nothing while the backgrounds panel was hidden.
		assertEquals(0, background.getCurrentTileIndex());

		player.tap(79, 110);
		assertEquals(1, backgrounds.getScaleX(), 0);
		player.tap(336, 304);
		assertEquals(1, background.getCurrentTileIndex());
		// Picking a background closes its panel, so its button at 79,110 is tapped again before
		// the next pick.
		assertEquals(0, backgrounds.getScaleX(), 0);
		player.tap(79, 110);
		player.tap(300, 450);
		assertEquals(3, background.getCurrentTileIndex());

		player.tap(237.4f, 110);
		assertEquals(1, drinks.getScaleX(), 0);
		// Opening the drinks panel closes the backgrounds panel.
		assertEquals(0, backgrounds.getScaleX(), 0);
		player.tap(139.2f, 304);
		player.tap(237.4f, 110);
		player.tap(331.2f, 304);
		player.tap(391, 110);
		player.tap(136.8f, 300);
		// The three picks give three placed sprites, kept in pick order, and the third one, from
		// the extras panel, is added straight to the scene.
		assertEquals(3, placed.size());
		assertEquals(11, placed.get(0).getCurrentTileIndex());
		assertEquals(12, placed.get(1).getCurrentTileIndex());
		assertEquals(19, placed.get(2).getCurrentTileIndex());
		assertSame(decoration, placed.get(2).getParent());

		// Back to front: where the two drinks overlap, the first placed one is taken.
		player.drag(140, 600, 240, 640);
		// Only the first drink follows the finger: it ends at 201.6 while the second stays at 96.
		assertEquals(201.6f, placed.get(0).getX(), 0.01);
		assertEquals(96, placed.get(1).getX(), 0.01);
		player.drag(324, 640, 400, 700);
		assertEquals(364, placed.get(2).getX(), 0.01);
		assertEquals(652, placed.get(2).getY(), 0.01);

		// Next, at 372,510.
		player.tap(372, 510);
		for (String name : new String[] { "btn_bg", "btn_drinks", "btn_extra", "next" }) {
			assertEquals(name, 0, ((AnimatedSprite) Player.field(decoration, name)).getScaleX(), 0);
		}
		for (String name : new String[] { "eatbtn", "savebtn", "sharebtn" }) {
			assertEquals(name, 1, ((AnimatedSprite) Player.field(decoration, name)).getScaleX(), 0);
		}
		// Placed items no longer move.
		player.drag(400, 700, 300, 300);
		assertEquals(364, placed.get(2).getX(), 0.01);
	}
}
