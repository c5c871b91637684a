/*
 * Builds the one navigation action from the card-choosing screen to the camera screen, carrying a
 * required "card" string. The factory passes the string to a private constructor, which rejects
 * null and stores it. getArguments and getActionId then give the NavController the bundle and the
 * graph action, and equality covers the card and the action id.
 */
package priveria.kartela.architecture.fragments.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import priveria.kartela.R;

public class ChooseCardFragmentDirections {
  @NonNull
  public static ActionChooseCardFragmentToCameraFragment actionChooseCardFragmentToCameraFragment(
      @NonNull String card) {
    // A null card throws IllegalArgumentException from the constructor.
    return new ActionChooseCardFragmentToCameraFragment(card);
  }

  public static class ActionChooseCardFragmentToCameraFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionChooseCardFragmentToCameraFragment(@NonNull String card) {
      // The @NonNull annotation is not enforced at run time, so a null is rejected here
      // explicitly.
      if (card == null) {
        throw new IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("card", card);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores "card", so the bundle always carries it under the key
      // CameraFragmentArgs.fromBundle reads.
      if (arguments.containsKey("card")) {
        String card = (String) arguments.get("card");
        __result.putString("card", card);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Graph action id the controller uses to reach the camera destination.
      return R.id.action_chooseCardFragment_to_cameraFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionChooseCardFragmentToCameraFragment that = (ActionChooseCardFragmentToCameraFragment) object;
      if (arguments.containsKey("card") != that.arguments.containsKey("card")) {
        return false;
      }
      if (getCard() != null ? !getCard().equals(that.getCard()) : that.getCard() != null) {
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
      // Mixes the card hash with the action id, multiplying by 31 at each step.
      result = 31 * result + (getCard() != null ? getCard().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChooseCardFragmentToCameraFragment(actionId=" + getActionId() + "){"
          + "card=" + getCard()
          + "}";
    }
  }
}
