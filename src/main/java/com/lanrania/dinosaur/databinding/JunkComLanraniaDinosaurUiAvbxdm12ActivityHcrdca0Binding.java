/*
 * Binds a layout whose LinearLayout root contains a single required TextView, exposed as
 * tvTextEmhplh. The inflate methods inflate the layout resource and pass its root to bind. bind
 * finds that TextView by ID, or fails with NullPointerException naming the missing ID. getRoot
 * returns the LinearLayout.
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

public final class JunkComLanraniaDinosaurUiAvbxdm12ActivityHcrdca0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEmhplh;

  private JunkComLanraniaDinosaurUiAvbxdm12ActivityHcrdca0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEmhplh) {
    this.rootView = rootView;
    this.tvTextEmhplh = tvTextEmhplh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityHcrdca0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityHcrdca0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a non-null parent only supplies layout parameters, and the view is added
    // below at most once; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.junk_com_lanrania_dinosaur_ui_avbxdm12_activity_hcrdca0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityHcrdca0Binding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so any break from this block means R.id.tv_text_emhplh was not
    // found.
    missingId: {
      id = R.id.tv_text_emhplh;
      TextView tvTextEmhplh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEmhplh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new JunkComLanraniaDinosaurUiAvbxdm12ActivityHcrdca0Binding((LinearLayout) rootView,
          tvTextEmhplh);
    }
    // The message carries the full resource name of the missing child, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
