// Stand-in for AndEngine's TexturePacker extension loader: parses a pack's XML from the assets,
// <texture file=".." width=".." height=".."> holding <textureregion id=".." x=".." y=".." width=".."
// height=".."/> entries. A missing or malformed file throws.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TexturePackLoader {

	private final TextureManager textureManager;
	private final String assetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		textureManager = pTextureManager;
		assetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath) throws IOException {
		try (InputStream in = pAssetManager.open(assetBasePath + pAssetPath)) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			// Opened only to check it exists; unlike AndEngine, the image is not decoded, and the
			// size comes from the XML.
			pAssetManager.open(assetBasePath + root.getAttribute("file")).close();
			Texture texture = new Texture(intAttribute(root, "width"), intAttribute(root, "height"));
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList regions = root.getElementsByTagName("textureregion");
			for (int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				library.put(new TexturePackerTextureRegion(texture, intAttribute(region, "id"),
						intAttribute(region, "x"), intAttribute(region, "y"),
						intAttribute(region, "width"), intAttribute(region, "height")));
			}
			return new TexturePack(textureManager, texture, library);
		} catch (ParserConfigurationException | SAXException | NumberFormatException e) {
			// AndEngine throws TexturePackParseException; this stub wraps failures in IOException.
			throw new IOException("Malformed texture pack " + assetBasePath + pAssetPath, e);
		}
	}

	private static int intAttribute(Element pElement, String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}
}
