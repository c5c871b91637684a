/*
 * Orders objects by the name of the Card each one is cast to, using Kotlin's compareValues, which
 * places a null name before any non-null name.
 */
package priveria.kartela.architecture.fragments.main;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import priveria.kartela.architecture.models.Card;

public final class CardNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Throws ClassCastException if either element is not a Card.
        return ComparisonsKt.compareValues((((Card) a).getName()), (((Card) b).getName()));
    }
}
