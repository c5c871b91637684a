/*
 * Describes a toolbar with a back action: a required title, visibility flags for several buttons,
 * and optional left-button text. The short constructors pass a bit mask to the mask constructor,
 * which fills each flagged argument with a default before calling the full constructor. Title,
 * left-button flag and text are fixed after construction, while the four button flags have
 * setters.
 */
package priveria.kartela.architecture.models.toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackToolbar {
    private final String title;
    private Boolean buttonOneVisibility;
    private Boolean buttonTwoVisibility;
    private Boolean buttonStoreDetails;
    private Boolean buttonInfo;
    private final Boolean isLeftButton;
    private final String leftButtonText;

    /**
     * Only title is checked for null; the Boolean and text arguments may be null when this
     * constructor is called directly.
     */
    public BackToolbar(String title, Boolean buttonOneVisibility, Boolean buttonTwoVisibility, Boolean buttonStoreDetails, Boolean buttonInfo, Boolean isLeftButton, String leftButtonText) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.buttonOneVisibility = buttonOneVisibility;
        this.buttonTwoVisibility = buttonTwoVisibility;
        this.buttonStoreDetails = buttonStoreDetails;
        this.buttonInfo = buttonInfo;
        this.isLeftButton = isLeftButton;
        this.leftButtonText = leftButtonText;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default
    public BackToolbar(String title) {
        // 126 sets bits 2 through 64, so every flag becomes FALSE and leftButtonText becomes empty
        // text.
        this(title, null, null, null, null, null, null, 126, null);
    }

    public BackToolbar(String title, Boolean buttonOneVisibility, Boolean buttonTwoVisibility) {
        // 120 sets bits 8, 16, 32 and 64: the two given visibilities are kept, the other three
        // flags become FALSE, and the text becomes empty.
        this(title, buttonOneVisibility, buttonTwoVisibility, null, null, null, null, 120, null);
    }

    /**
     * Bit 1 stands for title and is never checked, since title has no default; the passed title
     * always goes through.
     */
    public BackToolbar(String title, Boolean buttonOneVisibility, Boolean buttonTwoVisibility, Boolean buttonStoreDetails, Boolean buttonInfo, Boolean isLeftButton, String leftButtonText, int mask, DefaultConstructorMarker marker) {
        this(title,
                (mask & 2) != 0 ? Boolean.FALSE : buttonOneVisibility,
                (mask & 4) != 0 ? Boolean.FALSE : buttonTwoVisibility,
                (mask & 8) != 0 ? Boolean.FALSE : buttonStoreDetails,
                (mask & 16) != 0 ? Boolean.FALSE : buttonInfo,
                (mask & 32) != 0 ? Boolean.FALSE : isLeftButton,
                (mask & 64) != 0 ? "" : leftButtonText);
    }

    public final Boolean getButtonInfo() {
        return this.buttonInfo;
    }

    public final Boolean getButtonOneVisibility() {
        return this.buttonOneVisibility;
    }

    public final Boolean getButtonStoreDetails() {
        return this.buttonStoreDetails;
    }

    public final Boolean getButtonTwoVisibility() {
        return this.buttonTwoVisibility;
    }

    public final String getLeftButtonText() {
        return this.leftButtonText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Boolean isLeftButton() {
        return this.isLeftButton;
    }

    public final void setButtonInfo(Boolean buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public final void setButtonOneVisibility(Boolean buttonOneVisibility) {
        this.buttonOneVisibility = buttonOneVisibility;
    }

    public final void setButtonStoreDetails(Boolean buttonStoreDetails) {
        this.buttonStoreDetails = buttonStoreDetails;
    }

    public final void setButtonTwoVisibility(Boolean buttonTwoVisibility) {
        this.buttonTwoVisibility = buttonTwoVisibility;
    }
}
