/*
 * Gives typed, final references to the six named children of the selected-work item layout, so
 * callers skip repeated view lookups. The inflate methods build the view tree and pass its top
 * view to bind. bind looks up each required child by ID in a fixed order and throws on the first
 * one absent. getRoot returns the ConstraintLayout at the top of the tree.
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

public final class ItemSelectedWorkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgVipSf;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewPreview;

  @NonNull
  public final View viewShadow;

  private ItemSelectedWorkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgVipSf,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvName, @NonNull View viewPreview,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgVipSf = imgVipSf;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.viewPreview = viewPreview;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below adds it
    // exactly once; with attachToParent true, parent must be non-null or that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_selected_work_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedWorkLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the child that was
    // missing.
    int id;
    // A null lookup breaks out of this labeled block, and reaching its return means all six
    // children were found. Only the first gap is reported: if clRoot and tvName are both absent,
    // checking stops at clRoot, and the tvName check never runs.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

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

      id = R.id.viewPreview;
      View viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemSelectedWorkLayoutBinding((ConstraintLayout) rootView, clRoot, imgVipSf,
          ivImage, tvName, viewPreview, viewShadow);
    }
    // getResourceName turns the integer ID into a package:type/entry name ending in id/viewShadow
    // or similar, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
