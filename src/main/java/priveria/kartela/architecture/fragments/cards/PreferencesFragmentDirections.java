/*
 * Builds navigation actions that leave the preferences screen: three argument-free actions wrap
 * their action ids in ActionOnlyNavDirections, while the edit-profile action carries an optional
 * "type" string. The navigation library reads getActionId and getArguments from each returned
 * NavDirections to perform the move.
 */
package priveria.kartela.architecture.fragments.cards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import priveria.kartela.R;

public class PreferencesFragmentDirections {

  @NonNull
  public static NavDirections actionToAbout() {
    return new ActionOnlyNavDirections(R.id.action_preferencesFragment_to_about_fragment);
  }

  @NonNull
  public static ActionToEditProfile actionToEditProfile(@Nullable String type) {
    return new ActionToEditProfile(type);
  }

  @NonNull
  public static NavDirections actionToChangePassword() {
    return new ActionOnlyNavDirections(R.id.action_preferencesFragment_to_changePasswordFragment);
  }

  @NonNull
  public static NavDirections actionToHelp() {
    return new ActionOnlyNavDirections(R.id.action_preferencesFragment_to_helpFragment);
  }

  public static class ActionToEditProfile implements NavDirections {
    /**
     * The constructor stores "type" even when its value is null, so the key is present on every
     * instance it builds.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToEditProfile(@Nullable String type) {
      this.arguments.put("type", type);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getType() {
      return ((String) arguments.get("type"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionToEditProfile.class != object.getClass()) {
        return false;
      }
      ActionToEditProfile that = (ActionToEditProfile) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      // Two null types count as equal; otherwise the strings are compared with equals.
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the same values equals compares, with the usual 31 multiplier, so equal actions
      // hash alike.
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Since the key is always stored, the bundle always holds "type", mapped to null when no
      // type was given.
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __outBundle.putString("type", type);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_preferencesFragment_to_editProfileFragment;
    }

    @Override
    public String toString() {
      return "ActionPreferencesFragmentToEditProfileFragment(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
