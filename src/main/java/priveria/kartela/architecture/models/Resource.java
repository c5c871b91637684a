/*
 * Models a media resource that Gson parses from JSON and that toString turns back into JSON. Id,
 * mime type, resource id, thumbnail id and url start as empty strings, so absent keys leave them
 * empty rather than null. The timestamps, pivot and properties start null. The companion parses
 * one resource with create or a list with createArray, and the class is not final, so it can be
 * subclassed.
 */
package priveria.kartela.architecture.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class Resource {
    public static final Companion Companion = new Companion(null);
    @SerializedName(value="created_at")
    private String createdAt;
    @SerializedName(value="deleted_at")
    private String deletedAt;
    /**
     * These initializers run because Gson calls the implicit no-argument constructor, and that is
     * how absent keys keep the empty defaults.
     */
    private String id = "";
    @SerializedName(value="mime_type")
    private String mimeType = "";
    private Pivot pivot;
    private Properties properties;
    /**
     * resource_id names this field's JSON key, and Pivot uses the same key name for its own
     * resourceId.
     */
    @SerializedName(value="resource_id")
    private String resourceId = "";
    @SerializedName(value="thumbnail_id")
    private String thumbnailId = "";
    @SerializedName(value="updated_at")
    private String updatedAt;
    private String url = "";

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDeletedAt() {
        return this.deletedAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final Pivot getPivot() {
        return this.pivot;
    }

    public final Properties getProperties() {
        return this.properties;
    }

    public final String getResourceId() {
        return this.resourceId;
    }

    public final String getThumbnailId() {
        return this.thumbnailId;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMimeType(String mimeType) {
        // Only setMimeType and setResourceId reject null. The other setters accept it, so getId,
        // getUrl and getThumbnailId may return null after such a call.
        Intrinsics.checkNotNullParameter((Object)mimeType, (String)"<set-?>");
        this.mimeType = mimeType;
    }

    public final void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

    public final void setProperties(Properties properties) {
        this.properties = properties;
    }

    public final void setResourceId(String resourceId) {
        Intrinsics.checkNotNullParameter((Object)resourceId, (String)"<set-?>");
        this.resourceId = resourceId;
    }

    public final void setThumbnailId(String thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Gson skips the static Companion field and writes the instance fields under their
        // SerializedName keys, such as created_at and mime_type. By default it leaves null fields
        // out of the output.
        String string = new GsonBuilder().create().toJson((Object)this);
        Intrinsics.checkNotNullExpressionValue((Object)string, (String)"GsonBuilder().create().toJson(this)");
        return string;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Resource create(String string) {
            Intrinsics.checkNotNullParameter((Object)string, (String)"string");
            return (Resource)new Gson().fromJson(string, Resource.class);
        }

        public final ArrayList<Resource> createArray(String string) {
            Intrinsics.checkNotNullParameter((Object)string, (String)"string");
            return (ArrayList)new Gson().fromJson(string, new TypeToken<ArrayList<Resource>>(){}.getType());
        }
    }

}
