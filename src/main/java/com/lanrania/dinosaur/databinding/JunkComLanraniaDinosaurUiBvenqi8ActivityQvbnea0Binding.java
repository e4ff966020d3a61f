/*
 * Wraps the junk_com_lanrania_dinosaur_ui_bvenqi8_activity_qvbnea0 layout and exposes its
 * LinearLayout root and one required TextView. Both inflate overloads inflate the layout and call
 * bind. bind finds the TextView by id and returns the binding or throws.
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

public final class JunkComLanraniaDinosaurUiBvenqi8ActivityQvbnea0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextQxilsn;

  private JunkComLanraniaDinosaurUiBvenqi8ActivityQvbnea0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextQxilsn) {
    this.rootView = rootView;
    this.tvTextQxilsn = tvTextQxilsn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBvenqi8ActivityQvbnea0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBvenqi8ActivityQvbnea0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root and uses parent only for
    // layout params. Attaching is done separately with addView.
    View root = inflater.inflate(R.layout.junk_com_lanrania_dinosaur_ui_bvenqi8_activity_qvbnea0, parent, false);
    // attachToParent set to true demands a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBvenqi8ActivityQvbnea0Binding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Only this id is looked up, so the exception below can only name tv_text_qxilsn.
      id = R.id.tv_text_qxilsn;
      TextView tvTextQxilsn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQxilsn == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the layout's top; anything else throws
      // ClassCastException.
      return new JunkComLanraniaDinosaurUiBvenqi8ActivityQvbnea0Binding((LinearLayout) rootView,
          tvTextQxilsn);
    }
    // The int id becomes its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
