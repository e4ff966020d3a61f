/*
 * Binds a layout with a LinearLayout root and one required TextView child, held as tvTextUmmuob.
 * The inflate overloads build the views and forward the root to bind. bind must find that child by
 * ID, or it throws NullPointerException with the child's resource name. Otherwise it wraps the
 * root and child in an immutable binding.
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

public final class JunkComLanraniaDinosaurUiAvbxdm12ActivityFqbzwb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUmmuob;

  private JunkComLanraniaDinosaurUiAvbxdm12ActivityFqbzwb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUmmuob) {
    this.rootView = rootView;
    this.tvTextUmmuob = tvTextUmmuob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityFqbzwb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityFqbzwb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the view is added once below when requested;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.junk_com_lanrania_dinosaur_ui_avbxdm12_activity_fqbzwb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityFqbzwb1Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup inside, reaching the code after this block means tv_text_ummuob was not
    // found under rootView.
    missingId: {
      id = R.id.tv_text_ummuob;
      TextView tvTextUmmuob = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUmmuob == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; another type throws
      // ClassCastException.
      return new JunkComLanraniaDinosaurUiAvbxdm12ActivityFqbzwb1Binding((LinearLayout) rootView,
          tvTextUmmuob);
    }
    // getResourceName gives the full resource name of the one ID that was checked, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
