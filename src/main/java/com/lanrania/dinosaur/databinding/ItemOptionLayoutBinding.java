/*
 * Wraps the item_option_layout tree, whose root is itself a TextView, so bind performs no child
 * lookups and both fields refer to that same view.
 */
package com.lanrania.dinosaur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrania.dinosaur.R;

public final class ItemOptionLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvNav;

    private ItemOptionLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvNav) {
        this.rootView = rootView;
        this.tvNav = tvNav;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view the TextView root that bind casts.
        View root = inflater.inflate(R.layout.item_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionLayoutBinding bind(@NonNull View rootView) {
        // Rejects a null rootView with a NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvNav is the root itself, so rootView and tvNav are one object; a root that is not a
        // TextView throws ClassCastException.
        TextView tvNav = (TextView) rootView;

        return new ItemOptionLayoutBinding((TextView) rootView, tvNav);
    }
}
