// [8/9] compile stand-in until [4/9] brings the real MainActivity in: the profile's log out starts it.
package priveria.kartela.architecture.activities.auth;

public final class MainActivity extends priveria.kartela.activity.BaseActivity {
}
