/*
 * Keeps at most one loader dialog on screen. Each showBottomDialog call dismisses the previous
 * LoaderDialogFragment, then creates and shows a new one under a fixed tag; dismissBottomDialog
 * closes the current one.
 */
package priveria.kartela.utilities.helpers;

import androidx.fragment.app.FragmentManager;

import priveria.kartela.loader.LoaderDialogFragment;

public final class BottomDialogController {
    private final FragmentManager fragmentManager;

    private final boolean replaceExisting;

    /**
     * Null until the first show and replaced on every show; dismissing does not clear it, so
     * dismiss calls can repeat.
     */
    public LoaderDialogFragment bottomDialogFragment;

    public final void showBottomDialog() {
        // The dialog shown before may still wait for its transaction, so it is dismissed even
        // when not yet added; dismissing one already gone does nothing.
        if (bottomDialogFragment != null) bottomDialogFragment.dismiss();

        // replaceExisting from the constructor is passed unchanged to the factory every time.
        bottomDialogFragment = LoaderDialogFragment.Companion.create(replaceExisting);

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
