/*
 * Holds fixed app-wide settings in static fields behind one shared instance with a private
 * constructor. These are the API and terms addresses, four promo message texts and a list of city
 * names.
 */
package priveria.kartela.settings;

import java.util.Arrays;
import java.util.List;

public final class AppConfig {
   public static final AppConfig instance = new AppConfig();
   private static String baseUrl = "https://loyalty.example";
   /**
    * Static fields are set up top to bottom, so these must stay below baseUrl. Placed above it,
    * they would read null and become "null/help/terms".
    */
   private static String privacyUrl = baseUrl + "/help/privacy";
   private static String termsUrl = baseUrl + "/help/terms";
   /**
    * Not derived from baseUrl, so a host change must update both. The system property
    * kartela.api.url points it at another server (the replacement server on this machine).
    */
   private static String apiUrl = System.getProperty("kartela.api.url", "https://loyalty.example/api/");
   /**
    * Arrays.asList gives a fixed-size list over the array: set works, but add or remove throws
    * UnsupportedOperationException. getPromoMessages hands out this same list to every caller.
    */
   private static List<String> promoMessages = Arrays.asList(
           "Hej! Shiko fletushkat e fundit. ⏰",
           "A i ke pa fletushkat e reja? \uD83D\uDECD",
           "Shfletoni fletushkat dhe mos harro mbledhni bonuset nga dyqanet. \uD83D\uDED2",
           "Fletushka të reja. Shfleto."
   );

   /**
    * getCities returns this one list and not a copy, so a set on it by one caller changes what all
    * later callers see.
    */
   private static final List<String> cities = Arrays.asList(
           "Deçan",
           "Dragash",
           "Drenas",
           "Ferizaj",
           "Fushë Kosovë",
           "Gjakovë",
           "Gjilan",
           "Graçanicë",
           "Hani i Elezit",
           "Istog",
           "Junik",
           "Kaçanik",
           "Kamenicë",
           "Klinë",
           "Kllokot",
           "Leposaviq",
           "Lipjan",
           "Malishevë",
           "Mamushë",
           "Mitrovicë",
           "Novobërdë",
           "Obiliq",
           "Partesh",
           "Pejë",
           "Podujevë",
           "Prishtinë",
           "Prizren",
           "Rahovec",
           "Ranillug",
           "Shtërpcë",
           "Shtime",
           "Skenderaj",
           "Therandë",
           "Viti",
           "Vushtrri",
           "Zubin Potok",
           "Zveçan"
   );

   private AppConfig() {
   }

   public final String getApiUrl() {
      return apiUrl;
   }

   public final List<String> getCities() {
      return cities;
   }

   public final List<String> getPromoMessages() {
      return promoMessages;
   }

   public final String getTermsUrl() {
      return termsUrl;
   }
}
