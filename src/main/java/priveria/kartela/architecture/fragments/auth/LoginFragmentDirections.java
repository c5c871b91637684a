/*
 * Builds the argument-free NavDirections used by the login screen: one for the action to the
 * registration screen and one for the action to the forgotten-password screen, each wrapping only
 * its R.id action id.
 */
package priveria.kartela.architecture.fragments.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import priveria.kartela.R;

public class LoginFragmentDirections {
    @NonNull
    public static NavDirections actionLoginFragmentToRegisterFragment() {
        return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
    }

    @NonNull
    public static NavDirections actionToForgetPassword() {
        return new ActionOnlyNavDirections(R.id.action_to_forget_password);
    }
}
