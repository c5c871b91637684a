/*
 * ViewModel that owns a coroutine scope whose context joins its own job with the main dispatcher.
 * Clearing the view model cancels that job, which stops any coroutines started in the scope.
 */
package priveria.kartela.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import priveria.kartela.h.f.AccountManager;
import priveria.kartela.livedata.SingleLiveData;
import priveria.kartela.network.UserApiService;

public final class ScopedViewModel extends ViewModel {

    private CompletableJob job;
    private final CoroutineScope scope;

    public ScopedViewModel(UserApiService userREST, AccountManager baseAccountManager) {
        // created but never kept
        new SingleLiveData<>();
        new SingleLiveData<>();
        // job must be set before createContext runs, since the context is built from it; reversing
        // these two lines would throw NullPointerException.
        job = JobKt.Job(null);
        scope = CoroutineScopeKt.CoroutineScope(createContext());
    }

    private final CoroutineContext createContext() {
        return job.plus(Dispatchers.getMain());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Passing null as the cause makes this a plain cancellation of the job and its child
        // coroutines.
        job.cancel((CancellationException) null);
    }
}
