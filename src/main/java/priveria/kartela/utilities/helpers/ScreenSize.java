/*
 * Records the display height and width in pixels once, when the class loads, from the system
 * Resources, and serves them through INSTANCE.
 */
package priveria.kartela.utilities.helpers;

import android.content.res.Resources;

public final class ScreenSize {
    public static final ScreenSize INSTANCE = new ScreenSize();

    private static final int screenHeight;

    private static final int screenWidth;

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    private ScreenSize() { }

    static {
        // System resources give whole-display metrics without an app context. Because both fields
        // are static final, they keep the orientation in effect at class load.
        Resources system = Resources.getSystem();
        android.util.DisplayMetrics dm = system.getDisplayMetrics();
        screenHeight = dm.heightPixels;
        system = Resources.getSystem();
        dm = system.getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }
}
