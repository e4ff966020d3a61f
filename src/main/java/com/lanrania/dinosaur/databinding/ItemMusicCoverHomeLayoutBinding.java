/*
 * Wraps the item_music_cover_home_layout view tree, exposing its ConstraintLayout root and six
 * children, among them a ShapeableImageView and a plain View, as typed final fields. The inflate
 * overloads build the tree and delegate to bind, which fetches imgVipSf, ivImage, tvCollect,
 * tvName, tvUnCollect and viewAlbum in that order. The private constructor is called only when
 * every lookup succeeds, so a binding never holds a null view.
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

public final class ItemMusicCoverHomeLayoutBinding implements ViewBinding {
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

    private ItemMusicCoverHomeLayoutBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemMusicCoverHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to create layout params from, and the root is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicCoverHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the item root; attachment, if requested,
        // happens on the next lines.
        View root = inflater.inflate(R.layout.item_music_cover_home_layout, parent, false);
        // A true attachToParent with a null parent ends in NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicCoverHomeLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // Reassigning id ahead of each lookup is what lets the message after the block name
            // the view that was missing.
            id = R.id.imgVipSf;
            ImageView imgVipSf = ViewBindings.findChildViewById(rootView, id);
            if (imgVipSf == null) {
                break missingId;
            }

            id = R.id.ivImage;
            // findChildViewById is generic, so a view with this ID that is not a
            // ShapeableImageView fails with ClassCastException on this assignment.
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
            // Any View subclass satisfies this lookup; only an absent ID breaks out.
            View viewAlbum = ViewBindings.findChildViewById(rootView, id);
            if (viewAlbum == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout.
            return new ItemMusicCoverHomeLayoutBinding((ConstraintLayout) rootView, imgVipSf, ivImage,
                    tvCollect, tvName, tvUnCollect, viewAlbum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
