/*
 * Holds two brochure lists, favorites and suggestions, which Gson fills from JSON. The companion's
 * create parses a single object, and createArray parses a JSON array of such objects.
 */
package priveria.kartela.architecture.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteBrochures {
    public static final Companion Companion = new Companion(null);
    /**
     * There is no initializer, so either list stays null when the JSON lacks its key, and callers
     * must check before iterating.
     */
    private List<Brochure> favorites;
    private List<Brochure> suggestions;

    public final List<Brochure> getFavorites() {
        return this.favorites;
    }

    public final List<Brochure> getSuggestions() {
        return this.suggestions;
    }

    public final void setFavorites(List<Brochure> favorites) {
        this.favorites = favorites;
    }

    public final void setSuggestions(List<Brochure> suggestions) {
        this.suggestions = suggestions;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FavoriteBrochures create(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            return (FavoriteBrochures) new Gson().fromJson(string, FavoriteBrochures.class);
        }

        public final ArrayList<FavoriteBrochures> createArray(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds FavoriteBrochures elements rather than generic maps; malformed JSON makes
            // Gson throw JsonSyntaxException.
            return (ArrayList) new Gson().fromJson(string, new TypeToken<ArrayList<FavoriteBrochures>>() {
            }.getType());
        }
    }
}
