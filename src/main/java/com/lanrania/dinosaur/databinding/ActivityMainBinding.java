/*
 * Maps the views of the activity_main resource onto typed final fields, including a MagicIndicator
 * and a NoScrollViewPager. inflate produces the view tree and hands its root to bind. bind looks
 * up eight required views by ID in a fixed order and either builds the binding or throws with the
 * name of the first view it could not find.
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
import com.lanrania.dinosaur.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Because the constructor is private, objects come only from bind, which guarantees that all eight
 * view fields and the root are non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgFreeRead;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Four parameters are ImageViews, so their order must match the call in bind; a swap would
   * compile and quietly mislabel the images.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgFreeRead, @NonNull ImageView imgSearch, @NonNull ImageView imgVip,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvAvatar,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imgAvatar = imgAvatar;
    this.imgFreeRead = imgFreeRead;
    this.imgSearch = imgSearch;
    this.imgVip = imgVip;
    this.magicIndicator = magicIndicator;
    this.tvAvatar = tvAvatar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally so the inflater returns the layout root; attaching, if
    // wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // For example, if imgVip is absent, the first four lookups succeed, id holds R.id.imgVip, and
    // magicIndicator, tvAvatar and viewPager are never searched.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgFreeRead;
      ImageView imgFreeRead = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeRead == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // Lookup is by ID only; the assignment casts to MagicIndicator, so a view of another class
      // under this ID throws ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, clTop, imgAvatar, imgFreeRead,
          imgSearch, imgVip, magicIndicator, tvAvatar, viewPager);
    }
    // For a missing magicIndicator, the message reads "Missing required view with ID:
    // com.lanrania.dinosaur:id/magicIndicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
