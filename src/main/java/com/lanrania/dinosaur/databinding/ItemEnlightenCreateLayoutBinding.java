/*
 * Binds the item_enlighten_create_layout resource: a ConstraintLayout root holding a CardView and
 * a PhotoView. Either inflate overload creates the tree and defers to bind, which locates
 * clContent and ivImage by id and returns the binding or throws an exception naming the missing
 * id.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanrania.dinosaur.R;

public final class ItemEnlightenCreateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView, so the view with this id must be a CardView or the lookup's implicit
   * cast fails.
   */
  @NonNull
  public final CardView clContent;

  @NonNull
  public final PhotoView ivImage;

  private ItemEnlightenCreateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clContent, @NonNull PhotoView ivImage) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnlightenCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnlightenCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the inflated root for bind; the parent supplies only
    // layout params.
    View root = inflater.inflate(R.layout.item_enlighten_create_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnlightenCreateLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // clContent is checked before ivImage; the first null exits the block with id still holding
    // that view's id.
    missingId: {
      id = R.id.clContent;
      CardView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivImage;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Both views resolved, so the binding is built; the root must be a ConstraintLayout for this
      // cast.
      return new ItemEnlightenCreateLayoutBinding((ConstraintLayout) rootView, clContent, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
