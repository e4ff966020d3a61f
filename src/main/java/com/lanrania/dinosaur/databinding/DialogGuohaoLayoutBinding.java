/*
 * Ties the dialog_guohao_layout resource to its ConstraintLayout root only; no child views are
 * bound, so bind needs no id lookups and just checks and casts the root.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrania.dinosaur.R;

public final class DialogGuohaoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogGuohaoLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuohaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuohaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.dialog_guohao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuohaoLayoutBinding bind(@NonNull View rootView) {
    // With no children to search, this is the only check; it rejects null before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new DialogGuohaoLayoutBinding((ConstraintLayout) rootView);
  }
}
