/*
 * Binds the item_card_cover_layout resource: seven required views under a ConstraintLayout root,
 * two of which, leftView and rightView, are typed only as View. The inflate overloads build the
 * tree and hand its root to bind. bind looks up each id in turn and constructs the immutable
 * binding, or throws an exception naming the first id not found. Callers reach the root through
 * getRoot and the children through the public final fields.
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

public final class ItemCardCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVipSf;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnCollect;

  private ItemCardCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVipSf, @NonNull ShapeableImageView ivImage, @NonNull View leftView,
      @NonNull View rightView, @NonNull TextView tvCollect, @NonNull TextView tvName,
      @NonNull TextView tvUnCollect) {
    this.rootView = rootView;
    this.imgVipSf = imgVipSf;
    this.ivImage = ivImage;
    this.leftView = leftView;
    this.rightView = rightView;
    this.tvCollect = tvCollect;
    this.tvName = tvName;
    this.tvUnCollect = tvUnCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but attachToRoot false takes layout params from the parent and still
    // returns the inflated root for bind.
    View root = inflater.inflate(R.layout.item_card_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCoverLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With all views present the block returns; a null at any step breaks out, leaving id set to
    // the view that failed. For example, a missing rightView reports rightView even though
    // imgVipSf, ivImage and leftView were found.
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

      id = R.id.leftView;
      // Because the target type is View, a view found here can never fail the implicit cast; it
      // can only be absent.
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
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

      // The cast of the root to ConstraintLayout happens last, after all children are confirmed.
      return new ItemCardCoverLayoutBinding((ConstraintLayout) rootView, imgVipSf, ivImage,
          leftView, rightView, tvCollect, tvName, tvUnCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
