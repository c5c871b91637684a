/*
 * Describes navigation from the magazine page to the store screen with two arguments, a store name
 * and a page number. actionToStore builds a NavDirections object that keeps them in a private map
 * with no setters; getArguments copies them into a Bundle under the keys "store" and "page", and
 * equals, hashCode and toString work on the same values plus the action id.
 */
package priveria.kartela.architecture.fragments.cards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import priveria.kartela.R;

public class MagazinePageDirections {

  @NonNull
  public static ActionMagazinePageToStoreFragment actionToStore(@NonNull String store,
      int page) {
    return new ActionMagazinePageToStoreFragment(store, page);
  }

  public static class ActionMagazinePageToStoreFragment implements NavDirections {
    /**
     * Raw map of argument name to boxed value; the constructor always fills both keys, so every
     * containsKey check below is true.
     */
    private final HashMap arguments = new HashMap();

    private ActionMagazinePageToStoreFragment(@NonNull String store, int page) {
      // The @NonNull annotation is not enforced at runtime, so this check makes a null store fail
      // at construction.
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("store", store);
      // The int is boxed to Integer here and unboxed again in getArguments and getPage.
      this.arguments.put("page", page);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("store")) {
        String store = (String) arguments.get("store");
        __result.putString("store", store);
      }
      if (arguments.containsKey("page")) {
        int page = (int) arguments.get("page");
        __result.putInt("page", page);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_magazinePageFragment_to_storeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStore() {
      return (String) arguments.get("store");
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
      return (int) arguments.get("page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMagazinePageToStoreFragment that = (ActionMagazinePageToStoreFragment) object;
      if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
        return false;
      }
      // Null-safe comparison: two null stores count as equal, one null and one non-null do not.
      if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
        return false;
      }
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      if (getPage() != that.getPage()) {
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
      // Example: store "a" (hash 97), page 2: 31*1+97=128, then 31*128+2=3970, then
      // 31*3970+actionId = 123070+actionId, wrapping on int overflow.
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + getPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both arguments, e.g. store=shop, page=3.
      return "ActionMagazinePageFragmentToStoreFragment(actionId=" + getActionId() + "){"
          + "store=" + getStore()
          + ", page=" + getPage()
          + "}";
    }
  }
}
