/*
 * Supplies the navigation from the introduction screen to the start screen as argument-free
 * NavDirections built from its action id.
 */
package priveria.kartela.architecture.fragments.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import priveria.kartela.R;

public class IntroductionFragmentDirections {
    @NonNull
    public static NavDirections actionIntroductionToStart() {
        return new ActionOnlyNavDirections(R.id.action_introductionFragment_to_startFragment);
    }
}
