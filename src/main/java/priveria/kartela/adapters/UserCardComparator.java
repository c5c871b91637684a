package priveria.kartela.adapters;

import java.util.Comparator;

import priveria.kartela.architecture.models.UserCard;

// Orders user cards by id, highest first.
public final class UserCardComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        // Comparing b to a gives descending ids, and Long.compare avoids subtraction overflow.
        return Long.compare(((UserCard) b).getId(), ((UserCard) a).getId());
    }
}
