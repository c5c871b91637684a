// [8/9] compile stand-in until [5/9] brings the real TabBarActivity in: MyProfileFragment selects its tab.
package priveria.kartela.architecture.activities.tabbar;

public class TabBarActivity extends priveria.kartela.activity.BaseActivity {
    public final void selectNavigationItem(int itemId) {
    }
}
