/*
 * Binds the use-VIP-material item layout to typed fields for its three named children, imgVipSf,
 * ivImage and tvName, plus its ConstraintLayout root. inflate creates the views and forwards the
 * top view to bind. bind must find all three children by ID or it throws, so a returned binding
 * never holds a null field.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrania.dinosaur.R;

public final class ItemUseVipMaterialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVipSf;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemUseVipMaterialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVipSf, @NonNull ShapeableImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgVipSf = imgVipSf;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseVipMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseVipMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it when asked; that path needs a
    // non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_use_vip_material_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseVipMaterialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgVipSf, ivImage, tvName, and the first null breaks out with id
    // left at that child's ID. For example, a missing ivImage leaves id equal to R.id.ivImage, and
    // tvName is never checked.
    missingId: {
      id = R.id.imgVipSf;
      ImageView imgVipSf = ViewBindings.findChildViewById(rootView, id);
      if (imgVipSf == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The top view is cast to ConstraintLayout, which throws ClassCastException if the layout
      // root has another type.
      return new ItemUseVipMaterialLayoutBinding((ConstraintLayout) rootView, imgVipSf, ivImage,
          tvName);
    }
    // Converts the stored ID to its full resource name, so the message reads as the view's name,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
