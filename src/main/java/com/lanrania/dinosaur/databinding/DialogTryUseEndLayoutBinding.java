/*
 * Binds the dialog_try_use_end_layout view tree, keeping imgBody, imgCancel and imgGoVip as
 * ImageViews and tvShowAdTip as a TextView, under a ConstraintLayout root. inflate produces the
 * tree detached, adds it to a parent when asked and hands it to bind. bind resolves the four
 * children in order and throws naming the first one absent. Only a fully resolved set reaches the
 * private constructor.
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

public final class DialogTryUseEndLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgGoVip;

  @NonNull
  public final TextView tvShowAdTip;

  /**
   * Stores the references bind has already checked for null. Callers cannot construct an instance
   * any other way.
   */
  private DialogTryUseEndLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBody, @NonNull ImageView imgCancel, @NonNull ImageView imgGoVip,
      @NonNull TextView tvShowAdTip) {
    this.rootView = rootView;
    this.imgBody = imgBody;
    this.imgCancel = imgCancel;
    this.imgGoVip = imgGoVip;
    this.tvShowAdTip = tvShowAdTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTryUseEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created standalone with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTryUseEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate step, and with the
    // flag set it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_try_use_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTryUseEndLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that was missing.
    int id;
    // The order is imgBody, imgCancel, imgGoVip, tvShowAdTip. If imgCancel and tvShowAdTip are
    // both missing, imgCancel is reported.
    missingId: {
      id = R.id.imgBody;
      ImageView imgBody = ViewBindings.findChildViewById(rootView, id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgGoVip;
      ImageView imgGoVip = ViewBindings.findChildViewById(rootView, id);
      if (imgGoVip == null) {
        break missingId;
      }

      id = R.id.tvShowAdTip;
      // This is the only TextView lookup. A view with this id of another type throws
      // ClassCastException on assignment.
      TextView tvShowAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAdTip == null) {
        break missingId;
      }

      // Reached after all four lookups succeed. The cast expects the root to be a
      // ConstraintLayout.
      return new DialogTryUseEndLayoutBinding((ConstraintLayout) rootView, imgBody, imgCancel,
          imgGoVip, tvShowAdTip);
    }
    // id keeps the value of the step that broke out, so the resource name in the message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
