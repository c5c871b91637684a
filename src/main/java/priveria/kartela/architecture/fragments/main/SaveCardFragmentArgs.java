/*
 * Rebuilds the save-card screen's arguments from a Bundle, where both userCard and state are
 * optional. A missing key is replaced with a default, so userCard becomes a single space and state
 * becomes 0, while a userCard key mapped to null throws. Both getters read the map that fromBundle
 * fills, and equality and hashing use both values.
 */
package priveria.kartela.architecture.fragments.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SaveCardFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by their Bundle key; fromBundle always fills both keys.
   */
  private final HashMap arguments = new HashMap();

  private SaveCardFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SaveCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SaveCardFragmentArgs __result = new SaveCardFragmentArgs();
    // The bundle is given this class's loader before reading, so its contents unparcel with the
    // app's classes.
    bundle.setClassLoader(SaveCardFragmentArgs.class.getClassLoader());
    // An absent key falls back to " ", but a key that is present with a null value still throws
    // IllegalArgumentException.
    if (bundle.containsKey("userCard")) {
      String userCard;
      userCard = bundle.getString("userCard");
      if (userCard == null) {
        throw new IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userCard", userCard);
    } else {
      __result.arguments.put("userCard", " ");
    }
    // For example, a bundle holding only userCard "x" gives userCard "x" and state 0; an empty
    // bundle gives " " and 0.
    if (bundle.containsKey("state")) {
      int state;
      state = bundle.getInt("state");
      __result.arguments.put("state", state);
    } else {
      __result.arguments.put("state", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getState() {
    // Safe to unbox, since fromBundle always stores state.
    return (int) arguments.get("state");
  }

  @NonNull
  public String getUserCard() {
    return (String) arguments.get("userCard");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SaveCardFragmentArgs that = (SaveCardFragmentArgs) object;
    if (arguments.containsKey("userCard") != that.arguments.containsKey("userCard")) {
      return false;
    }
    if (getUserCard() != null ? !getUserCard().equals(that.getUserCard()) : that.getUserCard() != null) {
      return false;
    }
    if (arguments.containsKey("state") != that.arguments.containsKey("state")) {
      return false;
    }
    if (getState() != that.getState()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Mixes the userCard hash and state, multiplying the running total by 31 before each step.
    result = 31 * result + (getUserCard() != null ? getUserCard().hashCode() : 0);
    result = 31 * result + getState();
    return result;
  }

  @Override
  public String toString() {
    return "SaveCardFragmentArgs{"
        + "userCard=" + getUserCard()
        + ", state=" + getState()
        + "}";
  }
}
