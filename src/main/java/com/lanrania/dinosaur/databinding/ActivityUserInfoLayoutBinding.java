/*
 * Holds typed references to activity_user_info_layout: a ConstraintLayout root and one
 * ProgressWebView child. inflate builds the tree and delegates to bind. bind requires the web view
 * and throws a NullPointerException naming its id if it is absent.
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

public final class ActivityUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressWebView webView;

  private ActivityUserInfoLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, so bind always receives
    // the root itself. A true flag with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers descendants of the root only. The found view must be a ProgressWebView,
      // or the implicit cast on assignment throws ClassCastException.
      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when the web view was found. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ActivityUserInfoLayoutBinding((ConstraintLayout) rootView, webView);
    }
    // Reached only when webView was missing. The message gives the id in full package:id/webView
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
