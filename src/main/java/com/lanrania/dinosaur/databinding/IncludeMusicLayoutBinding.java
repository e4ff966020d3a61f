/*
 * Binds the views of the include_music_layout resource to typed fields so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind, which finds
 * the six required child views by id and passes them to the private constructor. bind can also be
 * called directly on a view already inflated from this layout. The resulting object is immutable,
 * and getRoot returns the top ConstraintLayout.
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

public final class IncludeMusicLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderBirth;

  @NonNull
  public final AdapterRecycler rc;

  @NonNull
  public final AdapterRecycler rvOrderBirth;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMore;

  private IncludeMusicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderBirth, @NonNull AdapterRecycler rc,
      @NonNull AdapterRecycler rvOrderBirth, @NonNull TextView tvIcon, @NonNull TextView tvLive,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clOrderBirth = clOrderBirth;
    this.rc = rc;
    this.rvOrderBirth = rvOrderBirth;
    this.tvIcon = tvIcon;
    this.tvLive = tvLive;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // false here. Attaching through the inflater would make it return the parent instead of the
    // inflated view, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.include_music_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the one-argument
    // overload avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMusicLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the first absent view in
    // the order clOrderBirth, rc, rvOrderBirth, tvIcon, tvLive, tvMore is the one reported.
    missingId: {
      id = R.id.clOrderBirth;
      ConstraintLayout clOrderBirth = ViewBindings.findChildViewById(rootView, id);
      if (clOrderBirth == null) {
        break missingId;
      }

      id = R.id.rc;
      AdapterRecycler rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.rvOrderBirth;
      AdapterRecycler rvOrderBirth = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderBirth == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new IncludeMusicLayoutBinding((ConstraintLayout) rootView, clOrderBirth, rc,
          rvOrderBirth, tvIcon, tvLive, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
