/*
 * Names the targets a navigation request can point to, one constant each.
 */
package priveria.kartela.settings;

public enum Destination {
   CARD_DETAILS,
   CAMERA,
   SAVE_CARD,
   CARD_BARCODE,
   CHOOSE_CARD,
   MAGAZINE_PAGE,
   SEARCH_OFFERS,
   SEARCH_CARDS,
   SEARCH_BROCHURES,
   STORE,
   SEARCH
}
