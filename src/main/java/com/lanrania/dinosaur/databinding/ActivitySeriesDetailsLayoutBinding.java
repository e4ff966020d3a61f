/*
 * Holds typed references to activity_series_details_layout: a ConstraintLayout root, a content
 * container, two images, an AdapterRecycler list and a text. inflate creates the view tree and
 * passes it to bind. bind requires all five children before it constructs the binding, and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class ActivitySeriesDetailsLayoutBinding implements ViewBinding {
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

  private ActivitySeriesDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySeriesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added to parent only on request. This way bind receives the
    // inflated root in both cases. A true flag with a null parent throws a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.activity_series_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes its id before searching. The id left after a
    // break is therefore the first missing one, and later views are not searched.
    missingId: {
      id = R.id.clContent;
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
      // The id is recycler, and the found view must be an AdapterRecycler. A different class with
      // that id throws ClassCastException on this assignment.
      AdapterRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ActivitySeriesDetailsLayoutBinding((ConstraintLayout) rootView, clContent, imgBack,
          imgIp, recycler, tvIcon);
    }
    // Reached only by a break. The message ends with the full package:id/name of the first missing
    // view, for example one ending in id/imgIp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
