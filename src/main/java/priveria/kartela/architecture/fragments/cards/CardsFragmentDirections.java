/*
 * Builds the navigation action that carries one non-null String argument, named resources, to the
 * preview destination. toPreviewFragment is the only public way to create it. The action keeps the
 * argument in a map, copies it into a new Bundle in getArguments, and reports a fixed action id
 * from R.id. equals, hashCode and toString all work from that argument and the id.
 */
package priveria.kartela.architecture.fragments.cards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import priveria.kartela.R;

public class CardsFragmentDirections {
    @NonNull
    public static ActionEditProfileFragmentToPreviewFragment toPreviewFragment(@NonNull String resources) {
        return new ActionEditProfileFragmentToPreviewFragment(resources);
    }

    public static class ActionEditProfileFragmentToPreviewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionEditProfileFragmentToPreviewFragment(@NonNull String resources) {
            if (resources != null) {
                this.arguments.put("resources", resources);
                return;
            }
            throw new IllegalArgumentException("Argument \"resources\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getResources() {
            return (String) this.arguments.get("resources");
        }

        @Override
        public int getActionId() {
            return R.id.action_editProfileFragment_to_previewFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes a caller makes to it never reach the
            // stored argument.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("resources")) {
                __result.putString("resources", (String) this.arguments.get("resources"));
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEditProfileFragmentToPreviewFragment that = (ActionEditProfileFragmentToPreviewFragment) object;
            // Checks whether the key is present before comparing values, so a missing key and a
            // stored null are not treated as equal.
            if (this.arguments.containsKey("resources") != that.arguments.containsKey("resources")) {
                return false;
            }
            if (getResources() != null) {
                if (!getResources().equals(that.getResources())) {
                    return false;
                }
            } else if (that.getResources() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With resources null and action id A, the result is (0 + 31) * 31 + A = 961 + A.
            return (((getResources() != null ? getResources().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Gives text such as
            // "ActionEditProfileFragmentToPreviewFragment(actionId=A){resources=x}".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ActionEditProfileFragmentToPreviewFragment(actionId=");
            stringBuilder.append(getActionId());
            stringBuilder.append("){resources=");
            stringBuilder.append(getResources());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }
}
