/*
 * Wraps the enlighten layout, a ConstraintLayout whose children include a Flow helper, three
 * nested includes, an image and three text views. bind looks up each id in declaration order. For
 * every include it builds the nested binding at once from the include root it found, so the nested
 * checks run before the later outer ones. Any failure throws a NullPointerException naming one id:
 * an outer id from the block below, or an inner id from a nested bind. The inflate overloads only
 * produce a root view and pass it to bind.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

public final class IncludeEnlightenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that is itself a child view, so it is looked up by id like the
   * others.
   */
  @NonNull
  public final Flow flow;

  /**
   * One of three nested bindings for the includes; each is built from the include's root found by
   * id and exposes that include's own children.
   */
  @NonNull
  public final IncludeEnlightenCreateLayoutBinding icCreate;

  @NonNull
  public final IncludeEnlightenEnlightenLayoutBinding icEnlighten;

  @NonNull
  public final IncludeEnlightenIntroduceLayoutBinding icIntroduce;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEnlighten;

  @NonNull
  public final TextView tvIntroduce;

  private IncludeEnlightenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull IncludeEnlightenCreateLayoutBinding icCreate,
      @NonNull IncludeEnlightenEnlightenLayoutBinding icEnlighten,
      @NonNull IncludeEnlightenIntroduceLayoutBinding icIntroduce, @NonNull ImageView ivReceive,
      @NonNull TextView tvCreate, @NonNull TextView tvEnlighten, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.flow = flow;
    this.icCreate = icCreate;
    this.icEnlighten = icEnlighten;
    this.icIntroduce = icIntroduce;
    this.ivReceive = ivReceive;
    this.tvCreate = tvCreate;
    this.tvEnlighten = tvEnlighten;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnlightenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnlightenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; if attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.include_enlighten_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnlightenLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.icCreate;
      View icCreate = ViewBindings.findChildViewById(rootView, id);
      if (icCreate == null) {
        break missingId;
      }
      // Runs the nested check at once; if the create include lacks rvContent, the exception names
      // rvContent, and icEnlighten and the later ids are never checked.
      IncludeEnlightenCreateLayoutBinding binding_icCreate = IncludeEnlightenCreateLayoutBinding.bind(icCreate);

      id = R.id.icEnlighten;
      View icEnlighten = ViewBindings.findChildViewById(rootView, id);
      if (icEnlighten == null) {
        break missingId;
      }
      IncludeEnlightenEnlightenLayoutBinding binding_icEnlighten = IncludeEnlightenEnlightenLayoutBinding.bind(icEnlighten);

      id = R.id.icIntroduce;
      View icIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (icIntroduce == null) {
        break missingId;
      }
      // A failure here reports an inner id from the introduce layout, such as tvAuthor, rather
      // than icIntroduce.
      IncludeEnlightenIntroduceLayoutBinding binding_icIntroduce = IncludeEnlightenIntroduceLayoutBinding.bind(icIntroduce);

      id = R.id.ivReceive;
      ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvEnlighten;
      TextView tvEnlighten = ViewBindings.findChildViewById(rootView, id);
      if (tvEnlighten == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // Reached only when all eight outer lookups and the three nested binds succeeded; the cast
      // requires a ConstraintLayout root.
      return new IncludeEnlightenLayoutBinding((ConstraintLayout) rootView, flow, binding_icCreate,
          binding_icEnlighten, binding_icIntroduce, ivReceive, tvCreate, tvEnlighten, tvIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
