/*
 * Holds typed references to activity_video_details_layout: a ConstraintLayout root, five images
 * and a CustomVideoView player. The inflate overloads produce the view tree and pass it to bind.
 * bind looks the six children up in field order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The references are final
 * and set once.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.widget.CustomVideoView;

public final class ActivityVideoDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgTp;

  @NonNull
  public final ImageView imgXj;

  @NonNull
  public final ImageView imgXq;

  /**
   * The field is videoPlayer, but the layout id it is looked up by is video_player.
   */
  @NonNull
  public final CustomVideoView videoPlayer;

  private ActivityVideoDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgCollect, @NonNull ImageView imgTp,
      @NonNull ImageView imgXj, @NonNull ImageView imgXq, @NonNull CustomVideoView videoPlayer) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCollect = imgCollect;
    this.imgTp = imgTp;
    this.imgXj = imgXj;
    this.imgXq = imgXq;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added to parent if requested, so bind receives the inflated
    // root either way. A true flag with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_video_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching and breaks on null. If imgXj were absent, for
    // example, id would hold imgXj's id, and imgXq and video_player would not be searched.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgTp;
      ImageView imgTp = ViewBindings.findChildViewById(rootView, id);
      if (imgTp == null) {
        break missingId;
      }

      id = R.id.imgXj;
      ImageView imgXj = ViewBindings.findChildViewById(rootView, id);
      if (imgXj == null) {
        break missingId;
      }

      id = R.id.imgXq;
      ImageView imgXq = ViewBindings.findChildViewById(rootView, id);
      if (imgXq == null) {
        break missingId;
      }

      // The view must be a CustomVideoView. Another class with id video_player throws
      // ClassCastException on this assignment rather than the missing-view error.
      id = R.id.video_player;
      CustomVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivityVideoDetailsLayoutBinding((ConstraintLayout) rootView, imgBack, imgCollect,
          imgTp, imgXj, imgXq, videoPlayer);
    }
    // Only a break reaches here. The message ends with the full package:id/name of the first
    // missing view, for example one ending in id/video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
