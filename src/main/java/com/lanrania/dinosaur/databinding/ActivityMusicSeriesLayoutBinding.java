/*
 * Maps the five views of the activity_music_series_layout resource onto typed final fields, one of
 * them an AdapterRecycler. inflate builds the view tree and passes its root to bind. bind looks up
 * each view by ID in order, returning a binding when all are present and otherwise throwing with
 * the first missing ID.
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

/**
 * The private constructor leaves bind as the only source of instances, so every public field is
 * guaranteed non-null.
 */
public final class ActivityMusicSeriesLayoutBinding implements ViewBinding {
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

  /**
   * The two ImageView parameters, imgBack and imgIp, must stay in this order in the call from
   * bind; swapping them would still compile.
   */
  private ActivityMusicSeriesLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMusicSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater, so it returns the layout root; attachment is decided
    // afterwards.
    View root = inflater.inflate(R.layout.activity_music_series_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSeriesLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // For example, if imgIp is absent, clContent and imgBack pass, id is left at R.id.imgIp, and
    // recycler and tvIcon are never searched.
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
      // The cast to AdapterRecycler happens on assignment, so a view of another class under this
      // ID throws ClassCastException.
      AdapterRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The root cast is reached only when all five lookups succeed; a non-ConstraintLayout root
      // then fails with ClassCastException.
      return new ActivityMusicSeriesLayoutBinding((ConstraintLayout) rootView, clContent, imgBack,
          imgIp, recycler, tvIcon);
    }
    // For example, "com.lanrania.dinosaur:id/recycler" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
