/*
 * Provides one shared listener instance that consumes clicks without acting, used where a button
 * should react to no taps.
 */
package priveria.kartela.architecture.fragments.auth;

import android.view.View;

// Click listener that intentionally does nothing
final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
