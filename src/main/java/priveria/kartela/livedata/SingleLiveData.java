/*
 * Delivers each value at most once. setValue raises a shared pending flag, and observe wraps every
 * observer so that the first wrapper to see a change clears the flag and forwards the value. Later
 * wrappers, and a re-attached observer that gets the value again, find the flag cleared and drop
 * it.
 */
package priveria.kartela.livedata;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveData<T> extends MutableLiveData<T> {
   private static final String TAG = "SingleLiveData";
   private final AtomicBoolean pending = new AtomicBoolean(false);

   @Override
   @MainThread
   public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
      if (this.hasActiveObservers()) {
         Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
      }

      super.observe(owner, new Observer<T>() {
         @Override
         public final void onChanged(T t) {
            // compareAndSet checks and clears the flag in one step, so only one wrapper can win
            // per setValue.
            if (SingleLiveData.this.pending.compareAndSet(true, false)) {
               observer.onChanged(t);
            }

         }
      });
   }

   @Override
   @MainThread
   public void setValue(T t) {
      this.pending.set(true);
      super.setValue(t);
   }

   public static final AtomicBoolean getPending(SingleLiveData<?> liveData) {
      return liveData.pending;
   }
}
