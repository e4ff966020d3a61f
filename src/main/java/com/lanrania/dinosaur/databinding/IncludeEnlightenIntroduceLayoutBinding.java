/*
 * Wraps the introduce include layout, a ConstraintLayout root holding a LinearLayout and five text
 * views. bind checks the six ids in declaration order inside a labeled block and builds the holder
 * only when all are present. Otherwise it throws, naming the first missing one.
 * IncludeEnlightenLayoutBinding calls bind with its icIntroduce root, so this layout's
 * requirements apply to that parent too.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

public final class IncludeEnlightenIntroduceLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroDesc;

  @NonNull
  public final TextView tvSource;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private IncludeEnlightenIntroduceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ll, @NonNull TextView tvAuthor, @NonNull TextView tvCountry,
      @NonNull TextView tvIntro, @NonNull TextView tvIntroDesc, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvAuthor = tvAuthor;
    this.tvCountry = tvCountry;
    this.tvIntro = tvIntro;
    this.tvIntroDesc = tvIntroDesc;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnlightenIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnlightenIntroduceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, while attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.include_enlighten_introduce_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnlightenIntroduceLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that failed;
    // e.g. a layout missing tvIntro and tvSource breaks at tvIntro.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroDesc;
      TextView tvIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesc == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires a ConstraintLayout.
      return new IncludeEnlightenIntroduceLayoutBinding((ConstraintLayout) rootView, ll, tvAuthor,
          tvCountry, tvIntro, tvIntroDesc, tvSource);
    }
    // getResourceName gives the full "package:id/name" form, e.g. ending in "id/tvIntro" for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
