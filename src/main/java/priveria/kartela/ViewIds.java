// View-id constants (aliases of R.id) that the activities and fragments look views up with.
package priveria.kartela;

/**
 * View-id constants used with findViewById, aliases of the R.id values (not constant
 * expressions, so they cannot be used as switch labels).
 */
public final class ViewIds {
    /**
     * Each alias is read from R.id once, when this class is initialized, so it always equals the
     * R.id value it names.
     */
    public static final int indicator = R.id.indicator;
    public static final int screenPager = R.id.screenPager;
    public static final int btnNext = R.id.btnNext;
    public static final int btnSkip = R.id.btnSkip;
    public static final int startButton = R.id.startButton;
    public static final int imageView3 = R.id.imageView3;
    public static final int SUBSCRIBE_TO_STORE = R.id.subscribe_to_store;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private ViewIds() {
    }
}
