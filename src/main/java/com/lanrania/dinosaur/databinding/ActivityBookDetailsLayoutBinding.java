/*
 * Gives typed access to the views of the activity_book_details_layout layout. Either inflate
 * method builds the view tree and hands it to bind, or a caller passes an existing tree straight
 * to bind. bind resolves each required child by id in a fixed order and throws at the first one it
 * cannot find, so a returned object has every field set. Two fields wrap included sub-layouts in
 * their own binding objects. The root is a DrawerLayout, returned by getRoot and also stored in
 * drawerRoot.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mingzhi.lib_book_view.business.read.view.BookView;
import com.lanrania.dinosaur.R;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view found in the bound tree.
 */
public final class ActivityBookDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BookView bookView;

  /**
   * This field is a binding built from the view with id drawerLayout, not that view itself; reach
   * the view through the binding's own root.
   */
  @NonNull
  public final IncludeEnlightenLayoutBinding drawerLayout;

  /**
   * This is the same object as rootView. bind casts the root instead of looking it up, because the
   * child lookup searches only below the root.
   */
  @NonNull
  public final DrawerLayout drawerRoot;

  /**
   * This is a binding built from the view with id icPlayComplete, in the same way as drawerLayout.
   */
  @NonNull
  public final DialogPlayCompleteLayoutBinding icPlayComplete;

  @NonNull
  public final ImageView imgAdvance;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgEnlighten;

  @NonNull
  public final ImageView imgMode;

  @NonNull
  public final ImageView imgPlayStatus;

  @NonNull
  public final ImageView imgRetreat;

  @NonNull
  public final ImageView imgTouPing;

  @NonNull
  public final ImageView imgXj;

  @NonNull
  public final ImageView imgXq;

  @NonNull
  public final TextView tvPage;

  /**
   * The constructor only stores references; every lookup and null check has already been done in
   * bind.
   */
  private ActivityBookDetailsLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull BookView bookView, @NonNull IncludeEnlightenLayoutBinding drawerLayout,
      @NonNull DrawerLayout drawerRoot, @NonNull DialogPlayCompleteLayoutBinding icPlayComplete,
      @NonNull ImageView imgAdvance, @NonNull ImageView imgBack, @NonNull ImageView imgCollect,
      @NonNull ImageView imgEnlighten, @NonNull ImageView imgMode, @NonNull ImageView imgPlayStatus,
      @NonNull ImageView imgRetreat, @NonNull ImageView imgTouPing, @NonNull ImageView imgXj,
      @NonNull ImageView imgXq, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.bookView = bookView;
    this.drawerLayout = drawerLayout;
    this.drawerRoot = drawerRoot;
    this.icPlayComplete = icPlayComplete;
    this.imgAdvance = imgAdvance;
    this.imgBack = imgBack;
    this.imgCollect = imgCollect;
    this.imgEnlighten = imgEnlighten;
    this.imgMode = imgMode;
    this.imgPlayStatus = imgPlayStatus;
    this.imgRetreat = imgRetreat;
    this.imgTouPing = imgTouPing;
    this.imgXj = imgXj;
    this.imgXq = imgXq;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the layout's own root view; with true, inflate would return
    // the parent instead. The parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_book_details_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout. The cast below throws ClassCastException only after the
   * bookView and drawerLayout lookups have both succeeded.
   */
  @NonNull
  public static ActivityBookDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.bookView;
      // The result type is inferred from the variable. A view that has this id but is of another
      // class fails with ClassCastException, not with the missing-view message.
      BookView bookView = ViewBindings.findChildViewById(rootView, id);
      if (bookView == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      View drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }
      // The included view is bound only after its own null check passes.
      IncludeEnlightenLayoutBinding binding_drawerLayout = IncludeEnlightenLayoutBinding.bind(drawerLayout);

      // The root is cast here rather than found by id, since the child lookup never matches
      // rootView itself.
      DrawerLayout drawerRoot = (DrawerLayout) rootView;

      id = R.id.icPlayComplete;
      View icPlayComplete = ViewBindings.findChildViewById(rootView, id);
      if (icPlayComplete == null) {
        break missingId;
      }
      DialogPlayCompleteLayoutBinding binding_icPlayComplete = DialogPlayCompleteLayoutBinding.bind(icPlayComplete);

      id = R.id.imgAdvance;
      ImageView imgAdvance = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvance == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCollect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgEnlighten;
      ImageView imgEnlighten = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlighten == null) {
        break missingId;
      }

      id = R.id.imgMode;
      ImageView imgMode = ViewBindings.findChildViewById(rootView, id);
      if (imgMode == null) {
        break missingId;
      }

      id = R.id.imgPlayStatus;
      ImageView imgPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayStatus == null) {
        break missingId;
      }

      id = R.id.imgRetreat;
      ImageView imgRetreat = ViewBindings.findChildViewById(rootView, id);
      if (imgRetreat == null) {
        break missingId;
      }

      id = R.id.imgTouPing;
      ImageView imgTouPing = ViewBindings.findChildViewById(rootView, id);
      if (imgTouPing == null) {
        break missingId;
      }

      id = R.id.imgXj;
      ImageView imgXj = ViewBindings.findChildViewById(rootView, id);
      if (imgXj == null) {
        break missingId;
      }

      id = R.id.imgXq;
      ImageView imgXq = ViewBindings.findChildViewById(rootView, id);
      if (imgXq == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      return new ActivityBookDetailsLayoutBinding((DrawerLayout) rootView, bookView,
          binding_drawerLayout, drawerRoot, binding_icPlayComplete, imgAdvance, imgBack, imgCollect,
          imgEnlighten, imgMode, imgPlayStatus, imgRetreat, imgTouPing, imgXj, imgXq, tvPage);
    }
    // Reached only through a break. getResourceName gives the "package:type/name" form, for
    // example "com.lanrania.dinosaur:id/tvPage" when tvPage is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if bookView through imgAdvance are all found and imgBack is not, id still holds
    // R.id.imgBack and the message ends in "com.lanrania.dinosaur:id/imgBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
