/*
 * Groups one search response into brochures, offers and stores lists read by Gson. create parses a
 * single response, and createArray parses a JSON array of them.
 */
package priveria.kartela.architecture.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SearchResult {
    public static final Companion Companion = new Companion(null);
    private List<Brochure> brochures;
    /**
     * offers is typed as List<Brochure>, so each offer entry is parsed with the brochure shape.
     * Any of the three lists is null when its key is missing.
     */
    private List<Brochure> offers;
    private List<Store> stores;

    public final List<Brochure> getBrochures() {
        return this.brochures;
    }

    public final List<Brochure> getOffers() {
        return this.offers;
    }

    public final List<Store> getStores() {
        return this.stores;
    }

    public final void setBrochures(List<Brochure> brochures) {
        this.brochures = brochures;
    }

    public final void setOffers(List<Brochure> offers) {
        this.offers = offers;
    }

    public final void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SearchResult create(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            return (SearchResult) new Gson().fromJson(string, SearchResult.class);
        }

        public final ArrayList<SearchResult> createArray(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            // The TypeToken keeps the element type so that each array element becomes a
            // SearchResult rather than a map.
            return (ArrayList) new Gson().fromJson(string, new TypeToken<ArrayList<SearchResult>>() {
            }.getType());
        }
    }
}
