/*
 * Wraps the video layout, a NestedScrollView root with a nested recommend include and a series
 * list. Both inflate overloads end in bind, which resolves the include first and the list second
 * and throws for the first one missing.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class FragmentVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the binding of the included layout, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final IncludeVideoLayoutBinding icRecommend;

  @NonNull
  public final AdapterRecycler rcSeries;

  private FragmentVideoLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeVideoLayoutBinding icRecommend, @NonNull AdapterRecycler rcSeries) {
    this.rootView = rootView;
    this.icRecommend = icRecommend;
    this.rcSeries = rcSeries;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView after inflation, never by the inflater, so bind runs the
    // same way whether or not the root was attached.
    View root = inflater.inflate(R.layout.fragment_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icRecommend;
      View icRecommend = ViewBindings.findChildViewById(rootView, id);
      if (icRecommend == null) {
        break missingId;
      }
      IncludeVideoLayoutBinding binding_icRecommend = IncludeVideoLayoutBinding.bind(icRecommend);

      id = R.id.rcSeries;
      AdapterRecycler rcSeries = ViewBindings.findChildViewById(rootView, id);
      if (rcSeries == null) {
        break missingId;
      }

      return new FragmentVideoLayoutBinding((NestedScrollView) rootView, binding_icRecommend,
          rcSeries);
    }
    // id holds whichever lookup failed, e.g. rcSeries when the include exists but the list does
    // not. getResourceName turns it into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
