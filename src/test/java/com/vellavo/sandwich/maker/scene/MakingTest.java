/*
 * Plays the making scene: spreading the jam, stacking five layers, making two cuts, then tapping
 * Next to reach decoration. A layer is offered only after the one before it is placed. Every
 * stacking drag starts from the same pickup point, so the loop checks which sprite that point
 * holds at each step.
 */
package com.vellavo.sandwich.maker.scene;

import static org.junit.Assert.*;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakingTest {

	@Test
	public void jamLayersTwoCutsThenNext() {
		Player player = new Player();
		player.toMaking();
		MakingScene making = player.activity.getmakeScene();
		AnimatedSprite piece = Player.field(making, "piece1");

		// A layer that is not offered yet does not move.
		player.drag(300, 520, 194, 688);
		// 292.8 is where the piece sits before any move.
		assertEquals(292.8f, piece.getX(), 0.01);

		player.drag(388.8f, 500, 194, 688);
		// The jam shows between 2.2 s and 2.5 s after the spoon drag. At that point the spoon
		// hides and the first layer appears.
		player.idle(2.2);
		assertEquals(0, ((AnimatedSprite) Player.field(making, "jam")).getScaleX(), 0);
		player.idle(0.3);
		assertEquals(1, ((AnimatedSprite) Player.field(making, "jam")).getScaleX(), 0);
		assertEquals(0, ((AnimatedSprite) Player.field(making, "spoon")).getScaleX(), 0);
		assertEquals(1, piece.getScaleX(), 0);

		String[] layers = { "piece1", "bread2", "meat1", "salad1", "tomato1", "breadpiece" };
		int[] placedFrames = { 5, 7, 9, 11, 13 };
		// layers holds six names, so layers[i + 1] still exists when i is 4; that sixth name is
		// the bread piece used in the knife step.
		for (int i = 0; i < 5; i++) {
			AnimatedSprite layer = Player.field(making, layers[i]);
			player.drag(364.8f, 544, 194, 688);
			// The placed frames run 5, 7, 9, 11, 13, and every layer lands at 105.6, 616.
			assertEquals(placedFrames[i], layer.getCurrentTileIndex());
			assertEquals(105.6f, layer.getX(), 0.01);
			assertEquals(616, layer.getY(), 0.01);
			assertEquals(1, ((AnimatedSprite) Player.field(making, layers[i + 1])).getScaleX(), 0);
		}
		// A placed layer is no longer touchable.
		player.drag(177.6f, 656, 300, 700);
		// Pressing on the stack at 177.6,656 leaves piece1 where it was.
		assertEquals(105.6f, piece.getX(), 0.01);

		AnimatedSprite hand = Player.field(making, "hand");
		AnimatedSprite knife = Player.field(making, "knife");
		player.drag(400.8f, 552, 204, 648);
		assertEquals(592, ((AnimatedSprite) Player.field(making, "breadpiece")).getY(), 0.01);
		assertEquals(1, hand.getScaleX(), 0);
		player.idle(0.5);
		// After 0.5 s the hand is partway along its move, between its two ends.
		assertTrue(hand.getX() > 62.4f && hand.getX() < 312);
		player.idle(1.1);
		assertTrue(knife.getScaleX() > 1);

		// First cut, and the finger goes on down before it has finished: no second cut yet.
		player.drag(213.6f, 520, 380, 580, 380, 700);
		// The three-point drag before this line is 22 touches, each followed by 0.02 s of game
		// time, so it lasts 0.44 s in all. After it only sandwich2 shows.
		assertEquals(1, ((AnimatedSprite) Player.field(making, "sandwich2")).getScaleX(), 0);
		assertEquals(0, ((AnimatedSprite) Player.field(making, "tomato1")).getScaleX(), 0);
		assertEquals(0, ((AnimatedSprite) Player.field(making, "sandwich3")).getScaleX(), 0);
		// The cut is made once, so the knife goes back once and the second cut is not broken off.
		player.idle(0.85);
		// After 0.85 s more the hand is hidden, and the knife rests at 120,520 on frame 21, ready
		// for the second cut.
		assertEquals(0, hand.getScaleX(), 0);
		assertEquals(21, knife.getCurrentTileIndex());
		assertEquals(120, knife.getX(), 0.01);
		assertEquals(520, knife.getY(), 0.01);

		// For the second cut, sandwich3 replaces sandwich2, the knife hides and Next shows.
		player.drag(180, 560, 180, 660);
		assertEquals(1, ((AnimatedSprite) Player.field(making, "sandwich3")).getScaleX(), 0);
		assertEquals(0, ((AnimatedSprite) Player.field(making, "sandwich2")).getScaleX(), 0);
		assertEquals(0, knife.getScaleX(), 0);
		assertEquals(1, ((AnimatedSprite) Player.field(making, "next")).getScaleX(), 0);

		player.tap(420, 572);
		assertSame(player.activity.getDecorationScene(), player.scene());
	}
}
