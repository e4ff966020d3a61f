/*
 * Ties the activity_video_series_layout resource to typed fields. The inflate overloads build the
 * view tree and pass its root to bind, which finds five required child views by id and hands them,
 * with the root cast to ConstraintLayout, to the private constructor. Because only bind creates
 * instances, a binding exists only once every field was found, and the final fields then hold
 * those same views for the binding's whole lifetime.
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
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class ActivityVideoSeriesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIp;

  @NonNull
  public final AdapterRecycler recycler;

  @NonNull
  public final TextView tvIcon;

  private ActivityVideoSeriesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgBack, @NonNull ImageView imgIp,
      @NonNull AdapterRecycler recycler, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgBack = imgBack;
    this.imgIp = imgIp;
    this.recycler = recycler;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching happens by hand
    // below, so attachToParent set to true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_video_series_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSeriesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clContent;
      // Only descendants of rootView are searched, in field order: if imgIp and tvIcon are both
      // absent, the error names imgIp.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgIp;
      ImageView imgIp = ViewBindings.findChildViewById(rootView, id);
      if (imgIp == null) {
        break missingId;
      }

      id = R.id.recycler;
      AdapterRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityVideoSeriesLayoutBinding((ConstraintLayout) rootView, clContent, imgBack,
          imgIp, recycler, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
