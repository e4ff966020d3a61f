/*
 * Maps the fifteen views of the activity_music_details_layout resource onto typed final fields,
 * among them a RotateNoteView, an AdapterRecycler and a NiftySlider. inflate builds the tree and
 * passes its root to bind. bind searches for each view by ID in declaration order and stops at the
 * first one that is null. It then either returns a binding holding all fifteen views plus the
 * root, or throws a NullPointerException that names the missing ID.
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

import com.litao.slider.NiftySlider;
import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.widget.AdapterRecycler;
import com.lanrania.dinosaur.widget.RotateNoteView;

/**
 * Objects of this class come only from bind, since the constructor is private, so none of the
 * fifteen public view fields can be null.
 */
public final class ActivityMusicDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSongBg;

  @NonNull
  public final ImageView imgAdvance;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgIntroduce;

  @NonNull
  public final ImageView imgPlayModel;

  @NonNull
  public final ImageView imgPlayStatus;

  @NonNull
  public final ImageView imgRetreat;

  @NonNull
  public final RotateNoteView rotate;

  @NonNull
  public final AdapterRecycler rvContent;

  @NonNull
  public final NiftySlider sliderProgress;

  @NonNull
  public final TextView tvSongDuration;

  @NonNull
  public final TextView tvSongNumber;

  @NonNull
  public final TextView tvSongPresentDuration;

  @NonNull
  public final TextView tvSongTitle;

  /**
   * Seven parameters are ImageViews and four are TextViews, so the argument order in bind must
   * match this list exactly; swapping two of the same type would compile and wire the wrong views
   * to the fields.
   */
  private ActivityMusicDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSongBg, @NonNull ImageView imgAdvance,
      @NonNull ImageView imgBack, @NonNull ImageView imgCollect, @NonNull ImageView imgIntroduce,
      @NonNull ImageView imgPlayModel, @NonNull ImageView imgPlayStatus,
      @NonNull ImageView imgRetreat, @NonNull RotateNoteView rotate,
      @NonNull AdapterRecycler rvContent, @NonNull NiftySlider sliderProgress,
      @NonNull TextView tvSongDuration, @NonNull TextView tvSongNumber,
      @NonNull TextView tvSongPresentDuration, @NonNull TextView tvSongTitle) {
    this.rootView = rootView;
    this.clSongBg = clSongBg;
    this.imgAdvance = imgAdvance;
    this.imgBack = imgBack;
    this.imgCollect = imgCollect;
    this.imgIntroduce = imgIntroduce;
    this.imgPlayModel = imgPlayModel;
    this.imgPlayStatus = imgPlayStatus;
    this.imgRetreat = imgRetreat;
    this.rotate = rotate;
    this.rvContent = rvContent;
    this.sliderProgress = sliderProgress;
    this.tvSongDuration = tvSongDuration;
    this.tvSongNumber = tvSongNumber;
    this.tvSongPresentDuration = tvSongPresentDuration;
    this.tvSongTitle = tvSongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root even when the caller inflated without a parent, so it can be handed to
    // setContentView or added to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMusicDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent contributes layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself; the parent argument
    // still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_music_details_layout, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicDetailsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // For example, if rotate is absent, the eight lookups before it succeed, id is left at
    // R.id.rotate, and the six lookups from rvContent to tvSongTitle are skipped.
    missingId: {
      id = R.id.clSongBg;
      // The generic result is cast to the local variable's type, so a view of a different class
      // under this ID raises ClassCastException instead of breaking out.
      ConstraintLayout clSongBg = ViewBindings.findChildViewById(rootView, id);
      if (clSongBg == null) {
        break missingId;
      }

      id = R.id.imgAdvance;
      ImageView imgAdvance = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvance == null) {
        break missingId;
      }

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

      id = R.id.imgIntroduce;
      ImageView imgIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (imgIntroduce == null) {
        break missingId;
      }

      id = R.id.imgPlayModel;
      ImageView imgPlayModel = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayModel == null) {
        break missingId;
      }

      id = R.id.imgPlayStatus;
      ImageView imgPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayStatus == null) {
        break missingId;
      }

      id = R.id.imgRetreat;
      ImageView imgRetreat = ViewBindings.findChildViewById(rootView, id);
      if (imgRetreat == null) {
        break missingId;
      }

      id = R.id.rotate;
      // RotateNoteView, AdapterRecycler and NiftySlider are found by ID like the platform views;
      // only the cast on assignment checks that each found view has the expected class.
      RotateNoteView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.rvContent;
      AdapterRecycler rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sliderProgress;
      NiftySlider sliderProgress = ViewBindings.findChildViewById(rootView, id);
      if (sliderProgress == null) {
        break missingId;
      }

      id = R.id.tvSongDuration;
      TextView tvSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSongDuration == null) {
        break missingId;
      }

      id = R.id.tvSongNumber;
      TextView tvSongNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSongNumber == null) {
        break missingId;
      }

      id = R.id.tvSongPresentDuration;
      TextView tvSongPresentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSongPresentDuration == null) {
        break missingId;
      }

      id = R.id.tvSongTitle;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      // The root cast runs after all fifteen lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new ActivityMusicDetailsLayoutBinding((ConstraintLayout) rootView, clSongBg,
          imgAdvance, imgBack, imgCollect, imgIntroduce, imgPlayModel, imgPlayStatus, imgRetreat,
          rotate, rvContent, sliderProgress, tvSongDuration, tvSongNumber, tvSongPresentDuration,
          tvSongTitle);
    }
    // The resolved name has the form package:id/entry, for example
    // "com.lanrania.dinosaur:id/tvSongTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
