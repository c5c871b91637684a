/*
 * View model with no state or behavior beyond what ViewModel provides.
 */
package priveria.kartela.search;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
