/*
 * Rebuilds the manual save screen's arguments from a Bundle and exposes the one required string,
 * "cardId", through getCardId. The constructor is private, so instances come only from fromBundle,
 * which either stores a non-null cardId or throws. Equality and hashing follow the cardId string.
 */
package priveria.kartela.architecture.fragments.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SaveCardManuallyFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by their Bundle key; the getter casts on read because the map is
   * untyped.
   */
  private final HashMap arguments = new HashMap();

  private SaveCardManuallyFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SaveCardManuallyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SaveCardManuallyFragmentArgs __result = new SaveCardManuallyFragmentArgs();
    // The bundle is given this class's loader before reading, so its contents unparcel with the
    // app's classes.
    bundle.setClassLoader(SaveCardManuallyFragmentArgs.class.getClassLoader());
    // "cardId" has no default, so both an absent key and a null value throw
    // IllegalArgumentException.
    if (bundle.containsKey("cardId")) {
      String cardId;
      cardId = bundle.getString("cardId");
      if (cardId == null) {
        throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardId", cardId);
    } else {
      throw new IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getCardId() {
    return (String) arguments.get("cardId");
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
    SaveCardManuallyFragmentArgs that = (SaveCardManuallyFragmentArgs) object;
    // fromBundle always stores "cardId" or throws, so for instances built that way equality rests
    // on the string comparison.
    if (arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
      return false;
    }
    if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds the cardId hash times 31; equal ids give equal hashes.
    result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SaveCardManuallyFragmentArgs{"
        + "cardId=" + getCardId()
        + "}";
  }
}
