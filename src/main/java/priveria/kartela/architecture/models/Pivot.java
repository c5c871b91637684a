/*
 * Holds the link ids Gson reads from a pivot object: brochure_id and resource_id as strings, and
 * offer_id as a boxed Integer.
 */
package priveria.kartela.architecture.models;

import com.google.gson.annotations.SerializedName;

public final class Pivot {
    @SerializedName(value="brochure_id")
    private String brochureId;
    /**
     * The type is Integer rather than int, so a missing offer_id stays null instead of becoming 0.
     */
    @SerializedName(value="offer_id")
    private Integer offerId;
    @SerializedName(value="resource_id")
    private String resourceId;

    public final String getBrochureId() {
        return this.brochureId;
    }

    public final Integer getOfferId() {
        return this.offerId;
    }

    public final String getResourceId() {
        return this.resourceId;
    }

    public final void setBrochureId(String brochureId) {
        this.brochureId = brochureId;
    }

    public final void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public final void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
