// [8/9] compile stand-in until [5/9] brings the real CardsFragment in: MyProfileFragment keeps one in a field.
package priveria.kartela.architecture.fragments.cards;

public final class CardsFragment extends androidx.fragment.app.Fragment {
}
