/*
 * Binds the dialog_search_option_layout view tree and keeps a reference to its single
 * AdapterRecycler child, rvContent. inflate creates the tree and passes it to bind; bind finds
 * rvContent or throws, and only then constructs the binding.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class DialogSearchOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdapterRecycler rvContent;

  private DialogSearchOptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterRecycler rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must not be null because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogSearchOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchOptionLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that was missing.
    int id;
    // With a single lookup, the labelled block has one exit: either rvContent is found and
    // returned, or the id of rvContent is reported.
    missingId: {
      id = R.id.rvContent;
      // The lookup result is typed as AdapterRecycler, so a view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      AdapterRecycler rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogSearchOptionLayoutBinding((ConstraintLayout) rootView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
