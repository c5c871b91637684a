/*
 * Holds three counters read from JSON and turns each into a count followed by a singular or plural
 * noun for display. Each formatter returns empty text when its counter is null. The static
 * Companion parses one object or an array of them with Gson.
 */
package priveria.kartela.architecture.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UserStats {
    /**
     * The three counters are nullable Integers, so a key absent from the JSON stays null and its
     * formatter returns an empty string.
     */
    @SerializedName("favorite_brochures")
    private Integer favoriteBrochures;

    @SerializedName("favorite_offers")
    private Integer favoriteOffers;

    @SerializedName("subscribe_stores")
    private Integer subscribeStores;

    public final Integer getFavoriteBrochures() {
        return this.favoriteBrochures;
    }

    public final Integer getFavoriteOffers() {
        return this.favoriteOffers;
    }

    public final Integer getSubscribeStores() {
        return this.subscribeStores;
    }

    /**
     * Uses the singular noun only when the count is exactly 1; 0 or 7 take the plural, so 7 gives
     * 7 fletushka.
     */
    public final String numberOfFavoriteBrochures() {
        String text;
        if (this.favoriteBrochures != null) {
            if (this.favoriteBrochures != null && this.favoriteBrochures == 1) {
                text = this.favoriteBrochures + " fletushkë";
            } else {
                text = this.favoriteBrochures + " fletushka";
            }

            return text;
        } else {
            return "";
        }
    }

    /**
     * Same rule as the brochure text: 1 gives 1 ofertë, 3 gives 3 oferta, and null gives empty
     * text.
     */
    public final String numberOfFavoriteOffers() {
        String text;
        if (this.favoriteOffers != null) {
            if (this.favoriteOffers != null && this.favoriteOffers == 1) {
                text = this.favoriteOffers + " ofertë";
            } else {
                text = this.favoriteOffers + " oferta";
            }

            return text;
        } else {
            return "";
        }
    }

    /**
     * Same rule again: 1 gives 1 dyqan and 2 gives 2 dyqane.
     */
    public final String numberOfSubscribedStores() {
        String text;
        if (this.subscribeStores != null) {
            if (this.subscribeStores != null && this.subscribeStores == 1) {
                text = this.subscribeStores + " dyqan";
            } else {
                text = this.subscribeStores + " dyqane";
            }

            return text;
        } else {
            return "";
        }
    }

    public final void setFavoriteBrochures(Integer favoriteBrochures) {
        this.favoriteBrochures = favoriteBrochures;
    }

    public final void setFavoriteOffers(Integer favoriteOffers) {
        this.favoriteOffers = favoriteOffers;
    }

    public final void setSubscribeStores(Integer subscribeStores) {
        this.subscribeStores = subscribeStores;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ArrayList<UserStats> createArray(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            // The TypeToken keeps the element type, so the list holds UserStats objects rather
            // than generic maps.
            return (ArrayList<UserStats>) new Gson().fromJson(string, new TypeToken<ArrayList<UserStats>>(){}.getType());
        }

        public final UserStats create(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            // Parses one JSON object; a null argument is rejected first.
            return (UserStats)(new Gson().fromJson(string, UserStats.class));
        }
    }

    public static final UserStats.Companion Companion = new UserStats.Companion(null);
}
