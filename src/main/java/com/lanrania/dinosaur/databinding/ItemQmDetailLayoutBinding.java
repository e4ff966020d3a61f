/*
 * Wraps the item_qm_detail_layout view tree with typed fields for its ConstraintLayout root, the
 * ivImage ShapeableImageView and the tvName TextView. The inflate overloads create the tree and
 * pass it to bind. bind resolves both children in turn and constructs the binding only when both
 * exist.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrania.dinosaur.R;

public final class ItemQmDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TextView tvName;

    private ItemQmDetailLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivImage, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQmDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQmDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated item as the return value; attachment, if any, follows
        // explicitly.
        View root = inflater.inflate(R.layout.item_qm_detail_layout, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQmDetailLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.ivImage;
            // A view with this ID that is not a ShapeableImageView throws ClassCastException on
            // this assignment.
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemQmDetailLayoutBinding((ConstraintLayout) rootView, ivImage, tvName);
        }
        // At this point id holds the ID of whichever lookup failed, because each assignment
        // precedes its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
