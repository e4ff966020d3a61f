/*
 * Ties the dialog_cat_card_layout resource to its ConstraintLayout root and eight required
 * children: a CardView, five ImageViews, a PhotoView and a TextView. inflate creates the tree and
 * hands it to bind. bind looks each child up by id in a fixed order. It either builds the binding
 * through the private constructor or throws for the first id it cannot resolve. The public final
 * fields are the only handles callers get to those views.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanrania.dinosaur.R;

public final class DialogCatCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView even though the root is a ConstraintLayout; the field type follows the
   * view at this id, not the root.
   */
  @NonNull
  public final CardView clContent;

  @NonNull
  public final ImageView imgAdvance;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgRetreat;

  @NonNull
  public final ImageView imgSave;

  /**
   * Typed as the PhotoView class from the imported photoview library, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final TextView tvPage;

  private DialogCatCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clContent, @NonNull ImageView imgAdvance, @NonNull ImageView imgClose,
      @NonNull ImageView imgCollect, @NonNull ImageView imgRetreat, @NonNull ImageView imgSave,
      @NonNull PhotoView ivImage, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgAdvance = imgAdvance;
    this.imgClose = imgClose;
    this.imgCollect = imgCollect;
    this.imgRetreat = imgRetreat;
    this.imgSave = imgSave;
    this.ivImage = ivImage;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is neither
    // attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cat_card_layout, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clContent;
      CardView clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imgAdvance;
      ImageView imgAdvance = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvance == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgRetreat;
      ImageView imgRetreat = ViewBindings.findChildViewById(rootView, id);
      if (imgRetreat == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // If the view at this id is a plain ImageView rather than a PhotoView, the implicit cast
      // here throws ClassCastException.
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // All eight lookups passed, so every constructor argument is non-null; the root cast still
      // fails if the layout's top view is not a ConstraintLayout.
      return new DialogCatCardLayoutBinding((ConstraintLayout) rootView, clContent, imgAdvance,
          imgClose, imgCollect, imgRetreat, imgSave, ivImage, tvPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
