/*
 * Binds the VIP-goods item layout to typed fields for its six named children: imgBg and five
 * TextViews, tvCurrentPrice, tvDesc, tvMedal, tvOriginalPrice and tvVipName. The inflate overloads
 * create the view tree from the layout and hand its top view to bind. bind resolves all six
 * children by ID in declaration order. Only when every lookup succeeds does it build the binding
 * with a ConstraintLayout root. Any missing child makes it throw with that child's resource name.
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

import com.lanrania.dinosaur.R;

public final class ItemVipGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvVipName;

  private ItemVipGoodsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDesc, @NonNull TextView tvMedal,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDesc = tvDesc;
    this.tvMedal = tvMedal;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the addView below runs at most once;
    // attachToParent true requires a non-null parent, or NullPointerException follows.
    View root = inflater.inflate(R.layout.item_vip_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go imgBg, tvCurrentPrice, tvDesc, tvMedal, tvOriginalPrice, tvVipName, and a null
    // result breaks out of the block with id still set. For example, a layout lacking tvMedal
    // fails with R.id.tvMedal, after the first three lookups succeeded and before the last two are
    // tried.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // The constructor receives the children in field order, and the cast requires a
      // ConstraintLayout root or throws ClassCastException.
      return new ItemVipGoodsLayoutBinding((ConstraintLayout) rootView, imgBg, tvCurrentPrice,
          tvDesc, tvMedal, tvOriginalPrice, tvVipName);
    }
    // The missing ID becomes a resource name such as one ending in id/tvMedal, which is appended
    // to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
