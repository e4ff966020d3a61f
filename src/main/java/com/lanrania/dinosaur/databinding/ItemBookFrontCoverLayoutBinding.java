/*
 * Gives typed access to six required views of the item_book_front_cover_layout resource: an
 * ImageView, a ShapeableImageView and four TextViews inside a ConstraintLayout root. The inflate
 * overloads build the tree and delegate to bind, which resolves each view by id in a fixed order.
 * bind fails with an exception naming the first view it cannot find. Once built, every field is
 * final and non-null.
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

public final class ItemBookFrontCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVipSf;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUnCollect;

  private ItemBookFrontCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVipSf, @NonNull ShapeableImageView ivImage, @NonNull TextView tvCollect,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvUnCollect) {
    this.rootView = rootView;
    this.imgVipSf = imgVipSf;
    this.ivImage = ivImage;
    this.tvCollect = tvCollect;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvUnCollect = tvUnCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookFrontCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookFrontCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives correct layout params while keeping the
    // returned object the item's own root.
    View root = inflater.inflate(R.layout.item_book_front_cover_layout, parent, false);
    // Passing true also requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookFrontCoverLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run imgVipSf, ivImage, tvCollect, tvName, tvNumber, tvUnCollect; the first that
    // returns null breaks here to the throw, so later ids are never checked.
    missingId: {
      id = R.id.imgVipSf;
      ImageView imgVipSf = ViewBindings.findChildViewById(rootView, id);
      if (imgVipSf == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The declared type drives the generic findChildViewById, so a view with this id that is not
      // a ShapeableImageView fails with ClassCastException.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvUnCollect;
      TextView tvUnCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCollect == null) {
        break missingId;
      }

      // Only reached with all six views found; the root is then cast to ConstraintLayout.
      return new ItemBookFrontCoverLayoutBinding((ConstraintLayout) rootView, imgVipSf, ivImage,
          tvCollect, tvName, tvNumber, tvUnCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
