/*
 * Carries the title and two button flags for a drawer-navigation toolbar. The title must be
 * non-null both when constructed and when set. The flags may be null unless the mask constructor
 * fills them with its FALSE defaults.
 */
package priveria.kartela.architecture.models.toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerNavigationToolBar{
    private String toolbar_title;
    /**
     * Null means no value was given; the mask constructor substitutes FALSE when its bit is set.
     */
    private Boolean searchButton;
    private Boolean cardsLinearLayoutButton;

    public final Boolean getCardsLinearLayoutButton() {
        return this.cardsLinearLayoutButton;
    }

    public final Boolean getSearchButton() {
        return this.searchButton;
    }

    public final String getToolbar_title() {
        return this.toolbar_title;
    }

    public final void setCardsLinearLayoutButton(Boolean cardsLinearLayoutButton) {
        this.cardsLinearLayoutButton = cardsLinearLayoutButton;
    }

    public final void setSearchButton(Boolean searchButton) {
        this.searchButton = searchButton;
    }

    public final void setToolbar_title(String toolbar_title) {
        // Keeps the title non-null after construction as well.
        Intrinsics.checkNotNullParameter(toolbar_title, "<set-?>");
        this.toolbar_title = toolbar_title;
    }

    public DrawerNavigationToolBar(String toolbar_title, Boolean searchButton, Boolean cardsLinearLayoutButton, Boolean cardLinearLayoutButton) {
        Intrinsics.checkNotNullParameter(toolbar_title, "toolbar_title");
        this.toolbar_title = toolbar_title;
        this.searchButton = searchButton;
        this.cardsLinearLayoutButton = cardsLinearLayoutButton;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default
    public DrawerNavigationToolBar(String toolbar_title) {
        // Mask 14 sets bits 2, 4 and 8, so all three Boolean arguments default to FALSE; bit 1 is
        // title, which has no default.
        this(toolbar_title, null, null, null, 14, null);
    }

    public DrawerNavigationToolBar(String toolbar_title, Boolean searchButton, Boolean cardsLinearLayoutButton, Boolean cardLinearLayoutButton, int mask, DefaultConstructorMarker marker) {
        this(toolbar_title,
                (mask & 2) != 0 ? Boolean.FALSE : searchButton,
                (mask & 4) != 0 ? Boolean.FALSE : cardsLinearLayoutButton,
                (mask & 8) != 0 ? Boolean.FALSE : cardLinearLayoutButton);
    }

}
