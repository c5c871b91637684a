/*
 * Enumerates menu choices, from profile and favorites to password, about and help.
 */
package priveria.kartela.settings;

public enum MenuItem2 {
   MY_PROFILE,
   FIND_ORIGIN,
   FAVORITE_BROCHURES,
   FAVORITE_OFFERS,
   SUBSCRIBED_STORES,
   EDIT_PROFILE,
   CHANGE_PASSWORD,
   ABOUT_APP,
   HELP
}
