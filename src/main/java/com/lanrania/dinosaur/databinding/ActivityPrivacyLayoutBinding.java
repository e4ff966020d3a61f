/*
 * Binds the single ProgressWebView of the activity_privacy_layout resource. inflate builds the
 * tree and passes its root to bind, which either returns the binding or throws when the web view's
 * ID is not found.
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
import com.lanrania.lib_base.view.ProgressWebView;

/**
 * Only bind can create instances, so webView is always non-null in a returned binding.
 */
public final class ActivityPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressWebView webView;

  private ActivityPrivacyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the root is returned; addView below attaches it only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyLayoutBinding bind(@NonNull View rootView) {
    // With one required view, bind checks it directly instead of breaking out of a labeled block.
    int id = R.id.webView;
    ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      // For example, "com.lanrania.dinosaur:id/webView".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the web view is found, so a non-ConstraintLayout root fails with
    // ClassCastException.
    return new ActivityPrivacyLayoutBinding((ConstraintLayout) rootView, webView);
  }
}
