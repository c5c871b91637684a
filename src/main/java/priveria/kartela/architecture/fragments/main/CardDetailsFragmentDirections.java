/*
 * Builds the two navigation actions leaving the card-details screen: to the barcode screen with a
 * required userCard, and to the save-card screen with optional userCard and state. Each action
 * stores its values in a HashMap, turns them into a Bundle in getArguments and names its graph
 * action in getActionId for the NavController. The required value enters through the factory and
 * constructor. The optional ones go through chained setters, which must be called before
 * navigating.
 */
package priveria.kartela.architecture.fragments.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import priveria.kartela.R;

public class CardDetailsFragmentDirections {
  @NonNull
  public static ActionCardDetailsFragmentToCardBarcodeFragment actionCardDetailsFragmentToCardBarcodeFragment(
      @NonNull String userCard) {
    // A null userCard makes the constructor throw IllegalArgumentException.
    return new ActionCardDetailsFragmentToCardBarcodeFragment(userCard);
  }

  @NonNull
  public static ActionCardDetailsFragmentToSaveCardFragment actionCardDetailsFragmentToSaveCardFragment() {
    return new ActionCardDetailsFragmentToSaveCardFragment();
  }

  public static class ActionCardDetailsFragmentToCardBarcodeFragment implements NavDirections {
    /**
     * Holds the single userCard value, always present once the constructor returns.
     */
    private final HashMap arguments = new HashMap();

    private ActionCardDetailsFragmentToCardBarcodeFragment(@NonNull String userCard) {
      // The @NonNull annotation does not stop a null at run time, so one is checked for and
      // rejected here.
      if (userCard == null) {
        throw new IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userCard", userCard);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present here, so the bundle always carries userCard.
      if (arguments.containsKey("userCard")) {
        String userCard = (String) arguments.get("userCard");
        __result.putString("userCard", userCard);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Graph action id the controller uses to find the barcode destination.
      return R.id.action_cardDetailsFragment_to_cardBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionCardDetailsFragmentToCardBarcodeFragment that = (ActionCardDetailsFragmentToCardBarcodeFragment) object;
      if (arguments.containsKey("userCard") != that.arguments.containsKey("userCard")) {
        return false;
      }
      if (getUserCard() != null ? !getUserCard().equals(that.getUserCard()) : that.getUserCard() != null) {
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
      // Mixes the userCard hash with the action id, multiplying the running total by 31 before
      // each step.
      result = 31 * result + (getUserCard() != null ? getUserCard().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCardDetailsFragmentToCardBarcodeFragment(actionId=" + getActionId() + "){"
          + "userCard=" + getUserCard()
          + "}";
    }
  }

  public static class ActionCardDetailsFragmentToSaveCardFragment implements NavDirections {
    /**
     * Contains only the values set through the setters; missing keys are given defaults in
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionCardDetailsFragmentToSaveCardFragment(
        ) {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCardDetailsFragmentToSaveCardFragment setUserCard(@NonNull String userCard) {
      // Rejects null even though the parameter is annotated, since the annotation is not checked
      // at run time.
      if (userCard == null) {
        throw new IllegalArgumentException("Argument \"userCard\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userCard", userCard);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCardDetailsFragmentToSaveCardFragment setState(int state) {
      // Stores state boxed; any int is accepted.
      this.arguments.put("state", state);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes both keys, using defaults when unset. For example, after only setUserCard("x") the
      // bundle holds userCard "x" and state 0, and with nothing set it holds userCard " " and
      // state 0.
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
      // Graph action id the controller uses to reach the save-card destination.
      return R.id.action_cardDetailsFragment_to_saveCardFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserCard() {
      // Returns null if setUserCard was never called; the bundle substitutes a single space in
      // that case.
      return (String) arguments.get("userCard");
    }

    @SuppressWarnings("unchecked")
    public int getState() {
      return (int) arguments.get("state");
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
      ActionCardDetailsFragmentToSaveCardFragment that = (ActionCardDetailsFragmentToSaveCardFragment) object;
      // Whether each key was set is part of equality, not only the resulting values.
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
      // Combines the userCard hash (0 if null), state and action id in that order, with a factor
      // of 31 at each step.
      result = 31 * result + (getUserCard() != null ? getUserCard().hashCode() : 0);
      result = 31 * result + getState();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCardDetailsFragmentToSaveCardFragment(actionId=" + getActionId() + "){"
          + "userCard=" + getUserCard()
          + ", state=" + getState()
          + "}";
    }
  }
}
