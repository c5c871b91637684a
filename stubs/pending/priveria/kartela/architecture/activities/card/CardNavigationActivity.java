// [8/9] compile stand-in until [5/9] brings the real CardNavigationActivity in: the favourites open their pages in it.
package priveria.kartela.architecture.activities.card;

public final class CardNavigationActivity extends priveria.kartela.activity.BaseActivity {
}
