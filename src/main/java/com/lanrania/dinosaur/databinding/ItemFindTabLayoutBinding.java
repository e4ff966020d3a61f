/*
 * Wraps the item_find_tab_layout view tree so callers get its ConstraintLayout root and the ivHot,
 * ivImage and tvName children as typed final fields. Both inflate overloads build the tree and
 * pass it to bind. bind looks up the three children in order and either constructs the binding or
 * throws, naming the first absent ID.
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

public final class ItemFindTabLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvName;

    private ItemFindTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHot,
            @NonNull ImageView ivImage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivHot = ivHot;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFindTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFindTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item itself, which bind needs,
        // rather than the parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_find_tab_layout, parent, false);
        // A non-null parent is needed here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFindTabLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the failed view; if
            // ivImage is absent, id is R.id.ivImage and tvName is never searched.
            id = R.id.ivHot;
            ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemFindTabLayoutBinding((ConstraintLayout) rootView, ivHot, ivImage,
                    tvName);
        }
        // getResourceName yields a name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
