/*
 * Logs each non-null exception passed to it under the tag "Error"; StoreFragment observes its view
 * model's errors with the shared INSTANCE.
 */
package priveria.kartela.architecture.fragments.store;

import android.util.Log;

import androidx.lifecycle.Observer;

final class ErrorObserver implements Observer<Exception> {
    public static final ErrorObserver INSTANCE = new ErrorObserver();

    ErrorObserver() {
    }

    @Override
    public final void onChanged(Exception error) {
        if (error != null) {
            Log.e("Error", String.valueOf(error.getLocalizedMessage()));
        }
    }
}
