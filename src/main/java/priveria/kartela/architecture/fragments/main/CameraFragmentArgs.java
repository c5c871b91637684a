/*
 * Rebuilds the camera screen's navigation arguments from a Bundle and exposes the one required
 * string, "card", through getCard. The constructor is private, so instances come only from
 * fromBundle, which either stores a non-null card or throws. Two instances are equal, and hash
 * alike, when their card strings are equal.
 */
package priveria.kartela.architecture.fragments.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by their Bundle key; the map is untyped, so each getter casts the value
   * it reads.
   */
  private final HashMap arguments = new HashMap();

  private CameraFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CameraFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    // The bundle is given this class's loader before any read, so any class-typed contents
    // unparcel with the app's classes.
    bundle.setClassLoader(CameraFragmentArgs.class.getClassLoader());
    // "card" has no default, so a missing key and a key mapped to null both end in
    // IllegalArgumentException.
    if (bundle.containsKey("card")) {
      String card;
      card = bundle.getString("card");
      if (card == null) {
        throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("card", card);
    } else {
      throw new IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getCard() {
    return (String) arguments.get("card");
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
    CameraFragmentArgs that = (CameraFragmentArgs) object;
    // fromBundle always stores "card" or throws, so for two instances built that way this check
    // passes and only the string comparison below decides.
    if (arguments.containsKey("card") != that.arguments.containsKey("card")) {
      return false;
    }
    if (getCard() != null ? !getCard().equals(that.getCard()) : that.getCard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the card hash times 31, so equal cards give equal hashes, as equals
    // requires.
    result = 31 * result + (getCard() != null ? getCard().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CameraFragmentArgs{"
        + "card=" + getCard()
        + "}";
  }
}
