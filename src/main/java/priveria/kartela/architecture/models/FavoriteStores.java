/*
 * Holds two store lists, favorites and suggestions, read by Gson from JSON. The companion's create
 * parses a single object, and createArray parses a JSON array of them.
 */
package priveria.kartela.architecture.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteStores {

    public static final Companion Companion = new Companion(null);
    /**
     * Without an initializer, this list and suggestions are null whenever the JSON omits the
     * matching key.
     */
    private List<Store> favorites;
    private List<Store> suggestions;

    public final List<Store> getFavorites() {
        return this.favorites;
    }

    public final List<Store> getSuggestions() {
        return this.suggestions;
    }

    public final void setFavorites(List<Store> favorites) {
        this.favorites = favorites;
    }

    public final void setSuggestions(List<Store> suggestions) {
        this.suggestions = suggestions;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FavoriteStores create(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            return (FavoriteStores) new Gson().fromJson(string, FavoriteStores.class);
        }

        public final ArrayList<FavoriteStores> createArray(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            // The TypeToken subclass carries ArrayList<FavoriteStores> into Gson, so each array
            // element becomes a FavoriteStores instead of a map.
            return (ArrayList) new Gson().fromJson(string, new TypeToken<ArrayList<FavoriteStores>>() {
            }.getType());
        }
    }
}
