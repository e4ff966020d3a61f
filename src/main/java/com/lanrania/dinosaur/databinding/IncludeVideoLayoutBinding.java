/*
 * Holds typed references to the three required child views of the include_video_layout resource
 * under its ConstraintLayout root. The inflate overloads create the view tree and pass its root to
 * bind, which looks up rc, tvHyh and tvIcon by id and builds the immutable binding, or throws if
 * any is absent.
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
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class IncludeVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdapterRecycler rc;

  @NonNull
  public final TextView tvHyh;

  @NonNull
  public final TextView tvIcon;

  private IncludeVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterRecycler rc, @NonNull TextView tvHyh, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.rc = rc;
    this.tvHyh = tvHyh;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated view itself, which bind must
    // receive; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup jumps past the return to the exception, with id still naming the view
    // that failed.
    missingId: {
      id = R.id.rc;
      AdapterRecycler rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.tvHyh;
      TextView tvHyh = ViewBindings.findChildViewById(rootView, id);
      if (tvHyh == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose top element is not a
      // ConstraintLayout fails with ClassCastException.
      return new IncludeVideoLayoutBinding((ConstraintLayout) rootView, rc, tvHyh, tvIcon);
    }
    // For example, a missing tvHyh yields a message ending in the resource name of that id, in the
    // package:id/tvHyh form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
