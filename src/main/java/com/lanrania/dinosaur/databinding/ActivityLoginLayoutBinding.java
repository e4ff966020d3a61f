/*
 * Maps the views of the activity_login_layout resource onto typed final fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind fetches ten required views by ID
 * in a fixed order and builds the binding only when every one is found; otherwise it throws,
 * naming the first view that came back null. getRoot then returns the same root that bind
 * received.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is non-null in any object it returns.
 */
public final class ActivityLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final TextView contentSecondary;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edSms;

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
  public final TextView tvSms;

  /**
   * Several parameters share a type (three TextViews, three ImageViews, two EditTexts), so
   * swapping two of them in the call in bind would still compile and silently point fields at the
   * wrong views.
   */
  private ActivityLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull TextView contentSecondary,
      @NonNull EditText edPhone, @NonNull EditText edSms, @NonNull ImageView imgBack,
      @NonNull CheckBox imgCheckBox, @NonNull ImageView ivBottom, @NonNull ImageView ivTop,
      @NonNull TextView tvLogin, @NonNull TextView tvSms) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.contentSecondary = contentSecondary;
    this.edPhone = edPhone;
    this.edSms = edSms;
    this.imgBack = imgBack;
    this.imgCheckBox = imgCheckBox;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.tvLogin = tvLogin;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attachToParent is true, so it returns the
    // layout root rather than the parent; the parent is still passed so it can supply layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_login_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // Each step writes id before searching. For example, if edPhone is absent, clBody and
    // contentSecondary pass, id is left at R.id.edPhone, and the seven later lookups never run.
    missingId: {
      id = R.id.clBody;
      // findChildViewById searches below rootView. Its result is cast to the declared local type,
      // so a view of another class under this ID fails with ClassCastException rather than
      // returning null.
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.contentSecondary;
      TextView contentSecondary = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondary == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edSms;
      EditText edSms = ViewBindings.findChildViewById(rootView, id);
      if (edSms == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCheckBox;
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

      id = R.id.tvSms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and it runs only after all ten lookups
      // succeed, so a root of another type surfaces as ClassCastException here.
      return new ActivityLoginLayoutBinding((ConstraintLayout) rootView, clBody, contentSecondary,
          edPhone, edSms, imgBack, imgCheckBox, ivBottom, ivTop, tvLogin, tvSms);
    }
    // getResourceName gives the full name, for example "com.lanrania.dinosaur:id/clBody" when clBody
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view reaches callers as a NullPointerException, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
