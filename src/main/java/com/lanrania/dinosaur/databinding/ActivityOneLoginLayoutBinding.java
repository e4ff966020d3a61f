/*
 * Maps the seven views of the activity_one_login_layout resource onto typed final fields,
 * including a CheckBox. inflate builds the tree and hands its root to bind, which fetches each
 * view by ID in declaration order. bind builds the binding when all seven are present, and
 * otherwise throws with the ID of the first one missing.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

/**
 * The constructor is private and is called only from bind, so no public field of a returned
 * instance is null.
 */
public final class ActivityOneLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentSecondary;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CheckBox imgCheckBox;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOtherLogin;

  /**
   * Three TextViews and three ImageViews share parameter types here, so the call in bind must keep
   * this exact order or fields would be silently mismatched.
   */
  private ActivityOneLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentSecondary, @NonNull ImageView imgBack, @NonNull CheckBox imgCheckBox,
      @NonNull ImageView ivBottom, @NonNull ImageView ivTop, @NonNull TextView tvLogin,
      @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.contentSecondary = contentSecondary;
    this.imgBack = imgBack;
    this.imgCheckBox = imgCheckBox;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.tvLogin = tvLogin;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the layout root; the parent, if given,
    // only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_one_login_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneLoginLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // For example, if ivTop is absent, the four lookups before it pass, id holds R.id.ivTop, and
    // tvLogin and tvOtherLogin are skipped.
    missingId: {
      id = R.id.contentSecondary;
      TextView contentSecondary = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondary == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCheckBox;
      // The result is cast to CheckBox on assignment, so a view of another class under this ID
      // throws ClassCastException rather than breaking out.
      CheckBox imgCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckBox == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new ActivityOneLoginLayoutBinding((ConstraintLayout) rootView, contentSecondary,
          imgBack, imgCheckBox, ivBottom, ivTop, tvLogin, tvOtherLogin);
    }
    // The message names the full resource, for example "com.lanrania.dinosaur:id/tvOtherLogin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
