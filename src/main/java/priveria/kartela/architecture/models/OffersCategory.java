/*
 * Describes an offer category parsed from JSON by Gson. SerializedName maps snake_case keys such
 * as icon_id or created_at to the fields, and nested Pivot and Properties objects carry linked ids
 * and dimensions. The companion builds one category with create or a list with createArray. The
 * isSelected flag has no mapped key, so it is read only from a key literally named isSelected,
 * otherwise starts false, and setSelected changes it afterwards.
 */
package priveria.kartela.architecture.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OffersCategory {
    public static final Companion Companion = new Companion(null);
    /**
     * The timestamps stay as raw strings, and no date parsing happens in this class.
     */
    @SerializedName(value="created_at")
    private String createdAt;
    @SerializedName(value="deleted_at")
    private String deletedAt;
    @SerializedName(value="icon_id")
    private String iconId;
    @SerializedName(value="icon_selected_id")
    private String iconSelectedId;
    /**
     * id is a primitive int, so a missing id key leaves it at 0 rather than null.
     */
    private int id;
    private boolean isSelected;
    @SerializedName(value="mime_type")
    private String mimeType;
    private String name;
    /**
     * pivot and properties stay null when their keys are absent, so callers reading nested ids or
     * sizes must check for null first.
     */
    private Pivot pivot;
    private Properties properties;
    @SerializedName(value="thumbnail_id")
    private String thumbnailId;
    @SerializedName(value="updated_at")
    private String updatedAt;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDeletedAt() {
        return this.deletedAt;
    }

    public final String getIconId() {
        return this.iconId;
    }

    public final String getIconSelectedId() {
        return this.iconSelectedId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final Pivot getPivot() {
        return this.pivot;
    }

    public final Properties getProperties() {
        return this.properties;
    }

    public final String getThumbnailId() {
        return this.thumbnailId;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * The getter keeps the is-prefixed field name, so the accessor is isSelected() and not
     * getIsSelected().
     */
    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public final void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public final void setIconSelectedId(String iconSelectedId) {
        this.iconSelectedId = iconSelectedId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

    public final void setProperties(Properties properties) {
        this.properties = properties;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setThumbnailId(String thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final OffersCategory create(String string) {
            Intrinsics.checkNotNullParameter((Object)string, (String)"string");
            return (OffersCategory)new Gson().fromJson(string, OffersCategory.class);
        }

        public final ArrayList<OffersCategory> createArray(String string) {
            Intrinsics.checkNotNullParameter((Object)string, (String)"string");
            // The TypeToken subclass preserves ArrayList<OffersCategory> at runtime. Malformed
            // JSON makes Gson throw JsonSyntaxException rather than return a partial list.
            return (ArrayList)new Gson().fromJson(string, new TypeToken<ArrayList<OffersCategory>>(){}.getType());
        }
    }

}
