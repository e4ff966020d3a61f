/*
 * Wraps the operation layout, a NestedScrollView root holding a tab container, a nested book
 * include and two card lists. Both inflate overloads inflate the layout and pass the result to
 * bind, which resolves the four children in a fixed order and stops at the first one absent. The
 * include is resolved by delegating to IncludeBookLayoutBinding.bind. A failure inside that
 * include therefore surfaces from the nested call with the inner view's id, not one of the ids
 * checked here.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;
import com.lanrania.dinosaur.widget.AdapterRecycler;

public final class FragmentOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clTab;

  /**
   * Built by IncludeBookLayoutBinding.bind, which requires its own rc, tvHyh and tvIcon under the
   * included root.
   */
  @NonNull
  public final IncludeBookLayoutBinding icRecommend;

  @NonNull
  public final AdapterRecycler rvCardContent;

  @NonNull
  public final AdapterRecycler rvCardTab;

  private FragmentOperationLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTab, @NonNull IncludeBookLayoutBinding icRecommend,
      @NonNull AdapterRecycler rvCardContent, @NonNull AdapterRecycler rvCardTab) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.icRecommend = icRecommend;
    this.rvCardContent = rvCardContent;
    this.rvCardTab = rvCardTab;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below, after inflation, so
    // the same bind path serves both cases.
    View root = inflater.inflate(R.layout.fragment_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.clTab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.icRecommend;
      // The include's root is found here by the include's id; IncludeBookLayoutBinding.bind then
      // casts it to ConstraintLayout and searches beneath it.
      View icRecommend = ViewBindings.findChildViewById(rootView, id);
      if (icRecommend == null) {
        break missingId;
      }
      IncludeBookLayoutBinding binding_icRecommend = IncludeBookLayoutBinding.bind(icRecommend);

      id = R.id.rvCardContent;
      AdapterRecycler rvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCardContent == null) {
        break missingId;
      }

      id = R.id.rvCardTab;
      AdapterRecycler rvCardTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCardTab == null) {
        break missingId;
      }

      return new FragmentOperationLayoutBinding((NestedScrollView) rootView, clTab,
          binding_icRecommend, rvCardContent, rvCardTab);
    }
    // Names the first absent view in check order; e.g. a layout lacking both rvCardContent and
    // rvCardTab reports rvCardContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
