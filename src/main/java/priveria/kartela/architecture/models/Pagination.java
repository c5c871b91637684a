/*
 * Reads page counters from a paging JSON object via Gson and works out whether another page can be
 * requested. nextPage adds one to the current page, and hasNext compares that result with the last
 * page.
 */
package priveria.kartela.architecture.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Pagination {
    public static final Companion Companion = new Companion(null);
    @SerializedName(value="current_page")
    private int currentPage;
    /**
     * These JSON keys differ from the field names: item_per_page fills pageItems, total fills
     * totalItems, and last_page fills totalPages.
     */
    @SerializedName(value="item_per_page")
    private int pageItems;
    @SerializedName(value="total")
    private int totalItems;
    @SerializedName(value="last_page")
    private int totalPages;

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final int getPageItems() {
        return this.pageItems;
    }

    public final int getTotalItems() {
        return this.totalItems;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    /**
     * With currentPage 2 and totalPages 3, nextPage is 3 and this returns true; at currentPage 3
     * it returns false. A fresh object with every counter at 0 compares nextPage 1 against 0 and
     * returns false.
     */
    public final boolean hasNext() {
        return this.nextPage() <= this.totalPages;
    }

    public final int nextPage() {
        return 1 + this.currentPage;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setPageItems(int pageItems) {
        this.pageItems = pageItems;
    }

    public final void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Pagination create(String string) {
            Intrinsics.checkNotNullParameter((Object)string, (String)"string");
            return (Pagination)new Gson().fromJson(string, Pagination.class);
        }
    }

}
