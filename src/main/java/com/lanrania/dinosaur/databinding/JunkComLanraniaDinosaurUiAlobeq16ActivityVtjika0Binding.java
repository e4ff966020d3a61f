/*
 * Wraps the junk_com_lanrania_dinosaur_ui_alobeq16_activity_vtjika0 layout and exposes its
 * LinearLayout root and one required TextView. Both inflate overloads inflate the layout and
 * delegate to bind. bind resolves the TextView by id and either builds the binding or throws.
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

public final class JunkComLanraniaDinosaurUiAlobeq16ActivityVtjika0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextSgxwss;

  private JunkComLanraniaDinosaurUiAlobeq16ActivityVtjika0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextSgxwss) {
    this.rootView = rootView;
    this.tvTextSgxwss = tvTextSgxwss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAlobeq16ActivityVtjika0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAlobeq16ActivityVtjika0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root; parent only
    // shapes its layout params. Any attaching happens next through addView.
    View root = inflater.inflate(R.layout.junk_com_lanrania_dinosaur_ui_alobeq16_activity_vtjika0, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAlobeq16ActivityVtjika0Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Only one view is required, so the exception can only name tv_text_sgxwss.
      id = R.id.tv_text_sgxwss;
      TextView tvTextSgxwss = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSgxwss == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is raised.
      return new JunkComLanraniaDinosaurUiAlobeq16ActivityVtjika0Binding((LinearLayout) rootView,
          tvTextSgxwss);
    }
    // The resource name replaces the bare int id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
