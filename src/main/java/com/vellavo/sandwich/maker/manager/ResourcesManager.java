/*
 * Lazily created singleton that builds AndEngine texture regions, fonts, sounds and music from the
 * app's assets. prepareManager must run first, because the loaders read the stored engine and
 * activity and throw on null otherwise. The three TexturePacker loaders share getTexturePack,
 * which parses a pack description, uploads its texture and hands back the pack; each loader then
 * picks regions by library id. The bitmap loaders instead give each image file its own atlas, and
 * the audio loaders resolve every file name under mfx/.
 */
package com.vellavo.sandwich.maker.manager;

import com.vellavo.sandwich.maker.Main.MainActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ResourcesManager {

	/**
	 * Created by the first getInstance call and never reset here.
	 */
	private static ResourcesManager INSTANCE;
	private Engine engine;
	private MainActivity activity;
	private Camera camera;
	private VertexBufferObjectManager vbom;

	/**
	 * Calling it again replaces all four references on the same shared instance.
	 */
	public static void prepareManager(Engine engine, MainActivity activity,
			Camera camera, VertexBufferObjectManager vbom) {
		ResourcesManager.getInstance().engine = engine;
		ResourcesManager.getInstance().activity = activity;
		ResourcesManager.getInstance().setCamera(camera);
		ResourcesManager.getInstance().setVbom(vbom);
	}

	/**
	 * Null until prepareManager has run; SceneManager copies this value when its own instance is
	 * created.
	 */
	public Engine getGameEngine() {
		return ResourcesManager.getInstance().engine;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE == null ? INSTANCE = new ResourcesManager() : INSTANCE;
	}

	/**
	 * With frameCount == 0 the frames are the library ids listed in img_id; otherwise img_id is ignored
	 * and frames are ids 0 to frameCount-1, e.g. frameCount 19 gives frames 0..18.
	 */
	@SuppressWarnings("deprecation")
	public TiledTextureRegion getAnimatedRegion(String texturePacker_path,
			String texturePacker_path_xml, int[] img_id, int frameCount) {
		// A null pack from a failed load makes the following library lookup throw a
		// NullPointerException.
		TexturePack texturePackForAnimatedSprite = getTexturePack(
				texturePacker_path, texturePacker_path_xml);
		TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite
				.getTexturePackTextureRegionLibrary();
		TiledTextureRegion sprite_region;

		// Any nonzero frameCount, even a negative one, takes the second branch, and a negative length
		// makes the array allocation throw.
		if (frameCount == 0) {
			// Tile i is library id img_id[i], so the listed order becomes the frame order.
			TexturePackerTextureRegion[] face_regions = new TexturePackerTextureRegion[img_id.length];
			for (int i = 0; i < face_regions.length; i++) {
				face_regions[i] = texturePackLibrary.get(img_id[i]);
			}
			sprite_region = new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), face_regions);
		} else {
			TexturePackerTextureRegion[] face_regions = new TexturePackerTextureRegion[frameCount];
			for (int i = 0; i < face_regions.length; i++) {
				// Frame i is library id i, so the frame order follows the pack's id order.
				face_regions[i] = texturePackLibrary.get(i);
			}
			sprite_region = new TiledTextureRegion(
					texturePackForAnimatedSprite.getTexture(), face_regions);
		}
		return sprite_region;
	}

	/**
	 * Loads and uploads a fresh texture on every call with no caching, so loading the same files
	 * twice makes two textures.
	 */
	private TexturePack getTexturePack(String texturePacker_path,
			String texturePacker_path_xml) {
		TexturePack texturePackForAnimatedSprite = null;
		try {
			texturePackForAnimatedSprite = new TexturePackLoader(
					activity.getTextureManager(), texturePacker_path)
					.loadFromAsset(activity.getAssets(),
							texturePacker_path_xml);
			texturePackForAnimatedSprite.loadTexture();
		} catch (Exception e) {
			// Any load failure is printed and swallowed, so the method returns null instead of
			// throwing.
			e.printStackTrace();
		}
		return texturePackForAnimatedSprite;
	}


	/**
	 * Returns separate regions for the ids in img_id, in that order, rather than one tiled region.
	 */
	@SuppressWarnings("deprecation")
	public TextureRegion[] loadResource(String texturePacker_path,
			String texturePacker_path_xml, int[] img_id) {

		TexturePack texturePackForAnimatedSprite = getTexturePack(
				texturePacker_path, texturePacker_path_xml);
		TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite
				.getTexturePackTextureRegionLibrary();
		TextureRegion[] sprite_region = new TextureRegion[img_id.length];
		for (int i = 0; i < sprite_region.length; i++) {
			sprite_region[i] = texturePackLibrary.get(img_id[i]);
		}
		return sprite_region;
	}

	/**
	 * Takes library ids 0 to length-1, e.g. length 3 gives ids 0, 1 and 2; a negative length
	 * throws on allocation.
	 */
	public TextureRegion[] loadEntireResource(String texturePacker_path,
			String texturePacker_path_xml, int length) {
		TexturePack texturePackForAnimatedSprite = getTexturePack(
				texturePacker_path, texturePacker_path_xml);
		TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite
				.getTexturePackTextureRegionLibrary();
		TextureRegion[] sprite_region = new TextureRegion[length];
		for (int i = 0; i < sprite_region.length; i++) {
			sprite_region[i] = texturePackLibrary.get(i);
		}
		return sprite_region;
	}

	public Music[] loadMusicResource(String[] musicFile) {
		// The base path is static factory state, so it also governs any other MusicFactory call
		// until changed.
		MusicFactory.setAssetBasePath("mfx/");
		Music[] music = new Music[musicFile.length];
		// One try wraps the whole loop, so an IOException stops it: if the second of three files
		// fails, music[0] is filled and music[1] and music[2] stay null.
		try {
			for (int i = 0; i < music.length; i++) {
				music[i] = MusicFactory.createMusicFromAsset(
						activity.getMusicManager(), activity, musicFile[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return music;
	}

	public Sound[] loadSoundResource(String[] soundFile) {
		SoundFactory.setAssetBasePath("mfx/");
		Sound[] sound = new Sound[soundFile.length];
		// As with music, the first failing file ends the loop and leaves its slot and every later
		// slot null.
		try {
			for (int i = 0; i < sound.length; i++) {

				sound[i] = SoundFactory.createSoundFromAsset(
						activity.getSoundManager(), activity, soundFile[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sound;
	}

	// this method loads a single image on its own texture.

	public TextureRegion getSimpleRegion(int texture_width,int texture_height,String filename)
	{
		// Premultiplied-alpha bilinear atlas sized by the caller; FryingScene asks for 480 by 800
		// for its background image.
		BitmapTextureAtlas commonAtlas =new BitmapTextureAtlas(engine.getTextureManager(),texture_width,texture_height ,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonAtlas, activity, filename, 0, 0);
	}
	
	
	// This method for create tiled region

	public TiledTextureRegion getTiledRegion(int texture_width,int texture_height,String filename,int column,int rows) {
		BitmapTextureAtlas commonTiledTextureAtlas=new BitmapTextureAtlas(engine.getTextureManager(),texture_width,texture_height ,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		// The image is cut into column by rows equal tiles, e.g. 4 columns and 2 rows give 8
		// frames indexed 0 to 7.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTiledTextureAtlas, activity, filename, 0, 0,column,rows);
	}

	// this method loads a font from the assets.

	public Font loadFont(String mainFontPath,float size) {
		// The size first goes through activity.getSize with "w"; glyphs are drawn antialiased in
		// black on a 512 by 512 texture.
		final Font mFont  = FontFactory.createFromAsset(	activity.getEngine().getFontManager(),activity.getEngine().getTextureManager(),512, 512,TextureOptions.BILINEAR,activity.getAssets(), mainFontPath,activity.getSize("w",size) ,true,
				Color.BLACK_ARGB_PACKED_INT);
		// The font texture is loaded here, so callers can use the returned font directly.
		mFont.load();
		return mFont;
	}





	//============================== getter setter method===========================

	public Camera getCamera() {
		return camera;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	/**
	 * Like camera, this is only stored here for other code; no loader in this class reads it.
	 */
	public VertexBufferObjectManager getVbom() {
		return vbom;
	}

	public void setVbom(VertexBufferObjectManager vbom) {
		this.vbom = vbom;
	}


}
