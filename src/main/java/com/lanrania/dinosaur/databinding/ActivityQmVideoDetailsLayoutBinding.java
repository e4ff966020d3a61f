/*
 * Holds typed references to activity_qm_video_details_layout: a ConstraintLayout root and one
 * StandardGSYVideoPlayer child. inflate inflates the layout and passes it to bind. bind requires
 * the player view and throws a NullPointerException naming its id if it is absent.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityQmVideoDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActivityQmVideoDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQmVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQmVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked, so bind always receives the
    // inflated root. A true flag with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_qm_video_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQmVideoDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is video_player, not videoPlayer. Renaming the id in the layout requires
      // changing this lookup, and the search covers descendants of the root only.
      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ActivityQmVideoDetailsLayoutBinding((ConstraintLayout) rootView, videoPlayer);
    }
    // Reached only when the player was not found. The message names the id in full
    // package:id/video_player form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
