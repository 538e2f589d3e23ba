/*
 * Checks the save, share and eat buttons that appear after Next on the decoration scene. Save
 * writes the screen to Sandwich.png in the Demo Studio folder of external storage and reports with
 * a toast. Share sends that file through a chooser. Eat hides the sandwich sprites, shows the
 * picture in the activity's eat view, and clears a round hole at each touch. Robolectric's toast
 * and started-activity shadows let the tests read what the activity did.
 */
package com.vellavo.sandwich.maker.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {

	/**
	 * The single file that save and share write and that each test reads back.
	 */
	private static File savedPicture() {
		return new File(Environment.getExternalStorageDirectory(), "Demo Studio/Sandwich.png");
	}

	private static Player decorated() {
		Player player = new Player();
		player.toDecoration();
		return player;
	}

	/**
	 * Checks the visibility of all three buttons together and puts the button's name in any
	 * failure message.
	 */
	private static void assertButtonsShow(DecorationScene decoration, boolean visible) {
		for (String name : new String[] { "eatbtn", "savebtn", "sharebtn" }) {
			assertEquals(name, visible, ((AnimatedSprite) Player.field(decoration, name)).isVisible());
		}
	}

	@Test
	public void saveWritesTheScreenPicture() {
		Player player = decorated();
		player.tap(372, 510);
		player.tap(244.8f, 168);
		Bitmap picture = BitmapFactory.decodeFile(savedPicture().getPath());
		DisplayMetrics display = player.activity.getResources().getDisplayMetrics();
		// The picture's size matches the display in pixels, not the 480 x 800 camera.
		assertEquals(display.widthPixels, picture.getWidth());
		assertEquals(display.heightPixels, picture.getHeight());
		assertEquals("Picture is saved in directry", ShadowToast.getTextOfLatestToast());
		assertButtonsShow(player.activity.getDecorationScene(), true);

		// Without its folder the capture fails and the buttons stay hidden.
		assertTrue(savedPicture().delete() && savedPicture().getParentFile().delete());
		// The file is deleted first because File.delete fails on a folder that still holds a file.
		// With the folder gone, this save cannot write.
		player.tap(244.8f, 168);
		assertEquals("Capture fail", ShadowToast.getTextOfLatestToast());
		assertButtonsShow(player.activity.getDecorationScene(), false);
	}

	@Test
	public void shareSendsThePictureAndSaveStillWorksAfter() {
		Player player = decorated();
		DecorationScene decoration = player.activity.getDecorationScene();
		player.tap(372, 510);
		player.tap(388.8f, 168);
		assertTrue(savedPicture().exists());
		// Share opens a chooser wrapped around an ACTION_SEND intent, which carries the file's URI
		// as a PNG stream.
		Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(savedPicture()), send.getParcelableExtra(Intent.EXTRA_STREAM));

		assertTrue(savedPicture().delete());
		// Save still works after share and writes the deleted file again.
		player.tap(244.8f, 168);
		assertTrue(savedPicture().exists());
		assertEquals("Picture is saved in directry", ShadowToast.getTextOfLatestToast());
		assertButtonsShow(decoration, true);

		// Eat after a save uses that picture, and the bread hides though nothing was placed.
		player.tap(100.8f, 168);
		// The 0.1 s of game time lets eat run before it is checked. The latest toast is still the
		// save toast, and the eat view shows.
		player.idle(0.1);
		assertEquals("Picture is saved in directry", ShadowToast.getTextOfLatestToast());
		assertFalse(((AnimatedSprite) Player.field(decoration, "bread")).isVisible());
		assertEquals(View.VISIBLE, player.activity.getViewForEat().getVisibility());
	}

	@Test
	public void eatShowsThePictureAndEachTouchBitesIt() {
		Player player = decorated();
		DecorationScene decoration = player.activity.getDecorationScene();
		player.tap(237.4f, 110);
		player.tap(139.2f, 304);
		player.tap(372, 510);
		player.tap(100.8f, 168);
		player.idle(0.1);
		assertEquals("Now Start Eats", ShadowToast.getTextOfLatestToast());
		assertFalse(((List<AnimatedSprite>) Player.field(decoration, "arraylist")).get(0).isVisible());
		assertFalse(((AnimatedSprite) Player.field(decoration, "bread")).isVisible());
		// The banner view is hidden while eating.
		assertEquals(View.INVISIBLE, ((View) Player.field(player.activity, "adViewAdMobBanner")).getVisibility());
		ImageView eat = player.activity.getViewForEat();
		assertEquals(View.VISIBLE, eat.getVisibility());
		int before = picture(eat).getPixel(150, 150);
		// The unsigned shift >>> 24 gives the alpha byte as 0 to 255. A signed shift would give -1
		// for an opaque pixel.
		assertEquals(255, before >>> 24);

		bite(eat, 100, 100);
		bite(eat, 150, 100);
		Bitmap bitten = picture(eat);
		// 480 * 0.0416 is 19.968, so (int) radius is 19. That makes y 118 (radius - 1) a point
		// that must be cleared and y 121 (radius + 2) a point that must keep its colour.
		float radius = 480 * 0.0416f;
		assertEquals(0, bitten.getPixel(100, 100) >>> 24);
		assertEquals(0, bitten.getPixel(100, 100 + (int) radius - 1) >>> 24);
		assertEquals(0, bitten.getPixel(150, 100) >>> 24);
		assertEquals(before, bitten.getPixel(100, 100 + (int) radius + 2));
		// The point 150,150 is 50 pixels from both bite centres, so it keeps its colour.
		assertEquals(before, bitten.getPixel(150, 150));
	}

	private static Bitmap picture(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * Sends only a press, in the eat view's own pixels with no camera mapping; a press alone is
	 * enough for a bite.
	 */
	private static void bite(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		down.recycle();
	}
}
