/*
 * Holds the fixed string keys the app uses, through one shared INSTANCE whose getters each return
 * a private constant. Code that writes an entry and code that reads it then use identical text,
 * because both call the same getter rather than spelling the key out.
 */
package priveria.kartela.utilities.helpers;

public final class AppKeys {
    /**
     * Callers reach the getters through this single object, since the getters are instance
     * methods.
     */
    public static final AppKeys INSTANCE = new AppKeys();

    private static final String USER_CARD_KEY = "USER_CARD";

    /**
     * This key contains a space, unlike the underscored keys, so a retyped underscored form would
     * not match what the getter returns.
     */
    private static final String CARD_DIRECTION_KEY = "CARD DIRECTION";

    private static final String DETAILS_KEY = "DETAILS";

    private static final String STORE_ID_KEY = "STORE_ID";

    private static final String STORE_KEY = "STORE";

    private static final String PROFILE_DIRECTION_KEY = "PROFILE_DIRECTION";

    private static final String EDIT_PROFILE_KEY = "EDITPROFILE";

    private static final String COMPLETE_PROFILE_KEY = "COMPLETEPROFILE";

    private static final String SELECTED_TAB_KEY = "SELECTEDTAB";

    private static final String DIRECTION_KEY = "DIRECTION";

    /**
     * Private so INSTANCE stays the only object; the getters read only constants, so one instance
     * is enough.
     */
    private AppKeys() { }

    public final String getCardDirection() {
        return CARD_DIRECTION_KEY;
    }

    public final String getCompleteProfile() {
        return COMPLETE_PROFILE_KEY;
    }

    public final String getDetails() {
        return DETAILS_KEY;
    }

    public final String getDirection() {
        return DIRECTION_KEY;
    }

    public final String getEditProfile() {
        return EDIT_PROFILE_KEY;
    }

    public final String getProfileDirection() {
        return PROFILE_DIRECTION_KEY;
    }

    public final String getSelectedTab() {
        return SELECTED_TAB_KEY;
    }

    public final String getStore() {
        return STORE_KEY;
    }

    public final String getStoreId() {
        return STORE_ID_KEY;
    }

    public final String getUserCard() {
        return USER_CARD_KEY;
    }
}
