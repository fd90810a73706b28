/*
 * Supplies the control-bar icons as shared Icon instances, each loaded once and then cached by
 * file name. A generation flag, read from a system property when the class loads, picks the path
 * prefix and decides whether the static block loads all eleven icons up front; otherwise each one
 * loads on its first accessor call. Loading tries the classpath first, then the file system, and
 * falls back to a blank image, so the accessors never return null. asResource turns an icon from
 * here back into a URL through the path kept in its description.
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

public final class G5ControlsImageResource {

	/**
	 * An unset property counts as G5, and any value other than g5 (in any letter case) counts as
	 * not G5. The field is declared before the static block, so it is already set when that block
	 * runs.
	 */
	private static boolean isG5 = System.getProperty("polyscope.generation", "g5").equalsIgnoreCase("g5");

	// Preload and cache all control images
	static {
		if (isG5) {
			tryGetImage("manual_highspeed.png");
			tryGetImage("resume.png");
			tryGetImage("manual_highspeed_yellow.png");
			tryGetImage("play.png");
			tryGetImage("advance.png");
			tryGetImage("safe-home.png");
			tryGetImage("pause_speedslider.png");
			tryGetImage("stop.png");
			tryGetImage("manual_highspeed_slide.png");
			tryGetImage("disabled_speedslider.png");
			tryGetImage("pause.png");
		}
	}

	private G5ControlsImageResource() { }

	private static final class ImageLoader {
		/**
		 * Keyed by the bare file name and not by the full path, so the prefix used on the first
		 * call for a name decides which image stays cached.
		 */
		private static final HashMap<String, Icon> cachedIconResources = new HashMap<>();

		static Icon getIconImage(String classPath, String name) {
			// A failed load is cached as the blank image too, so later calls for that name do not
			// retry the load.
			if (!cachedIconResources.containsKey(name)) {
				String resource = classPath + name;
				cachedIconResources.put(name, new ImageIconWrapper(resource, tryToLoadImage(resource)));
			}

			return cachedIconResources.get(name);
		}

		private static BufferedImage tryToLoadImage(String resource) {
			try {
				// ImageIO.read returns null when no reader can decode the data. That null is
				// returned as it is, without trying the file path, and the wrapper then blanks it.
				return ImageIO.read(ImageLoader.class.getResource(resource));
			} catch (IOException | IllegalArgumentException e1) {
				// A missing bundle resource yields a null URL, which ImageIO rejects
				Log.warning("Failed to load image as bundle resource", e1);
			}

			try {
				// The same string is tried as a file-system path, so /images/controls/play.png is
				// read as an absolute file.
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

				// With no slash, lastIndexOf gives -1 and the whole string is kept;
				// /images/controls/play.png gives play.png.
				this.name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/') + 1);
				this.fullName = fullPathToResource;
			}

			/**
			 * Returns the full path in place of ImageIcon's own description, and asResource relies
			 * on this.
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
			return ImageLoader.getIconImage("/images/controls/", imageFileName);
		}
		else {
			// The literal prefix <g3ImagesDir> is joined to the name directly, with no separator
			// added.
			return ImageLoader.getIconImage("<g3ImagesDir>", imageFileName);
		}
	}

	@Key("manual_highspeed.png")
	public static Icon manualHighspeed() {
		return tryGetImage("manual_highspeed.png");
	}

	@Key("resume.png")
	public static Icon resume() {
		return tryGetImage("resume.png");
	}

	@Key("manual_highspeed_yellow.png")
	public static Icon manualHighspeedYellow() {
		return tryGetImage("manual_highspeed_yellow.png");
	}

	@Key("play.png")
	public static Icon play() {
		return tryGetImage("play.png");
	}

	@Key("advance.png")
	public static Icon advance() {
		return tryGetImage("advance.png");
	}

	@Key("safe-home.png")
	public static Icon safeHome() {
		return tryGetImage("safe-home.png");
	}

	@Key("pause_speedslider.png")
	public static Icon pauseSpeedslider() {
		return tryGetImage("pause_speedslider.png");
	}

	@Key("stop.png")
	public static Icon stop() {
		return tryGetImage("stop.png");
	}

	@Key("manual_highspeed_slide.png")
	public static Icon manualHighspeedSlide() {
		return tryGetImage("manual_highspeed_slide.png");
	}

	@Key("disabled_speedslider.png")
	public static Icon disabledSpeedslider() {
		return tryGetImage("disabled_speedslider.png");
	}

	@Key("pause.png")
	public static Icon pause() {
		return tryGetImage("pause.png");
	}

	/**
	 * Throws ClassCastException for an Icon that is not an ImageIcon. A path starting with / is
	 * looked up from the classpath root, and one without it relative to this class's package; the
	 * result is null when nothing is found.
	 */
	public static URL asResource(Icon iconFromImageResource) {
		// The icon's description field holds the full resource path,
		// which is resolved through the classloader that loaded this class.

		return G5ControlsImageResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
	}
}
