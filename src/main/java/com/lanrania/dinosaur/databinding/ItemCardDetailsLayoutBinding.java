/*
 * Provides typed references to six required views of the item_card_details_layout resource: a
 * ConstraintLayout root holding an ImageView, a ShapeableImageView and four TextViews. Each
 * inflate overload creates the tree and calls bind. bind finds the children by id in a fixed order
 * and throws when one is missing. The binding holds no other state.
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

public final class ItemCardDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVipSf;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnCollect;

  private ItemCardDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVipSf, @NonNull ShapeableImageView ivImage,
      @NonNull TextView tvCollect, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvUnCollect) {
    this.rootView = rootView;
    this.imgVipSf = imgVipSf;
    this.ivImage = ivImage;
    this.tvCollect = tvCollect;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvUnCollect = tvUnCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; that root is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_card_details_layout, parent, false);
    // A caller asking to attach must supply a non-null parent, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDetailsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Search order is imgVipSf, ivImage, tvCollect, tvDesc, tvName, tvUnCollect; if two are
    // missing, only the earlier one is named in the exception.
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

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnCollect;
      TextView tvUnCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCollect == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all six fields are non-null; the root must be a
      // ConstraintLayout for the cast.
      return new ItemCardDetailsLayoutBinding((ConstraintLayout) rootView, imgVipSf, ivImage,
          tvCollect, tvDesc, tvName, tvUnCollect);
    }
    // The resource name replaces the raw int in the message, so the failure names the id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
