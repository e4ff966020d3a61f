/*
 * Wraps a layout whose root is a LinearLayout containing a single TextView, exposing both as typed
 * fields. The one-argument inflate delegates to the three-argument one, which inflates and then
 * calls bind. bind can also be used directly on an existing tree. A missing TextView makes bind
 * throw, naming the id, before any binding object is created.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

public final class JunkComLanraniaDinosaurUiXflndj9ActivityFhdbyc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXrcwbd;

  private JunkComLanraniaDinosaurUiXflndj9ActivityFhdbyc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextXrcwbd) {
    this.rootView = rootView;
    this.tvTextXrcwbd = tvTextXrcwbd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiXflndj9ActivityFhdbyc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params in the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiXflndj9ActivityFhdbyc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent is used only for layout
    // params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.junk_com_lanrania_dinosaur_ui_xflndj9_activity_fhdbyc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiXflndj9ActivityFhdbyc2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.tv_text_xrcwbd;
      // The lookup covers the root's descendants only, never the root itself.
      TextView tvTextXrcwbd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextXrcwbd == null) {
        break missingId;
      }

      // The root is cast here; a non-LinearLayout root throws ClassCastException.
      return new JunkComLanraniaDinosaurUiXflndj9ActivityFhdbyc2Binding((LinearLayout) rootView,
          tvTextXrcwbd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
