/*
 * Binds the dialog_tip_try_use_layout view tree, whose LinearLayout root is also exposed as
 * vipResourceTip, so both fields refer to the same view. inflate creates the tree and passes it to
 * bind, which needs no child lookups.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrania.dinosaur.R;

public final class DialogTipTryUseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vipResourceTip;

  private DialogTipTryUseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vipResourceTip) {
    this.rootView = rootView;
    this.vipResourceTip = vipResourceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipTryUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipTryUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip_try_use_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipTryUseLayoutBinding bind(@NonNull View rootView) {
    // This is the only failure reported by message: without any lookups, a null root is the one
    // case checked explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as vipResourceTip, so rootView and vipResourceTip end up as the same
    // object. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout vipResourceTip = (LinearLayout) rootView;

    return new DialogTipTryUseLayoutBinding((LinearLayout) rootView, vipResourceTip);
  }
}
