/*
 * Exposes the item_music_song_layout view tree through typed final fields: the ConstraintLayout
 * root, three ImageViews (imgPlayStatus, imgVipSf, ivPlayLoading) and three TextViews (tvDuration,
 * tvIndex, tvName). Either inflate overload builds the tree and calls bind, and bind may also be
 * called on an existing tree. bind searches the six children in the order listed and throws on the
 * first that is absent, so a binding is never built with a missing view.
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

public final class ItemMusicSongLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPlayStatus;

    @NonNull
    public final ImageView imgVipSf;

    @NonNull
    public final ImageView ivPlayLoading;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvName;

    private ItemMusicSongLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgPlayStatus, @NonNull ImageView imgVipSf,
            @NonNull ImageView ivPlayLoading, @NonNull TextView tvDuration,
            @NonNull TextView tvIndex, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgPlayStatus = imgPlayStatus;
        this.imgVipSf = imgVipSf;
        this.ivPlayLoading = ivPlayLoading;
        this.tvDuration = tvDuration;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicSongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are derived for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicSongLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item view itself; the parent, if any,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_music_song_layout, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicSongLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // id is updated before every lookup; after a break it holds the ID of the view that
            // was not found.
            id = R.id.imgPlayStatus;
            ImageView imgPlayStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayStatus == null) {
                break missingId;
            }

            id = R.id.imgVipSf;
            ImageView imgVipSf = ViewBindings.findChildViewById(rootView, id);
            if (imgVipSf == null) {
                break missingId;
            }

            id = R.id.ivPlayLoading;
            // The declared ImageView type is enforced at this assignment; a view of another type
            // with this ID throws ClassCastException.
            ImageView ivPlayLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayLoading == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's root element is not a
            // ConstraintLayout.
            return new ItemMusicSongLayoutBinding((ConstraintLayout) rootView, imgPlayStatus,
                    imgVipSf, ivPlayLoading, tvDuration, tvIndex, tvName);
        }
        // getResourceName converts the numeric ID into a package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
