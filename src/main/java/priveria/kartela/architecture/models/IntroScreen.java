/*
 * Carries the title, description and image number of one intro screen. The constructor and the
 * string setters refuse null, so title and description stay non-null.
 */
package priveria.kartela.architecture.models;

import kotlin.jvm.internal.Intrinsics;

public final class IntroScreen {
    private String description;
    private int screenImg;
    private String title;

    /**
     * The null checks run before any assignment, so a null argument throws and no object is built;
     * the checks report the names intro_title and intro_description.
     */
    public IntroScreen(String introTitle, String introDescription, int screenImg) {
        Intrinsics.checkNotNullParameter(introTitle, "intro_title");
        Intrinsics.checkNotNullParameter(introDescription, "intro_description");
        this.title = introTitle;
        this.description = introDescription;
        this.screenImg = screenImg;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getScreenImg() {
        return this.screenImg;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setScreenImg(int screenImg) {
        this.screenImg = screenImg;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
