/*
 * Binds a layout whose inflated views are added straight into a parent supplied by the caller, and
 * that parent then serves as the binding's root. bind resolves six views, a FrameLayout and five
 * image views, in a fixed order. It stops at the first one missing and reports its resource name
 * in a NullPointerException. Only when all six are found is the binding built.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.dinosaur.R;

public final class LayoutRotateNoteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout musicButtonMbRl;

  @NonNull
  public final AppCompatImageView musicInfoIv;

  @NonNull
  public final AppCompatImageView noteQuaver1;

  @NonNull
  public final AppCompatImageView noteQuaver2;

  @NonNull
  public final AppCompatImageView noteQuaver3;

  @NonNull
  public final AppCompatImageView noteQuaver4;

  private LayoutRotateNoteViewBinding(@NonNull View rootView,
      @NonNull FrameLayout musicButtonMbRl, @NonNull AppCompatImageView musicInfoIv,
      @NonNull AppCompatImageView noteQuaver1, @NonNull AppCompatImageView noteQuaver2,
      @NonNull AppCompatImageView noteQuaver3, @NonNull AppCompatImageView noteQuaver4) {
    this.rootView = rootView;
    this.musicButtonMbRl = musicButtonMbRl;
    this.musicInfoIv = musicInfoIv;
    this.noteQuaver1 = noteQuaver1;
    this.noteQuaver2 = noteQuaver2;
    this.noteQuaver3 = noteQuaver3;
    this.noteQuaver4 = noteQuaver4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRotateNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached directly to it and the
    // binding's root is the parent itself, so without one there is nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_rotate_note_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRotateNoteViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Order matters only for the error. If note_quaver_3 is absent, id already holds
    // R.id.note_quaver_3 when the break happens, so the message names that view even if
    // note_quaver_4 is also missing.
    missingId: {
      id = R.id.music_button_mb_rl;
      FrameLayout musicButtonMbRl = ViewBindings.findChildViewById(rootView, id);
      if (musicButtonMbRl == null) {
        break missingId;
      }

      id = R.id.music_info_iv;
      AppCompatImageView musicInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoIv == null) {
        break missingId;
      }

      id = R.id.note_quaver_1;
      AppCompatImageView noteQuaver1 = ViewBindings.findChildViewById(rootView, id);
      if (noteQuaver1 == null) {
        break missingId;
      }

      id = R.id.note_quaver_2;
      AppCompatImageView noteQuaver2 = ViewBindings.findChildViewById(rootView, id);
      if (noteQuaver2 == null) {
        break missingId;
      }

      id = R.id.note_quaver_3;
      AppCompatImageView noteQuaver3 = ViewBindings.findChildViewById(rootView, id);
      if (noteQuaver3 == null) {
        break missingId;
      }

      id = R.id.note_quaver_4;
      AppCompatImageView noteQuaver4 = ViewBindings.findChildViewById(rootView, id);
      if (noteQuaver4 == null) {
        break missingId;
      }

      // No cast is made here, unlike the LinearLayout-rooted bindings, so any root type is
      // accepted and kept as a plain View.
      return new LayoutRotateNoteViewBinding(rootView, musicButtonMbRl, musicInfoIv, noteQuaver1,
          noteQuaver2, noteQuaver3, noteQuaver4);
    }
    // getResourceName maps the id of the first missing view to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
