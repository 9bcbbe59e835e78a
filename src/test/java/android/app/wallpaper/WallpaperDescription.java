package android.app.wallpaper;

/**
 * Empty placeholder for a class of the host that the Android 15 jar lacks: Robolectric 4.18.1's
 * ShadowWallpaperManager names this API 36 class, and without it WallpaperManager fails to load.
 */
public class WallpaperDescription {
}
