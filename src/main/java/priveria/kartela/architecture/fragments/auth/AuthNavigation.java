/*
 * Builds argument-free navigation directions for the auth screens; each method wraps one fixed
 * action id, whose resource names give the introduction and start screens as the sources.
 */
package priveria.kartela.architecture.fragments.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import priveria.kartela.R;

public class AuthNavigation {
  @NonNull
  public static NavDirections toLoginFragment(){
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_introductionFragment_to_loginFragment);
  }



  @NonNull
  public static NavDirections toRegisterFragment(){
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_startFragment_to_registerFragment);
  }
}
