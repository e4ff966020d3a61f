/*
 * Holds typed references to activity_search_layout's root and ten children: two containers, an
 * input field, four images, two AdapterRecycler lists and an option text. The inflate overloads
 * produce the view tree and delegate to bind. bind looks each child up by id in field order and
 * constructs the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The object is immutable once built.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class ActivitySearchLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which satisfies the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ImageView imgSearch;

  /**
   * rvContent and rvSearch share the AdapterRecycler type but are distinct views with separate
   * ids, so each is required on its own.
   */
  @NonNull
  public final AdapterRecycler rvContent;

  @NonNull
  public final AdapterRecycler rvSearch;

  @NonNull
  public final TextView tvOption;

  private ActivitySearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clSearch,
      @NonNull EditText edInput, @NonNull ImageView imgBack, @NonNull ImageView imgCollect,
      @NonNull ImageView imgNoData, @NonNull ImageView imgSearch, @NonNull AdapterRecycler rvContent,
      @NonNull AdapterRecycler rvSearch, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.clCollect = clCollect;
    this.clSearch = clSearch;
    this.edInput = edInput;
    this.imgBack = imgBack;
    this.imgCollect = imgCollect;
    this.imgNoData = imgNoData;
    this.imgSearch = imgSearch;
    this.rvContent = rvContent;
    this.rvSearch = rvSearch;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the returned root has no container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards if requested, so bind gets the
    // root, not the parent. A true flag with a null parent throws a NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.activity_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break, id is the first missing view. The
    // search covers the root's descendants only.
    missingId: {
      id = R.id.clCollect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.edInput;
      // The generic lookup's result is cast on assignment, so a view with this id that is not an
      // EditText throws ClassCastException instead of the missing-view error.
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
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

      id = R.id.imgNoData;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rvContent;
      AdapterRecycler rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      AdapterRecycler rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ActivitySearchLayoutBinding((ConstraintLayout) rootView, clCollect, clSearch,
          edInput, imgBack, imgCollect, imgNoData, imgSearch, rvContent, rvSearch, tvOption);
    }
    // Only a break reaches here. The message ends with the full package:id/name of the failing
    // view, for example one ending in id/edInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
