/*
 * Rebuilds the barcode screen's navigation arguments from a Bundle and exposes the one required
 * string, "userCard", through getUserCard. The constructor is private, so instances come only from
 * fromBundle, which either stores a non-null value or throws. Equality and hashing follow the
 * userCard string.
 */
package priveria.kartela.architecture.fragments.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CardBarcodeFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by their Bundle key; the getter casts on read because the map is
   * untyped.
   */
  private final HashMap arguments = new HashMap();

  private CardBarcodeFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CardBarcodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CardBarcodeFragmentArgs __result = new CardBarcodeFragmentArgs();
    // The bundle is given this class's loader before reading, so its contents unparcel with the
    // app's classes.
    bundle.setClassLoader(CardBarcodeFragmentArgs.class.getClassLoader());
    // "userCard" has no default, so an absent key and a null value both throw
    // IllegalArgumentException.
    if (bundle.containsKey("userCard")) {
      String userCard;
      userCard = bundle.getString("userCard");
      if (userCard == null) {
        throw new IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userCard", userCard);
    } else {
      throw new IllegalArgumentException("Required argument \"userCard\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    CardBarcodeFragmentArgs that = (CardBarcodeFragmentArgs) object;
    // fromBundle always stores "userCard" or throws, so for instances built that way the string
    // comparison below decides equality.
    if (arguments.containsKey("userCard") != that.arguments.containsKey("userCard")) {
      return false;
    }
    if (getUserCard() != null ? !getUserCard().equals(that.getUserCard()) : that.getUserCard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds the userCard hash times 31; equal strings give equal hashes.
    result = 31 * result + (getUserCard() != null ? getUserCard().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardBarcodeFragmentArgs{"
        + "userCard=" + getUserCard()
        + "}";
  }
}
