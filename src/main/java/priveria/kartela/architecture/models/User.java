/*
 * Represents a user both as a Room row in user_table and as a Gson object, and turns it into a
 * request map with toDictionary. The no-argument constructor seeds email, city, type, fullName,
 * resourceId and password with empty strings, and Gson keeps these when keys are absent. The type
 * field drives two checks, hideChangePasswordField and setProfileText, which both treat guest
 * differently from every other value.
 */
package priveria.kartela.architecture.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Map;

import priveria.kartela.utilities.views.ExtensionsKt;

@Entity(tableName = "user_table")
public final class User {

    public static final Companion Companion = new Companion(null);
    private String city;
    private String email;
    /**
     * full_name is the JSON key and user_full_name is the database column, so renaming one affects
     * only that side.
     */
    @SerializedName(value="full_name")
    @ColumnInfo(name = "user_full_name")
    private String fullName;
    @SerializedName(value="has_password")
    private String hasPassword;

    /**
     * id is the Room primary key, stored in the user_id column, so two users with the same id
     * collide on this key.
     */
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    private int id;
    /**
     * The JSON key image fills mediaId, which hasImage inspects.
     */
    @SerializedName(value="image")
    private String mediaId;
    private String password;
    @SerializedName(value="personal_id")
    private String personalId;
    @SerializedName(value="phone_number")
    private String phoneNumber;
    @SerializedName(value="register_source")
    private String registerSource;
    @Ignore
    private String resourceId;
    private String type;

    public User() {
        this.email = "";
        this.city = "";
        this.type = "";
        this.fullName = "";
        this.resourceId = "";
        this.password = "";
    }

    public final String getCity() {
        return this.city;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getHasPassword() {
        return this.hasPassword;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPersonalId() {
        return this.personalId;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getRegisterSource() {
        return this.registerSource;
    }

    public final String getResourceId() {
        return this.resourceId;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Returns true only when mediaId is non-null and not empty. areEqual tolerates null, so
     * testing it first does not throw.
     */
    public final boolean hasImage() {
        return !Intrinsics.areEqual(this.mediaId, "") && this.mediaId != null;
    }

    public final boolean hideChangePasswordField() {
        String type = this.type;
        boolean hidden = false;
        if (type != null) {
            // The hash switch only preselects a branch, and the equals call decides. Only type
            // guest returns true; standard, any other value and null all return false.
            switch (type.hashCode()) {
                case 98708952:
                    if (type.equals("guest")) {
                        hidden = true;
                    }
                    break;
                case 1312628413:
                    type.equals("standard");
                    break;
            }
        }
        return hidden;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFullName(String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "<set-?>");
        this.fullName = fullName;
    }

    public final void setHasPassword(String hasPassword) {
        this.hasPassword = hasPassword;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    public final void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Despite the set prefix, this method only reads state. A guest gets a fixed prompt string,
     * while user, any other type or a null type falls through to fullName.
     */
    public final String setProfileText() {
        String type = this.type;
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != 3599307) {
                if (hashCode == 98708952 && type.equals("guest")) {
                    return "Kompleto profilin tuaj";
                }
            } else {
                type.equals("user");
            }
        }
        return this.fullName;
    }

    public final void setRegisterSource(String registerSource) {
        this.registerSource = registerSource;
    }

    public final void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final Map<String, String> toDictionary() {
        // full_name is always put, even when it is empty. Each later field is added only when it
        // differs from the empty string and passes isNotNull. Keys come out in insertion order
        // because mutableMapOf yields a LinkedHashMap.
        Map<String, String> mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("full_name", this.fullName));
        if ((true ^ Intrinsics.areEqual(this.personalId, "")) && ExtensionsKt.isNotNull(this.personalId)) {
            String personalId = this.personalId;
            Intrinsics.checkNotNull(personalId);
            mutableMapOf.put("personal_id", personalId);
        }
        if ((true ^ Intrinsics.areEqual(this.resourceId, "")) && ExtensionsKt.isNotNull(this.resourceId)) {
            String resourceId = this.resourceId;
            Intrinsics.checkNotNull(resourceId);
            mutableMapOf.put("resource_id", resourceId);
        }
        if ((true ^ Intrinsics.areEqual(this.city, "")) && ExtensionsKt.isNotNull(this.city)) {
            String city = this.city;
            Intrinsics.checkNotNull(city);
            mutableMapOf.put("city", city);
        }
        if ((true ^ Intrinsics.areEqual(this.phoneNumber, "")) && ExtensionsKt.isNotNull(this.phoneNumber)) {
            String phoneNumber = this.phoneNumber;
            Intrinsics.checkNotNull(phoneNumber);
            mutableMapOf.put("phone_number", phoneNumber);
        }
        if ((true ^ Intrinsics.areEqual(this.email, "")) && ExtensionsKt.isNotNull(this.email)) {
            String email = this.email;
            Intrinsics.checkNotNull(email);
            mutableMapOf.put("email", email);
        }
        if ((true ^ Intrinsics.areEqual(this.password, "")) && ExtensionsKt.isNotNull(this.password)) {
            mutableMapOf.put("password", this.password);
        }
        // For example, a user with fullName A, city X and every other field at its default gives
        // {full_name=A, city=X}: email, password and resourceId are empty and are skipped, while
        // personalId and phoneNumber are null and are skipped as well.
        return mutableMapOf;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Gson uses the explicit no-argument constructor, so the empty-string defaults survive for
         * keys the JSON lacks; malformed input throws JsonSyntaxException.
         */
        public final User create(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            return new Gson().fromJson(string, User.class);
        }

        public final ArrayList<User> createArray(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            return new Gson().fromJson(string, new TypeToken<ArrayList<User>>() {
            }.getType());
        }
    }
}
