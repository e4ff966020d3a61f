/*
 * Binds the item_book_view_deatils_layout resource, whose root is a PaperLayout, to a single
 * required ImageView child. Both inflate overloads delegate to bind, which finds imgContent by id
 * and either returns the binding or throws naming the missing id.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mingzhi.lib_book_view.business.read.view.PaperLayout;
import com.lanrania.dinosaur.R;

public final class ItemBookViewDeatilsLayoutBinding implements ViewBinding {
  @NonNull
  private final PaperLayout rootView;

  @NonNull
  public final ImageView imgContent;

  private ItemBookViewDeatilsLayoutBinding(@NonNull PaperLayout rootView,
      @NonNull ImageView imgContent) {
    this.rootView = rootView;
    this.imgContent = imgContent;
  }

  /**
   * The root type here is PaperLayout rather than ConstraintLayout, so getRoot narrows the
   * ViewBinding return type to it.
   */
  @Override
  @NonNull
  public PaperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookViewDeatilsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookViewDeatilsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated PaperLayout, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.item_book_view_deatils_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookViewDeatilsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a PaperLayout; any other root type throws
      // ClassCastException.
      return new ItemBookViewDeatilsLayoutBinding((PaperLayout) rootView, imgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
