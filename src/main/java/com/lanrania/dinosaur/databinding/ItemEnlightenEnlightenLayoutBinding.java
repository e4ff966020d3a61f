/*
 * Maps the item_enlighten_enlighten_layout resource onto typed fields: an ImageView and two
 * TextViews under a ConstraintLayout root. The inflate overloads produce the view tree and pass
 * its root to bind. bind finds ivReceive, tvDetails and tvTitle in that order and builds the
 * immutable binding, or throws naming the first id not found.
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

public final class ItemEnlightenEnlightenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private ItemEnlightenEnlightenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReceive, @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivReceive = ivReceive;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnlightenEnlightenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnlightenEnlightenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives layout params based on the parent while returning the
    // inflated view itself.
    View root = inflater.inflate(R.layout.item_enlighten_enlighten_layout, parent, false);
    // parent is dereferenced only here, so a null parent is acceptable as long as attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnlightenEnlightenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null check breaks out to the throw, so reaching the return means ivReceive, tvDetails
    // and tvTitle were all found.
    missingId: {
      id = R.id.ivReceive;
      ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEnlightenEnlightenLayoutBinding((ConstraintLayout) rootView, ivReceive,
          tvDetails, tvTitle);
    }
    // For a missing tvTitle, getResourceName gives its package-qualified name, and the message
    // appends it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
