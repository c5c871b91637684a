/*
 * Shows a full-screen loading dialog from the fragment_loader layout in one of two themes. A
 * static flag picks the theme: setBlackStyle or Companion.create writes it, and onCreate reads it.
 * So the flag must be set before the fragment is created, and it holds for every later instance
 * until it is written again. onStart then stretches the dialog window to full width and height.
 */
package priveria.kartela.loader;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import priveria.kartela.R;

public final class LoaderDialogFragment extends DialogFragment {
   private static boolean isBlackStyle;
   public static final LoaderDialogFragment.Companion Companion = new LoaderDialogFragment.Companion();
   private HashMap viewCache;

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only the theme varies.
      this.setStyle(STYLE_NORMAL, isBlackStyle ? R.style.BLACK_DIALOG : R.style.MY_DIALOG);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_loader, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onStart() {
      super.onStart();
      // getDialog is null when the fragment is not shown as a dialog, and the window may be null
      // too, so both are checked before resizing.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // The loader covers the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         }
      }

   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   public static final void setBlackStyle(boolean blackStyle) {
      isBlackStyle = blackStyle;
   }

   public static final class Companion {
      private Companion() {
      }

      public final void setBlackStyle(boolean blackStyle) {
         LoaderDialogFragment.setBlackStyle(blackStyle);
      }

      public final LoaderDialogFragment create(boolean isBlackStyle) {
         this.setBlackStyle(isBlackStyle);
         // Nothing is stored in the fragment itself; its theme depends only on the static flag at
         // the moment onCreate runs.
         LoaderDialogFragment fragment = new LoaderDialogFragment();
         return fragment;
      }
   }
}
