/*
 * Casting each argument to Store makes other element types fail with ClassCastException.
 */
package priveria.kartela.adapters;

import java.util.Comparator;

import priveria.kartela.architecture.models.Store;

// Orders stores by id, highest first.
public final class StoreIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Comparing b to a reverses order.
        return Long.compare(((Store) b).getId(), ((Store) a).getId());
    }
}
