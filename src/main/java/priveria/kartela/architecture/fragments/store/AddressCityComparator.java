/*
 * Orders Address objects by city using Kotlin's compareValues, so a null city sorts before any
 * named one; non-Address arguments fail the cast.
 */
package priveria.kartela.architecture.fragments.store;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import priveria.kartela.architecture.models.Address;

public final class AddressCityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        Address first = (Address)a;
        Address second = (Address)b;
        return ComparisonsKt.compareValues((String)first.getCity(), (String)second.getCity());
    }
}
