/*
 * Models a user's card as a Room table row and a Gson-mapped JSON object, with the related Card
 * flattened into the same row. Two display helpers share one zero test on points, so the points
 * text and the label flag always agree. The static Companion parses JSON into instances, and
 * toString writes an instance back as JSON.
 */
package priveria.kartela.architecture.models;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@Entity(tableName = "user_card_table")
public final class UserCard {
    /**
     * The Room key column is named user_card_id, but the JSON key of that name fills userCardId
     * instead; Gson matches this int by its field name id.
     */
    @PrimaryKey
    @ColumnInfo(name = "user_card_id")
    private int id;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("card_id")
    private Integer cardId;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("created_at")
    @ColumnInfo(name = "user_card_created_at")
    private String createdAt;

    @SerializedName("user_card_id")
    private String userCardId;

    /**
     * Starting at 0.0 means JSON without a points key parses to zero, since Gson builds the object
     * through the implicit no-arg constructor.
     */
    private Double points = 0.0;

    /**
     * Room stores the Card's fields as columns of this same table rather than in a separate one.
     */
    @Embedded
    private Card card;

    /**
     * Returns empty text when points is null or truncates to zero, so 0.4 gives an empty string,
     * while 12.5 gives 12.5 and 3.0 gives 3.0.
     */
    public final String getAllPoints() {
        String points = "";
        if (this.points != null && (int) this.points.doubleValue() != 0) {
            points = String.valueOf(this.points);
        }
        return points;
    }

    public final Card getCard() {
        return this.card;
    }

    public final Integer getCardId() {
        return this.cardId;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getId() {
        return this.id;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final Double getPoints() {
        return this.points;
    }

    public final String getUserCardId() {
        return this.userCardId;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    /**
     * True exactly when getAllPoints would return non-empty text; -0.9 truncates to 0 and gives
     * false.
     */
    public final boolean hideOrShowPikeWord() {
        boolean isNoEmpty = true;
        if (this.points == null || (int) this.points.doubleValue() == 0) {
            isNoEmpty = false;
        }
        return isNoEmpty;
    }

    public final void setCard(Card card) {
        this.card = card;
    }

    public final void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setPoints(Double points) {
        this.points = points;
    }

    public final void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public String toString(){
        return new GsonBuilder().create().toJson(this);
    }

    public static final class Companion {
        private Companion(){
        }

        public Companion(DefaultConstructorMarker marker){
            this();
        }

        public final ArrayList<UserCard> createArray(String string){
            Intrinsics.checkNotNullParameter(string, "string");
            // The anonymous TypeToken subclass carries the ArrayList<UserCard> element type that
            // erasure would otherwise lose, so the elements come back as UserCard objects.
            return new Gson().fromJson(string, new TypeToken<ArrayList<UserCard>>(){}.getType());
        }

        public final UserCard create(String string){
            Intrinsics.checkNotNullParameter(string, "string");
            return new Gson().fromJson(string, UserCard.class);
        }
    }

    public static final UserCard.Companion Companion = new UserCard.Companion(null);
}
