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

/**
 * Static access to the splash icon. The image directory depends on the polyscope.generation system
 * property.
 */
public final class SplashScreenResource {

	private SplashScreenResource() {
	}

        /**
         * This field must stay declared above the static block. Static initializers run in textual
         * order, and tryGetImage reads isG5.
         */
        private static boolean isG5 = true;
        static {
            // A missing property counts as g5, and the match ignores case. Any other value selects
            // the non-G5 directory.
            String genName = System.getProperty("polyscope.generation", "g5");
            isG5 = genName.equalsIgnoreCase("g5");
            
            if(isG5) {
                // Loads the splash icon once at class initialization, so it is already cached when
                // splash() is called.
                tryGetImage("splash.png");
            }
        }

        private static Icon tryGetImage(String fileName) {
            Icon newIcon;
            if(isG5) {
                newIcon = ImageLoader.getIconImage("/images/splash/", fileName);
            }
            else { // Not G5
                newIcon = ImageLoader.getIconImage("<g3ImagesDir>", fileName);
            }

            return newIcon;
        }
	@Key("splash.png")
	public static Icon splash() {
            return tryGetImage("splash.png");
	}

	/**
	 * The icon must be an ImageIcon. For icons from ImageLoader, the description is the full path,
	 * so a leading "/" resolves from the classpath root.
	 */
	public static URL asResource(Icon iconFromImageResource) {
		return SplashScreenResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
	}

	/**
	 * Loads and caches the splash screen images.
	 */
	private static final class ImageLoader {

		/*
		 * Collects every icon loaded, keyed by the resource name.
		 */
		private static final HashMap<String, Icon> cachedIconResources = new HashMap<String, Icon>();

		/**
		 * Gets a Swing icon representing an image resource stored on the class
		 * path
		 *
		 * @param path Directory prefix of the image.
		 * @param resource Name of image without path information.
		 * @return An Icon representation of the image needed.
		 */
		static Icon getIconImage(String path, String resource) {
			// The cache key is the file name alone, so a second directory with the same file name
			// returns the icon cached first.
			if (!cachedIconResources.containsKey(resource))
				cachedIconResources.put(resource,
						new ImageIconWrapper(path + resource, tryToLoadImage(path + resource)));
			return cachedIconResources.get(resource);
		}

		/**
		 * Tries the classpath resource first, then the same string as a file path. Returns null if
		 * both fail.
		 */
		private static BufferedImage tryToLoadImage(String resource) {
			try {
				return ImageIO.read(ImageLoader.class.getResource(resource));
			} catch (IOException | IllegalArgumentException e) {
				// A missing bundle resource yields a null URL, which ImageIO rejects
				Log.warning("Failed to load image as bundle resource", e);
				try {
					return ImageIO.read(new File(resource));
				} catch (IOException e1) {
					Log.warning("Failed to load image as file '" + resource + "'.", e1);
				}
			}
			return null;

		}

		private static class ImageIconWrapper extends ImageIcon {

			private final String name;
			private final String fullName;

			ImageIconWrapper(String fullPathToResource, BufferedImage image) {
				// An image that failed to load is replaced by a blank one, one pixel square.
				super(image == null ? new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB) : image);
				// For "/images/splash/splash.png" this gives "splash.png". A path without '/'
				// gives index 0, which keeps the whole string.
				this.name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/') + 1);
				this.fullName = fullPathToResource;
			}

			/**
			 * Returns the full path, which asResource relies on to find the resource again.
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
}
