/*
 * Gives typed access to the item_music_cover_layout view tree: the ConstraintLayout root plus
 * imgVipSf, ivImage, tvCollect, tvName, tvUnCollect and viewAlbum. Callers use either inflate
 * overload, which builds the tree and forwards it to bind, or they call bind directly on a tree
 * they already inflated. bind checks the six children in declaration order and stops at the first
 * absent one, so only that ID is reported even if several are missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrania.dinosaur.R;

public final class ItemMusicCoverLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot, whose covariant return type spares callers a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgVipSf;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnCollect;

    @NonNull
    public final View viewAlbum;

    private ItemMusicCoverLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgVipSf, @NonNull ShapeableImageView ivImage,
            @NonNull TextView tvCollect, @NonNull TextView tvName, @NonNull TextView tvUnCollect,
            @NonNull View viewAlbum) {
        this.rootView = rootView;
        this.imgVipSf = imgVipSf;
        this.ivImage = ivImage;
        this.tvCollect = tvCollect;
        this.tvName = tvName;
        this.tvUnCollect = tvUnCollect;
        this.viewAlbum = viewAlbum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes the root's layout params here; passing false
        // keeps the return value the inflated item rather than the parent.
        View root = inflater.inflate(R.layout.item_music_cover_layout, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView is invoked on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicCoverLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // Each id assignment comes before its lookup, so at a break id still holds the ID
            // whose view was not found.
            id = R.id.imgVipSf;
            ImageView imgVipSf = ViewBindings.findChildViewById(rootView, id);
            if (imgVipSf == null) {
                break missingId;
            }

            id = R.id.ivImage;
            // The lookup result is cast to the declared type; a view of another type with this ID
            // throws ClassCastException.
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvCollect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUnCollect;
            TextView tvUnCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvUnCollect == null) {
                break missingId;
            }

            id = R.id.viewAlbum;
            View viewAlbum = ViewBindings.findChildViewById(rootView, id);
            if (viewAlbum == null) {
                break missingId;
            }

            return new ItemMusicCoverLayoutBinding((ConstraintLayout) rootView, imgVipSf, ivImage,
                    tvCollect, tvName, tvUnCollect, viewAlbum);
        }
        // For example, with tvCollect absent, id is R.id.tvCollect and getResourceName yields a
        // name ending in id/tvCollect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
