/*
 * Binds a layout made of a LinearLayout root holding one required TextView, exposed as
 * tvTextFbgtod. inflate creates the views from the layout resource and passes the root to bind.
 * bind looks up the TextView by ID and either returns the binding or throws NullPointerException
 * naming the missing ID. getRoot returns the LinearLayout passed to bind.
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

public final class JunkComLanraniaDinosaurUiAvbxdm12ActivityCdcehc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextFbgtod;

  private JunkComLanraniaDinosaurUiAvbxdm12ActivityCdcehc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextFbgtod) {
    this.rootView = rootView;
    this.tvTextFbgtod = tvTextFbgtod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityCdcehc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityCdcehc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so any attaching happens through addView below, and that path
    // needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.junk_com_lanrania_dinosaur_ui_avbxdm12_activity_cdcehc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiAvbxdm12ActivityCdcehc2Binding bind(@NonNull View rootView) {
    int id;
    // The block holds just one lookup, so a break always leaves id equal to R.id.tv_text_fbgtod.
    missingId: {
      id = R.id.tv_text_fbgtod;
      TextView tvTextFbgtod = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFbgtod == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new JunkComLanraniaDinosaurUiAvbxdm12ActivityCdcehc2Binding((LinearLayout) rootView,
          tvTextFbgtod);
    }
    // The integer ID becomes its package:id/name form, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
