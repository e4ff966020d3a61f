/*
 * Binds the dialog_selected_music_layout view tree, keeping references to imgShrink, tvContent and
 * tvTitle under a ConstraintLayout root. inflate builds the tree detached, optionally adds it to a
 * parent and passes it to bind. bind confirms that each child exists in a fixed order and throws
 * naming the first that is missing; otherwise it builds the binding through the private
 * constructor.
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

public final class DialogSelectedMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShrink;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private DialogSelectedMusicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShrink, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgShrink = imgShrink;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment, if requested, comes next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selected_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedMusicLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that was missing.
    int id;
    // The checks go imgShrink, then tvContent, then tvTitle. If tvContent and tvTitle are both
    // absent, the message names tvContent.
    missingId: {
      id = R.id.imgShrink;
      // The ImageView type comes from the assignment, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      ImageView imgShrink = ViewBindings.findChildViewById(rootView, id);
      if (imgShrink == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new DialogSelectedMusicLayoutBinding((ConstraintLayout) rootView, imgShrink, tvContent,
          tvTitle);
    }
    // id is left at the value of the failed step, and getResourceName turns it into the readable
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
