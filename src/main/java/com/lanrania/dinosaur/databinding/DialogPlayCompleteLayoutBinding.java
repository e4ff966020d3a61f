/*
 * Wraps an inflated dialog_play_complete_layout view tree and keeps direct references to its three
 * TextViews, tvNext, tvReset and tvXj. An instance comes either from inflate, which builds the
 * views and passes the root to bind, or from bind called on a tree the caller already has. bind
 * finds every required child before the private constructor stores them, so an object never exists
 * with a child missing.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

public final class DialogPlayCompleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvXj;

  /**
   * Private so that only bind can create an instance, and only after all three lookups have
   * succeeded.
   */
  private DialogPlayCompleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNext, @NonNull TextView tvReset, @NonNull TextView tvXj) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvReset = tvReset;
    this.tvXj = tvXj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. Attaching is
    // done by hand below, so calling with attachToParent true and a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_play_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayCompleteLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that was missing.
    int id;
    // Lookups run in field order, so when several ids are absent the exception names the first of
    // them, for example tvNext before tvXj.
    missingId: {
      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvXj;
      TextView tvXj = ViewBindings.findChildViewById(rootView, id);
      if (tvXj == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPlayCompleteLayoutBinding((ConstraintLayout) rootView, tvNext, tvReset,
          tvXj);
    }
    // Reached only through a break, with id still holding the lookup that failed, which is turned
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
