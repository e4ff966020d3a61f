/*
 * Ties the activity_vip_layout resource to eleven typed child views plus its ConstraintLayout
 * root. Callers reach it through inflate, which builds the tree from the resource and delegates to
 * bind, or through bind directly on an existing tree. bind walks the ids one by one, stops at the
 * first child it cannot find and throws, and calls the private constructor only when all eleven
 * lookups succeed. A binding therefore never holds a null field, and its final fields keep
 * pointing at the same views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.adapter.base.AutoPollRecyclerView;

public final class ActivityVipLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers get the same object through getRoot, typed as ConstraintLayout rather
   * than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgScrollTop;

  @NonNull
  public final ImageView ivPurchase;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final AutoPollRecyclerView rvRealBuy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipProtocol;

  /**
   * Private so that the only way in is bind, which guarantees every argument is non-null before
   * calling it.
   */
  private ActivityVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imgBack, @NonNull ImageView imgScrollTop, @NonNull ImageView ivPurchase,
      @NonNull ImageView ivVipBg, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvGoods,
      @NonNull AutoPollRecyclerView rvRealBuy, @NonNull TextView tvTitle,
      @NonNull TextView tvVipProtocol) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.imgScrollTop = imgScrollTop;
    this.ivPurchase = ivPurchase;
    this.ivVipBg = ivVipBg;
    this.nsv = nsv;
    this.rvGoods = rvGoods;
    this.rvRealBuy = rvRealBuy;
    this.tvTitle = tvTitle;
    this.tvVipProtocol = tvVipProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated view itself rather
    // than the parent; the optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clBottom;
      // Each lookup stores its id first, so after a break id still names the view that failed.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgScrollTop;
      ImageView imgScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollTop == null) {
        break missingId;
      }

      id = R.id.ivPurchase;
      ImageView ivPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.nsv;
      // Order matters for the message only: nsv is the seventh check, so if nsv and rvGoods are
      // both missing the exception names nsv and rvGoods is never looked up.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rvRealBuy;
      // A view found at this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view error.
      AutoPollRecyclerView rvRealBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvRealBuy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipProtocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      return new ActivityVipLayoutBinding((ConstraintLayout) rootView, clBottom, clTop, imgBack,
          imgScrollTop, ivPurchase, ivVipBg, nsv, rvGoods, rvRealBuy, tvTitle, tvVipProtocol);
    }
    // getResourceName gives the package:type/entry form, so the message shows the view id by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
