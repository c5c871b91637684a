/*
 * Holds the two navigation arguments, a non-null String "store" and an int "page", read from a
 * Bundle by fromBundle. A missing key, or a null store, throws IllegalArgumentException. Equality,
 * hashing and the text form are all built from these two values.
 */
package priveria.kartela.architecture.fragments.store;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StoreFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; "page" is stored boxed as an Integer.
     */
    private final HashMap values = new HashMap();

    private StoreFragmentArgs() {
    }

    @NonNull
    public static StoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StoreFragmentArgs __result = new StoreFragmentArgs();
        // The class loader is set before any value is read.
        bundle.setClassLoader(StoreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("store")) {
            String store;
            store = bundle.getString("store");
            // A present key with a null value is rejected as well.
            if (store == null) {
                throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("store", store);
        } else {
            throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("page")) {
            int page;
            page = bundle.getInt("page");
            __result.values.put("page", page);
        } else {
            throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getPage() {
        // Unboxes; any instance comes from fromBundle, so the key is always present.
        return (int) values.get("page");
    }

    @NonNull
    public String getStore() {
        return (String) values.get("store");
    }

    @SuppressWarnings("StringEquality")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StoreFragmentArgs that = (StoreFragmentArgs) object;
        if (values.containsKey("store") != that.values.containsKey("store")) {
            return false;
        }
        // Stores compare by value, not by reference.
        if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
            return false;
        }
        if (values.containsKey("page") != that.values.containsKey("page")) {
            return false;
        }
        if (getPage() != that.getPage()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, a null store and page 3 give 31 * 1 + 0 = 31, then 31 * 31 + 3 = 964.
        result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
        result = 31 * result + getPage();
        return result;
    }

    @Override
    public String toString() {
        return "StoreFragmentArgs{"
            + "store=" + getStore()
            + ", page=" + getPage()
            + "}";
    }
}
