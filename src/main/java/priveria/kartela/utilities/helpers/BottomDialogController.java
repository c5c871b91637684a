package priveria.kartela.utilities.helpers;

import androidx.fragment.app.FragmentManager;

import priveria.kartela.loader.LoaderDialogFragment;

public final class BottomDialogController {
    private final FragmentManager fragmentManager;

    private final boolean replaceExisting;

    public LoaderDialogFragment bottomDialogFragment;

    public final void showBottomDialog() {
        bottomDialogFragment = LoaderDialogFragment.Companion.create(replaceExisting);
        boolean isAdded = bottomDialogFragment.isAdded();

        if(isAdded) bottomDialogFragment.dismiss();

        bottomDialogFragment.show(fragmentManager, "txn_tag");
    }

    public final void dismissBottomDialog() {
        if (bottomDialogFragment != null) bottomDialogFragment.dismiss();
    }

    public BottomDialogController(final FragmentManager fragmentManager, final boolean replaceExisting) {
        this.fragmentManager = fragmentManager;
        this.replaceExisting = replaceExisting;
    }
}
