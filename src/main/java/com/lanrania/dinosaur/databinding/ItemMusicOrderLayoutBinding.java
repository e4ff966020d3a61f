/*
 * Binds the item_music_order_layout view tree to typed fields: a ConstraintLayout root, imgOrder,
 * ivImage as a ShapeableImageView, tvName, and two plain Views named view and viewAlbum. The
 * inflate overloads build the tree and defer to bind. bind resolves the five children in
 * declaration order and builds the binding only when all of them are present.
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

public final class ItemMusicOrderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgOrder;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View view;

    @NonNull
    public final View viewAlbum;

    private ItemMusicOrderLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgOrder, @NonNull ShapeableImageView ivImage,
            @NonNull TextView tvName, @NonNull View view, @NonNull View viewAlbum) {
        this.rootView = rootView;
        this.imgOrder = imgOrder;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.view = view;
        this.viewAlbum = viewAlbum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached so the returned view is the item root that bind expects, not the parent.
        View root = inflater.inflate(R.layout.item_music_order_layout, parent, false);
        // Calling this with attachToParent true and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicOrderLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // Setting id first means a break leaves it equal to the ID of the missing view; with
            // tvName absent it is R.id.tvName, and view and viewAlbum are never searched.
            id = R.id.imgOrder;
            ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
            if (imgOrder == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view;
            // A plain View target accepts any widget type, so only a missing ID fails here.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewAlbum;
            View viewAlbum = ViewBindings.findChildViewById(rootView, id);
            if (viewAlbum == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout's top element is a
            // ConstraintLayout.
            return new ItemMusicOrderLayoutBinding((ConstraintLayout) rootView, imgOrder, ivImage,
                    tvName, view, viewAlbum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
