/*
 * Wraps the inflated music layout, whose root is a NestedScrollView, and keeps direct references
 * to its nested recommend include and its series list. Callers either inflate the layout through
 * one of the two inflate overloads or pass an existing view to bind. Both paths end in bind, which
 * looks up each required child once and builds the immutable holder.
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

public final class FragmentMusicLayoutBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot, so callers attach or scroll the whole layout through that
   * accessor.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a binding for the included recommend layout rather than its bare view, so that layout's
   * own children are reached through this object.
   */
  @NonNull
  public final IncludeMusicLayoutBinding icRecommend;

  @NonNull
  public final AdapterRecycler rcSeries;

  private FragmentMusicLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeMusicLayoutBinding icRecommend, @NonNull AdapterRecycler rcSeries) {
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
  public static FragmentMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params; attaching is
    // done separately below. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icRecommend;
      View icRecommend = ViewBindings.findChildViewById(rootView, id);
      if (icRecommend == null) {
        break missingId;
      }
      IncludeMusicLayoutBinding binding_icRecommend = IncludeMusicLayoutBinding.bind(icRecommend);

      id = R.id.rcSeries;
      AdapterRecycler rcSeries = ViewBindings.findChildViewById(rootView, id);
      if (rcSeries == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that isn't a NestedScrollView ends in a
      // ClassCastException rather than the missing-id error.
      return new FragmentMusicLayoutBinding((NestedScrollView) rootView, binding_icRecommend,
          rcSeries);
    }
    // id still holds the last id tried, so the message names the first missing view, e.g. "...:
    // com.lanrania.dinosaur:id/rcSeries" when only rcSeries is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
