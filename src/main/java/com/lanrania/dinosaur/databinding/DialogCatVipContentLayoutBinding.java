/*
 * Ties the dialog_cat_vip_content_layout resource to its ConstraintLayout root and three required
 * ImageViews. Both inflate overloads end in bind, which resolves imgBody, imgCancel and imgGoVip
 * in that order. It builds the binding only if all three exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

public final class DialogCatVipContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgGoVip;

  /**
   * Private; bind is the only caller and checks each image for null first.
   */
  private DialogCatVipContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBody, @NonNull ImageView imgCancel, @NonNull ImageView imgGoVip) {
    this.rootView = rootView;
    this.imgBody = imgBody;
    this.imgCancel = imgCancel;
    this.imgGoVip = imgGoVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.dialog_cat_vip_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatVipContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgBody;
      // For example, a layout missing only imgCancel passes this check, then exits at the next one
      // with id still equal to R.id.imgCancel.
      ImageView imgBody = ViewBindings.findChildViewById(rootView, id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgGoVip;
      ImageView imgGoVip = ViewBindings.findChildViewById(rootView, id);
      if (imgGoVip == null) {
        break missingId;
      }

      return new DialogCatVipContentLayoutBinding((ConstraintLayout) rootView, imgBody, imgCancel,
          imgGoVip);
    }
    // getResourceName resolves the stored id back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
