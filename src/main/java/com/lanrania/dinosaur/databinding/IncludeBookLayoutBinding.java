/*
 * Wraps the book include layout, a ConstraintLayout root with a list and two text views. It is
 * bound either on its own through inflate, or by passing an already-inflated include root to bind,
 * as FragmentOperationLayoutBinding does. bind checks rc, tvHyh and tvIcon in that order.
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

public final class IncludeBookLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdapterRecycler rc;

  @NonNull
  public final TextView tvHyh;

  @NonNull
  public final TextView tvIcon;

  private IncludeBookLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static IncludeBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBookLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rc;
      // Searches only the root's descendants, so the id must sit on a child of the include root,
      // not on the root itself.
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

      // When called from FragmentOperationLayoutBinding, the passed view is the include's root
      // found by id, and it must be a ConstraintLayout for this cast to hold.
      return new IncludeBookLayoutBinding((ConstraintLayout) rootView, rc, tvHyh, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
