/*
 * Binds a dialog top-title layout, rooted in a RelativeLayout, to typed references for ivQuitLogin
 * and tvOtherLogin. Both inflate overloads inflate without attaching, add the view to the parent
 * themselves when asked, and delegate to bind. bind resolves both children by ID and throws if one
 * is missing, so a returned binding always holds both views.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

public final class OneKeyLoginDialogTopTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQuitLogin;

  @NonNull
  public final TextView tvOtherLogin;

  private OneKeyLoginDialogTopTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQuitLogin, @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.ivQuitLogin = ivQuitLogin;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneKeyLoginDialogTopTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneKeyLoginDialogTopTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives root the parent's layout params while still returning
    // root; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.one_key_login_dialog_top_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneKeyLoginDialogTopTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block, and id then holds the ID that was not found, so the
    // error names that exact view.
    missingId: {
      id = R.id.ivQuitLogin;
      ImageView ivQuitLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQuitLogin == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new OneKeyLoginDialogTopTitleLayoutBinding((RelativeLayout) rootView, ivQuitLogin,
          tvOtherLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tvOtherLogin reports that ID's full resource name after
    // ivQuitLogin was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
