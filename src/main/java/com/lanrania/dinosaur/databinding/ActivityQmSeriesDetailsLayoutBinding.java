/*
 * Holds typed references to the twelve child views of activity_qm_series_details_layout, plus its
 * ConstraintLayout root: two containers, a Flow helper, four plain images, a ShapeableImageView,
 * an AdapterRecycler list and three texts. The inflate overloads inflate the layout and delegate
 * to bind. bind requires every child to be present and of the declared type before it constructs
 * the binding. If any child is missing, it throws a NullPointerException naming the first missing
 * id, checked in field order. The object is immutable once built.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class ActivityQmSeriesDetailsLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, so the ViewBinding contract stays the single way to reach the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Flow is a ConstraintLayout helper view with its own id, so it is looked up and required just
   * like the visible children.
   */
  @NonNull
  public final Flow flow01;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView img03;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Typed as the project's AdapterRecycler, so the layout must declare that class, or a subclass,
   * for rcSeries.
   */
  @NonNull
  public final AdapterRecycler rcSeries;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeriesTitle;

  private ActivityQmSeriesDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clContent, @NonNull Flow flow01,
      @NonNull ImageView img01, @NonNull ImageView img02, @NonNull ImageView img03,
      @NonNull ImageView imgBack, @NonNull ShapeableImageView ivImage,
      @NonNull AdapterRecycler rcSeries, @NonNull TextView tvMaterialName, @NonNull TextView tvName,
      @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clContent = clContent;
    this.flow01 = flow01;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.imgBack = imgBack;
    this.ivImage = ivImage;
    this.rcSeries = rcSeries;
    this.tvMaterialName = tvMaterialName;
    this.tvName = tvName;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQmSeriesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller must add getRoot()
    // to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQmSeriesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, then adds the root
    // by hand. Either way, bind always receives the inflated root rather than the parent. A true
    // flag with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_qm_series_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQmSeriesDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first and breaks on null. Only the last id written, the first
    // missing one, reaches the error message, and later views are never searched. The search
    // covers the root's descendants, not the root itself.
    missingId: {
      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flow01;
      // findChildViewById is generic, so the assignment carries an implicit cast. A view with this
      // id but the wrong class fails with ClassCastException rather than the missing-view error.
      Flow flow01 = ViewBindings.findChildViewById(rootView, id);
      if (flow01 == null) {
        break missingId;
      }

      id = R.id.img01;
      ImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img02;
      ImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img03;
      ImageView img03 = ViewBindings.findChildViewById(rootView, id);
      if (img03 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rcSeries;
      AdapterRecycler rcSeries = ViewBindings.findChildViewById(rootView, id);
      if (rcSeries == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSeriesTitle;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityQmSeriesDetailsLayoutBinding((ConstraintLayout) rootView, clCard, clContent,
          flow01, img01, img02, img03, imgBack, ivImage, rcSeries, tvMaterialName, tvName,
          tvSeriesTitle);
    }
    // Only a break reaches here, with id set to the failing lookup. The thrown message ends in the
    // full package:id/name form, for example one ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
