/*
 * Reads the required "resources" string for the preview screen out of a Bundle. The constructor is
 * private, so fromBundle is the only way to get an instance, and it rejects a bundle that lacks
 * the key or maps it to null; getResources therefore returns a non-null string on every instance.
 * equals, hashCode and toString all rest on that one value.
 */
package priveria.kartela.architecture.fragments.cards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PreviewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PreviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreviewFragmentArgs __result = new PreviewFragmentArgs();
    // Sets the class loader before any value is read from the bundle.
    bundle.setClassLoader(PreviewFragmentArgs.class.getClassLoader());
    // A missing key and a null value fail with different IllegalArgumentException messages.
    if (bundle.containsKey("resources")) {
      String resources;
      resources = bundle.getString("resources");
      if (resources == null) {
        throw new IllegalArgumentException("Argument \"resources\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("resources", resources);
    } else {
      throw new IllegalArgumentException("Required argument \"resources\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getResources() {
    return (String) arguments.get("resources");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || PreviewFragmentArgs.class != object.getClass()) {
      return false;
    }
    PreviewFragmentArgs that = (PreviewFragmentArgs) object;
    if (arguments.containsKey("resources") != that.arguments.containsKey("resources")) {
      return false;
    }
    if (getResources() != null ? !getResources().equals(that.getResources()) : that.getResources() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getResources() != null ? getResources().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreviewFragmentArgs{"
        + "resources=" + getResources()
        + "}";
  }
}
