/*
 * Binds the dialog_selected_work_layout view tree, holding the ImageView imgShrink, the
 * AdapterRecycler recycler and the TextView tvTitle. Instances come from inflate, which creates
 * the tree and calls bind, or from bind on an existing tree. bind resolves each child by id in
 * turn and throws when one is missing, so the private constructor only ever receives found views.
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
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class DialogSelectedWorkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShrink;

  @NonNull
  public final AdapterRecycler recycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views bind located. It performs no checks of its own.
   */
  private DialogSelectedWorkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShrink, @NonNull AdapterRecycler recycler,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgShrink = imgShrink;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root itself. With the flag set, the
    // root is added to the parent afterwards, which fails if the parent is null.
    View root = inflater.inflate(R.layout.dialog_selected_work_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedWorkLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that was missing.
    int id;
    // The lookups run imgShrink, recycler, tvTitle; the first one absent is the one reported.
    missingId: {
      id = R.id.imgShrink;
      ImageView imgShrink = ViewBindings.findChildViewById(rootView, id);
      if (imgShrink == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view with this id that is not an AdapterRecycler throws ClassCastException here rather
      // than being reported as missing.
      AdapterRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children exist at this point. The root must be a ConstraintLayout or the cast
      // throws.
      return new DialogSelectedWorkLayoutBinding((ConstraintLayout) rootView, imgShrink, recycler,
          tvTitle);
    }
    // Only the break path reaches this line, and id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
