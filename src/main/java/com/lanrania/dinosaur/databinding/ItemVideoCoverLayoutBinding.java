/*
 * Binds the video-cover item layout to typed fields for its five named children: imgVipSf,
 * ivImage, tvCollect, tvName and tvUnCollect. The inflate overloads build the view tree,
 * optionally attach it to a parent, and pass the top view to bind. bind resolves every child by ID
 * before it builds the immutable binding. Any absent child makes bind throw instead of returning a
 * partial object.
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

public final class ItemVideoCoverLayoutBinding implements ViewBinding {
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
  public final TextView tvUnCollect;

  private ItemVideoCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVipSf, @NonNull ShapeableImageView ivImage,
      @NonNull TextView tvCollect, @NonNull TextView tvName, @NonNull TextView tvUnCollect) {
    this.rootView = rootView;
    this.imgVipSf = imgVipSf;
    this.ivImage = ivImage;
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
  public static ItemVideoCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so a non-null parent only supplies layout
    // parameters; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_video_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCoverLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups breaks out on null, leaving id set to the ID just tried. For
    // example, if tvCollect and tvUnCollect are both absent, id ends as R.id.tvCollect, and tvName
    // and tvUnCollect are never looked up.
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

      // The fields are assigned in constructor order, and the cast requires a ConstraintLayout
      // root or throws ClassCastException.
      return new ItemVideoCoverLayoutBinding((ConstraintLayout) rootView, imgVipSf, ivImage,
          tvCollect, tvName, tvUnCollect);
    }
    // Reached only through a break, so id names exactly one missing child, given as a full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
