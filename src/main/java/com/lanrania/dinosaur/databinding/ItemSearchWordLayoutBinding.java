/*
 * Wraps the search-word item layout, whose top view is itself a TextView, so callers get typed
 * access to it. inflate builds the view and hands it to bind, which checks it for null and casts
 * it, so rootView and tvSearchWord always refer to the same object.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrania.dinosaur.R;

public final class ItemSearchWordLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSearchWord;

  /**
   * Private, so instances come only from bind, which passes the same view for both arguments.
   */
  private ItemSearchWordLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvSearchWord) {
    this.rootView = rootView;
    this.tvSearchWord = tvSearchWord;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a non-null parent supplies layout parameters only and
    // addView below attaches the view once; attachToParent true with a null parent makes that call
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_search_word_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWordLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvSearchWord = (TextView) rootView;

    return new ItemSearchWordLayoutBinding((TextView) rootView, tvSearchWord);
  }
}
