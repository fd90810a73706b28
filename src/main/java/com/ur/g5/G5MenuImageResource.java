/*
 * Supplies the menu and file-action icons as shared Icon instances, each read once and kept in a
 * cache keyed by file name. A generation flag, taken from a system property when the class loads,
 * sets the path prefix and decides whether the static block loads all eleven icons at startup;
 * when it is off, each icon loads lazily on its first accessor call. A load tries the classpath,
 * then the file system, and otherwise yields a blank one-pixel image, so accessors never hand back
 * null. asResource maps an icon from here back to a URL using the path stored as its description.
 */
package com.ur.g5;

import com.ur.lang.resources.Key;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class G5MenuImageResource {

	/**
	 * Treated as G5 when the property is absent or equals g5 ignoring case, and as not G5 for
	 * every other value. Its initializer runs before the static block below because it comes first
	 * in the source.
	 */
	private static boolean isG5 = System.getProperty("polyscope.generation", "g5").equalsIgnoreCase("g5");

	// Preload and cache all menu images
	static {
		if (isG5) {
			tryGetImage("installation_small.png");
			tryGetImage("manual_large.png");
			tryGetImage("new_file_icon_white.png");
			tryGetImage("automatic_large.png");
			tryGetImage("manual_warning_large.png");
			tryGetImage("open_file_icon_white.png");
			tryGetImage("manual_warning_small.png");
			tryGetImage("save_file_icon_white.png");
			tryGetImage("automatic_small.png");
			tryGetImage("installation_small_hover.png");
			tryGetImage("manual_small.png");
		}
	}

	private G5MenuImageResource() { }

	private static final class ImageLoader {
		/**
		 * The key is only the file name, so the path prefix plays no part in cache hits; the first
		 * path that is loaded for a name is the one kept.
		 */
		private static final HashMap<String, Icon> cachedIconResources = new HashMap<>();

		static Icon getIconImage(String classPath, String name) {
			// The wrapper is stored even when loading failed, so a missing image is not looked up
			// again on later calls.
			if (!cachedIconResources.containsKey(name)) {
				String resource = classPath + name;
				cachedIconResources.put(name, new ImageIconWrapper(resource, tryToLoadImage(resource)));
			}

			return cachedIconResources.get(name);
		}

		private static BufferedImage tryToLoadImage(String resource) {
			try {
				// A readable resource that no ImageIO reader recognises makes read return null,
				// which is returned at once and skips the file attempt below.
				return ImageIO.read(ImageLoader.class.getResource(resource));
			} catch (IOException | IllegalArgumentException e1) {
				// A missing bundle resource yields a null URL, which ImageIO rejects
				Log.warning("Failed to load image as bundle resource", e1);
			}

			try {
				// The resource string is reused unchanged as a file path, for example
				// /images/menu/manual_small.png as an absolute file.
				return ImageIO.read(new File(resource));
			} catch (IOException e2) {
				Log.warning("Failed to load image as file '" + resource + "'.", e2);
			}

			return null;
		}

		private static class ImageIconWrapper extends ImageIcon {
			private final String name;
			private final String fullName;

			ImageIconWrapper(String fullPathToResource, BufferedImage image) {
				// An image that failed to load is replaced by a blank one, one pixel square.
				super(image == null ? new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB) : image);

				// Takes the text after the last slash, for example manual_small.png from
				// /images/menu/manual_small.png; a string without a slash is kept whole.
				this.name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/') + 1);
				this.fullName = fullPathToResource;
			}

			/**
			 * Hands out the full resource path rather than ImageIcon's usual description, which
			 * asResource needs in order to find the resource again.
			 */
			@Override
			public String getDescription() {
				return fullName;
			}

			@Override
			public String toString() {
				return "ImageIcon '" + name + "'";
			}
		}
	}

	private static Icon tryGetImage(String imageFileName) {
		if (isG5) {
			return ImageLoader.getIconImage("/images/menu/", imageFileName);
		}
		else {
			// Joins the literal prefix <g3ImagesDir> straight onto the file name, with no slash in
			// between.
			return ImageLoader.getIconImage("<g3ImagesDir>", imageFileName);
		}
	}

	@Key("installation_small.png")
	public static Icon installationSmall() {
		return tryGetImage("installation_small.png");
	}

	@Key("manual_large.png")
	public static Icon manualLarge() {
		return tryGetImage("manual_large.png");
	}

	@Key("new_file_icon_white.png")
	public static Icon newFileIconWhite() {
		return tryGetImage("new_file_icon_white.png");
	}

	@Key("automatic_large.png")
	public static Icon automaticLarge() {
		return tryGetImage("automatic_large.png");
	}

	@Key("manual_warning_large.png")
	public static Icon manualWarningLarge() {
		return tryGetImage("manual_warning_large.png");
	}

	@Key("open_file_icon_white.png")
	public static Icon openFileIconWhite() {
		return tryGetImage("open_file_icon_white.png");
	}

	@Key("manual_warning_small.png")
	public static Icon manualWarningSmall() {
		return tryGetImage("manual_warning_small.png");
	}

	@Key("save_file_icon_white.png")
	public static Icon saveFileIconWhite() {
		return tryGetImage("save_file_icon_white.png");
	}

	@Key("automatic_small.png")
	public static Icon automaticSmall() {
		return tryGetImage("automatic_small.png");
	}

	@Key("installation_small_hover.png")
	public static Icon installationSmallHover() {
		return tryGetImage("installation_small_hover.png");
	}

	@Key("manual_small.png")
	public static Icon manualSmall() {
		return tryGetImage("manual_small.png");
	}

	/**
	 * The cast fails for any Icon that is not an ImageIcon. Class.getResource reads a leading
	 * slash as the classpath root and otherwise resolves against this package, returning null when
	 * nothing matches.
	 */
	public static URL asResource(Icon iconFromImageResource) {
		// The icon's description field holds the full resource path,
		// which is resolved through the classloader that loaded this class.

		return G5MenuImageResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
	}
}
