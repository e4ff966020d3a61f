/*
 * Binds the fragment_book_layout view tree, whose root is a NestedScrollView. It keeps references
 * to a ConstraintLayout, two ImageViews, an AdapterRecycler and a TextView, plus two nested
 * IncludeBookLayoutBinding objects for the included sections. inflate creates the tree and passes
 * it to bind. bind finds each child in order, and for icActivity and icRecommend it passes the
 * found view to IncludeBookLayoutBinding.bind so that those fields hold nested bindings rather
 * than raw views. Any plain child that is absent stops binding with an exception naming its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class FragmentBookLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAnnouncement;

  /**
   * This field holds a nested binding, not a view, so the included layout's children are reached
   * through its fields.
   */
  @NonNull
  public final IncludeBookLayoutBinding icActivity;

  @NonNull
  public final IncludeBookLayoutBinding icRecommend;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final AdapterRecycler rcSeries;

  @NonNull
  public final TextView tvNumber;

  /**
   * Receives the two nested bindings already built in bind, together with the directly found
   * views.
   */
  private FragmentBookLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAnnouncement, @NonNull IncludeBookLayoutBinding icActivity,
      @NonNull IncludeBookLayoutBinding icRecommend, @NonNull ImageView iv01,
      @NonNull ImageView ivAnnouncement, @NonNull AdapterRecycler rcSeries,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.clAnnouncement = clAnnouncement;
    this.icActivity = icActivity;
    this.icRecommend = icRecommend;
    this.iv01 = iv01;
    this.ivAnnouncement = ivAnnouncement;
    this.rcSeries = rcSeries;
    this.tvNumber = tvNumber;
  }

  /**
   * The return type is narrowed to NestedScrollView, so callers get the scroll container without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. If attachToParent is true, the root is added
    // afterwards, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id that was missing.
    int id;
    // Lookups run clAnnouncement, icActivity, icRecommend, iv01, ivAnnouncement, rcSeries,
    // tvNumber. The first null stops the block, and that id is reported.
    missingId: {
      id = R.id.clAnnouncement;
      ConstraintLayout clAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncement == null) {
        break missingId;
      }

      id = R.id.icActivity;
      // The include is fetched as a plain View because it is wrapped by its own binding below
      // instead of being stored directly.
      View icActivity = ViewBindings.findChildViewById(rootView, id);
      if (icActivity == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the later lookups, so it sees
      // the included tree even if a later sibling turns out to be missing.
      IncludeBookLayoutBinding binding_icActivity = IncludeBookLayoutBinding.bind(icActivity);

      id = R.id.icRecommend;
      View icRecommend = ViewBindings.findChildViewById(rootView, id);
      if (icRecommend == null) {
        break missingId;
      }
      // Same treatment as icActivity: a separate nested binding is made over the second include.
      IncludeBookLayoutBinding binding_icRecommend = IncludeBookLayoutBinding.bind(icRecommend);

      id = R.id.iv01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.ivAnnouncement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.rcSeries;
      // A view with this id that is not an AdapterRecycler throws ClassCastException here instead
      // of being reported as missing.
      AdapterRecycler rcSeries = ViewBindings.findChildViewById(rootView, id);
      if (rcSeries == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root must be a NestedScrollView for this cast to work.
      return new FragmentBookLayoutBinding((NestedScrollView) rootView, clAnnouncement,
          binding_icActivity, binding_icRecommend, iv01, ivAnnouncement, rcSeries, tvNumber);
    }
    // id still holds the lookup that broke out, and its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
