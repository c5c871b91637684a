/*
 * Builds the two navigation actions leaving the camera screen: one to the save-card screen with
 * optional userCard and state, one to the manual save screen with a required cardId. Each action
 * keeps its values in a HashMap, packs them into a Bundle in getArguments and names its target
 * through getActionId; a NavController reads both when navigating. Required values go through the
 * static factory and the constructor. Optional values go through chained setters, which must be
 * called before the action is handed to navigate.
 */
package priveria.kartela.architecture.fragments.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import priveria.kartela.R;

public class CameraFragmentDirections {
  @NonNull
  public static ActionCameraFragmentToSaveCardFragment actionCameraFragmentToSaveCardFragment() {
    return new ActionCameraFragmentToSaveCardFragment();
  }

  @NonNull
  public static ActionCameraFragmentToSaveCardManuallyFragment actionCameraFragmentToSaveCardManuallyFragment(
      @NonNull String cardId) {
    // A null cardId is rejected with IllegalArgumentException in the constructor.
    return new ActionCameraFragmentToSaveCardManuallyFragment(cardId);
  }

  public static class ActionCameraFragmentToSaveCardFragment implements NavDirections {
    /**
     * Holds only the values set explicitly; key presence here drives both the bundle defaults and
     * equality.
     */
    private final HashMap arguments = new HashMap();

    private ActionCameraFragmentToSaveCardFragment(
        ) {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCameraFragmentToSaveCardFragment setUserCard(@NonNull String userCard) {
      // The @NonNull annotation is not enforced at run time, so a null is checked and rejected
      // here.
      if (userCard == null) {
        throw new IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userCard", userCard);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCameraFragmentToSaveCardFragment setState(int state) {
      // The int is stored boxed; getState and getArguments unbox it again.
      this.arguments.put("state", state);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is written, using a default for each one left unset. For example, after
      // setState(2) alone, the bundle holds userCard " " (a single space) and state 2.
      Bundle __result = new Bundle();
      if (arguments.containsKey("userCard")) {
        String userCard = (String) arguments.get("userCard");
        __result.putString("userCard", userCard);
      } else {
        __result.putString("userCard", " ");
      }
      if (arguments.containsKey("state")) {
        int state = (int) arguments.get("state");
        __result.putInt("state", state);
      } else {
        __result.putInt("state", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; the controller resolves the
      // destination from it.
      return R.id.action_cameraFragment_to_saveCardFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserCard() {
      // Returns null if setUserCard was never called, whereas getArguments substitutes a single
      // space.
      return (String) arguments.get("userCard");
    }

    @SuppressWarnings("unchecked")
    public int getState() {
      // Falls back to 0 when unset, which matches the value getArguments writes.
      return arguments.containsKey("state") ? (int) arguments.get("state") : 0;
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
      ActionCameraFragmentToSaveCardFragment that = (ActionCameraFragmentToSaveCardFragment) object;
      // Key presence counts toward equality. An action with no state therefore differs from one
      // given setState(0), even though both put state 0 in the bundle.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mixes userCard (0 if unset), state and action id, multiplying the running total by 31
      // before each step.
      result = 31 * result + (getUserCard() != null ? getUserCard().hashCode() : 0);
      result = 31 * result + getState();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCameraFragmentToSaveCardFragment(actionId=" + getActionId() + "){"
          + "userCard=" + getUserCard()
          + ", state=" + getState()
          + "}";
    }
  }

  public static class ActionCameraFragmentToSaveCardManuallyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCameraFragmentToSaveCardManuallyFragment(@NonNull String cardId) {
      // The @NonNull annotation is not enforced at run time, so a null is rejected here.
      if (cardId == null) {
        throw new IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardId", cardId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores a non-null cardId, so this branch always copies it into the
      // bundle.
      if (arguments.containsKey("cardId")) {
        String cardId = (String) arguments.get("cardId");
        __result.putString("cardId", cardId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cameraFragment_to_saveCardManuallyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardId() {
      // Never null, because the constructor rejects null.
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
      ActionCameraFragmentToSaveCardManuallyFragment that = (ActionCameraFragmentToSaveCardManuallyFragment) object;
      if (arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
        return false;
      }
      if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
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
      // Combines the cardId hash with the action id, each step multiplying by 31.
      result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCameraFragmentToSaveCardManuallyFragment(actionId=" + getActionId() + "){"
          + "cardId=" + getCardId()
          + "}";
    }
  }
}
