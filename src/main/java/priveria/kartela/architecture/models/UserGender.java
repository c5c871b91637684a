/*
 * Three gender values whose text form is lowercase, with NONE as empty text; the Companion maps a
 * string back to a constant.
 */
package priveria.kartela.architecture.models;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserGender {
    NONE,
    MALE,
    FEMALE;

    @Override
    public String toString() {
        String name;
        // Switches on ordinal, so reordering the constants would change which text each one
        // returns.
        switch(this.ordinal()) {
            case 0:
                name = "";
                break;
            case 1:
                name = "male";
                break;
            case 2:
                name = "female";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Looks up the constant by its name; unknown names give null
        public final UserGender create(String string) {
            // Rejects a null argument before parsing; valueOf compares case-sensitively against
            // the constant names, so MALE matches but male does not.
            Intrinsics.checkNotNullParameter(string, "string");
            try {
                return UserGender.valueOf(string);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static final UserGender.Companion Companion = new UserGender.Companion(null);
}
