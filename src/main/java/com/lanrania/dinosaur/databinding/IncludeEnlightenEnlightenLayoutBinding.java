/*
 * Wraps the enlighten include layout, a ConstraintLayout with a single RecyclerView. bind finds
 * that one child or throws. IncludeEnlightenLayoutBinding hands its icEnlighten root to bind, so
 * the included layout must contain rvContent for the outer binding to succeed.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

public final class IncludeEnlightenEnlightenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  private IncludeEnlightenEnlightenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnlightenEnlightenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnlightenEnlightenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_enlighten_enlighten_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnlightenEnlightenLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.rvContent;
    // Looks for rvContent among the root's descendants; a root that isn't a ViewGroup yields null
    // and thus the exception below.
    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
    if (rvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast assumes the include root is a ConstraintLayout.
    return new IncludeEnlightenEnlightenLayoutBinding((ConstraintLayout) rootView, rvContent);
  }
}
