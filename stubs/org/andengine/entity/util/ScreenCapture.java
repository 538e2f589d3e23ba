// Stand-in for AndEngine's ScreenCapture: at the engine's next frame it writes a w x h PNG to the
// given path and calls back. With no renderer the picture is the scene's background colour.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

public class ScreenCapture extends Entity {

	public interface IScreenCaptureCallback {

		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}

	private int width;
	private int height;
	private String filePath;
	private IScreenCaptureCallback callback;

	public void capture(int pCaptureX, int pCaptureY, int pCaptureWidth, int pCaptureHeight, String pFilePath,
			IScreenCaptureCallback pScreenCaptureCallback) {
		// pCaptureX and pCaptureY are ignored here; AndEngine reads the pixels from that corner.
		width = pCaptureWidth;
		height = pCaptureHeight;
		filePath = pFilePath;
		callback = pScreenCaptureCallback;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (callback == null) {
			return;
		}
		IScreenCaptureCallback screenCaptureCallback = callback;
		callback = null;
		Entity root = this;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		if (root instanceof Scene) {
			bitmap.eraseColor(((Scene) root).getBackground().getColor().getARGBPackedInt());
		}
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			screenCaptureCallback.onScreenCaptureFailed(filePath, e);
			return;
		}
		screenCaptureCallback.onScreenCaptured(filePath);
	}
}
