/*
 * Holds typed references to the root and the five required child views of the dialog_free_layout
 * layout, so callers avoid repeated id lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind can also wrap a view that was inflated elsewhere. bind looks up each
 * child by id and then calls the private constructor. Every field is final and set once, so an
 * instance exists only when all six views were found.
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

public final class DialogFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgGoVip;

  @NonNull
  public final ImageView imgUseFree;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogFreeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView imgCancel, @NonNull ImageView imgGoVip,
      @NonNull ImageView imgUseFree, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.imgCancel = imgCancel;
    this.imgGoVip = imgGoVip;
    this.imgUseFree = imgUseFree;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachToRoot false so that the layout's own root is returned, not
    // the parent; parent is still passed so the root gets layout params from it. Attaching then
    // happens through addView.
    View root = inflater.inflate(R.layout.dialog_free_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Children are checked in a fixed order, from clBg to tvTitle. If several are missing, the
    // exception names the first one in that order.
    missingId: {
      id = R.id.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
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

      id = R.id.imgUseFree;
      ImageView imgUseFree = ViewBindings.findChildViewById(rootView, id);
      if (imgUseFree == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // raises ClassCastException.
      return new DialogFreeLayoutBinding((ConstraintLayout) rootView, clBg, imgCancel, imgGoVip,
          imgUseFree, tvHint, tvTitle);
    }
    // getResourceName converts the int id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
