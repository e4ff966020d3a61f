/*
 * Gives typed access to the nineteen required child views of activity_book_series_details_layout,
 * whose root is a ConstraintLayout. The inflate methods create the tree and delegate to bind; bind
 * can also be called on a tree that already exists. bind looks the children up one by one in
 * declaration order and returns only when all are found; otherwise it throws, naming the first
 * missing id. The root itself is never looked up but cast and kept in rootView for getRoot.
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

/**
 * The constructor is private, so an instance exists only after bind has found all nineteen views.
 */
public final class ActivityBookSeriesDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and clContent are nested ConstraintLayouts found inside the root, separate from the root
   * layout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A Flow helper is itself a View in the hierarchy, so it is found by id like the other children.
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
  public final ImageView imgVipSf;

  @NonNull
  public final ImageView ivGoVip;

  @NonNull
  public final ImageView ivGoVip02;

  /**
   * The field type is ShapeableImageView, so a plain ImageView with this id would fail the cast in
   * bind.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivTryRead;

  /**
   * This is looked up as AdapterRecycler; a view with this id but another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AdapterRecycler rcSeries;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvIntroDesc;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeriesTitle;

  @NonNull
  public final TextView tvUnCollect;

  /**
   * The constructor only stores references; bind has already checked each one for null.
   */
  private ActivityBookSeriesDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent, @NonNull Flow flow01,
      @NonNull ImageView img01, @NonNull ImageView img02, @NonNull ImageView img03,
      @NonNull ImageView imgBack, @NonNull ImageView imgVipSf, @NonNull ImageView ivGoVip,
      @NonNull ImageView ivGoVip02, @NonNull ShapeableImageView ivImage,
      @NonNull ImageView ivTryRead, @NonNull AdapterRecycler rcSeries, @NonNull TextView tvCollect,
      @NonNull TextView tvIntroDesc, @NonNull TextView tvMaterialName, @NonNull TextView tvName,
      @NonNull TextView tvSeriesTitle, @NonNull TextView tvUnCollect) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.flow01 = flow01;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.imgBack = imgBack;
    this.imgVipSf = imgVipSf;
    this.ivGoVip = ivGoVip;
    this.ivGoVip02 = ivGoVip02;
    this.ivImage = ivImage;
    this.ivTryRead = ivTryRead;
    this.rcSeries = rcSeries;
    this.tvCollect = tvCollect;
    this.tvIntroDesc = tvIntroDesc;
    this.tvMaterialName = tvMaterialName;
    this.tvName = tvName;
    this.tvSeriesTitle = tvSeriesTitle;
    this.tvUnCollect = tvUnCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSeriesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSeriesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps root as the inflated layout's root rather than the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_book_series_details_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, the child lookup returns null, so the first lookup fails at
   * clBottom.
   */
  @NonNull
  public static ActivityBookSeriesDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.clBottom;
      // The cast to the variable's type is unchecked inside the lookup. A wrong view class
      // surfaces as ClassCastException here, not as the missing-view exception.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flow01;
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

      id = R.id.imgVipSf;
      ImageView imgVipSf = ViewBindings.findChildViewById(rootView, id);
      if (imgVipSf == null) {
        break missingId;
      }

      id = R.id.ivGoVip;
      ImageView ivGoVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGoVip == null) {
        break missingId;
      }

      id = R.id.ivGoVip02;
      ImageView ivGoVip02 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoVip02 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTryRead;
      ImageView ivTryRead = ViewBindings.findChildViewById(rootView, id);
      if (ivTryRead == null) {
        break missingId;
      }

      id = R.id.rcSeries;
      AdapterRecycler rcSeries = ViewBindings.findChildViewById(rootView, id);
      if (rcSeries == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvIntroDesc;
      TextView tvIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesc == null) {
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

      id = R.id.tvUnCollect;
      TextView tvUnCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCollect == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups succeed. A root that is not a
      // ConstraintLayout passes every lookup and then fails with ClassCastException.
      return new ActivityBookSeriesDetailsLayoutBinding((ConstraintLayout) rootView, clBottom,
          clContent, flow01, img01, img02, img03, imgBack, imgVipSf, ivGoVip, ivGoVip02, ivImage,
          ivTryRead, rcSeries, tvCollect, tvIntroDesc, tvMaterialName, tvName, tvSeriesTitle,
          tvUnCollect);
    }
    // Reached only after a break. With clBottom absent, the message ends in
    // "com.lanrania.dinosaur:id/clBottom".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first fourteen lookups succeed and tvIntroDesc is absent, id still holds
    // R.id.tvIntroDesc and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
