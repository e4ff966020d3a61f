/*
 * Binds the dialog_retention layout by inflating or receiving its view tree and keeping typed
 * references to four ImageViews and four TextViews. inflate creates the tree without attaching it,
 * attaches it by hand when asked and always finishes in bind. bind checks the children one at a
 * time and throws on the first that cannot be found. As a result, a constructed binding always
 * holds all eight views, and callers reach them through the public final fields instead of calling
 * findViewById.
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

public final class DialogRetentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvForever;

  @NonNull
  public final TextView tvHH;

  @NonNull
  public final TextView tvMM;

  @NonNull
  public final TextView tvSS;

  /**
   * Takes views already resolved by bind. Nothing here checks them again, which is why the
   * constructor stays private.
   */
  private DialogRetentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView ivCancel, @NonNull TextView tvForever, @NonNull TextView tvHH,
      @NonNull TextView tvMM, @NonNull TextView tvSS) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivCancel = ivCancel;
    this.tvForever = tvForever;
    this.tvHH = tvHH;
    this.tvMM = tvMM;
    this.tvSS = tvSS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout's own root. Attaching
    // happens in the next step, and only when the flag is set; a null parent with the flag set
    // fails there.
    View root = inflater.inflate(R.layout.dialog_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetentionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that was missing.
    int id;
    // The order is imageView, imageView2, imageView3, ivCancel, tvForever, tvHH, tvMM, tvSS. For
    // example, if only tvMM and tvSS are absent, the exception names tvMM because that lookup
    // fails first.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // From this point the expected type is TextView. A view with this id of another type throws
      // ClassCastException on assignment rather than breaking out.
      id = R.id.tvForever;
      TextView tvForever = ViewBindings.findChildViewById(rootView, id);
      if (tvForever == null) {
        break missingId;
      }

      id = R.id.tvHH;
      TextView tvHH = ViewBindings.findChildViewById(rootView, id);
      if (tvHH == null) {
        break missingId;
      }

      id = R.id.tvMM;
      TextView tvMM = ViewBindings.findChildViewById(rootView, id);
      if (tvMM == null) {
        break missingId;
      }

      id = R.id.tvSS;
      TextView tvSS = ViewBindings.findChildViewById(rootView, id);
      if (tvSS == null) {
        break missingId;
      }

      // All eight children were found. The cast requires the root itself to be a ConstraintLayout.
      return new DialogRetentionBinding((ConstraintLayout) rootView, imageView, imageView2,
          imageView3, ivCancel, tvForever, tvHH, tvMM, tvSS);
    }
    // Turns the numeric id left by the failed step into its resource name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
