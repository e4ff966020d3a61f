/*
 * Wraps the junk_com_lanrania_dinosaur_ui_bwezfu20_activity_dmucmb1 layout and exposes its
 * LinearLayout root and one required TextView. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up the TextView by id, then builds the binding or throws.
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

public final class JunkComLanraniaDinosaurUiBwezfu20ActivityDmucmb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextOrjocv;

  private JunkComLanraniaDinosaurUiBwezfu20ActivityDmucmb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOrjocv) {
    this.rootView = rootView;
    this.tvTextOrjocv = tvTextOrjocv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBwezfu20ActivityDmucmb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBwezfu20ActivityDmucmb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and parent only supplies
    // layout params. Attaching follows through addView.
    View root = inflater.inflate(R.layout.junk_com_lanrania_dinosaur_ui_bwezfu20_activity_dmucmb1, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBwezfu20ActivityDmucmb1Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Because only this id is checked, a thrown exception always names tv_text_orjocv.
      id = R.id.tv_text_orjocv;
      TextView tvTextOrjocv = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOrjocv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException escapes.
      return new JunkComLanraniaDinosaurUiBwezfu20ActivityDmucmb1Binding((LinearLayout) rootView,
          tvTextOrjocv);
    }
    // The numeric id is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
