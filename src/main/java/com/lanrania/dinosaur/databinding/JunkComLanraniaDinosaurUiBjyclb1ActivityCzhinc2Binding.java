/*
 * Binds a layout with a LinearLayout root and one required TextView child, tvTextDhdekb. inflate
 * creates the view tree and hands the root to bind. bind searches below rootView for the child's
 * ID and returns an immutable binding only when it is present. Otherwise it throws
 * NullPointerException carrying the resource name.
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

public final class JunkComLanraniaDinosaurUiBjyclb1ActivityCzhinc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextDhdekb;

  private JunkComLanraniaDinosaurUiBjyclb1ActivityCzhinc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextDhdekb) {
    this.rootView = rootView;
    this.tvTextDhdekb = tvTextDhdekb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBjyclb1ActivityCzhinc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBjyclb1ActivityCzhinc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the optional addView below is the only attachment,
    // and it needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.junk_com_lanrania_dinosaur_ui_bjyclb1_activity_czhinc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLanraniaDinosaurUiBjyclb1ActivityCzhinc2Binding bind(@NonNull View rootView) {
    int id;
    // tv_text_dhdekb is the only required child, so a null lookup always leaves id pointing at it.
    missingId: {
      id = R.id.tv_text_dhdekb;
      TextView tvTextDhdekb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDhdekb == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new JunkComLanraniaDinosaurUiBjyclb1ActivityCzhinc2Binding((LinearLayout) rootView,
          tvTextDhdekb);
    }
    // Resolves the stored ID to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
