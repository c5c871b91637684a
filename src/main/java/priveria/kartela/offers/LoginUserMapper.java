/*
 * Holds one shared function that maps an Account to its User, used by LoginViewModel with
 * Transformations.map.
 */
package priveria.kartela.offers;

import androidx.arch.core.util.Function;

import priveria.kartela.architecture.models.Account;
import priveria.kartela.architecture.models.User;

final class LoginUserMapper<I, O> implements Function<Account, User> {

    public static final LoginUserMapper INSTANCE;

    @Override
    public final User apply(Account am) {
        return am.getUser();
    }

    static {
        // The static initializer runs once per class load, so all callers share this instance; a
        // null Account given to apply throws NullPointerException.
        LoginUserMapper accountUserMapper = new LoginUserMapper<>();
        INSTANCE = accountUserMapper;
    }
}
