package com.example.wpswifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wpswifianalyzer.R;

/**
 * Typed handles to the views of custom_toolbar. activity_main includes that layout as @id/toolbar,
 * so bind receives the included root, whose id is the include's; only its children are looked up.
 * Instances come only from bind, which throws before construction if any view is absent, so
 * every field is non-null.
 */
public final class CustomToolbarBinding implements ViewBinding {
    public final ImageView ivPremium;
    public final ImageView optionMenu;
    private final LinearLayout rootView;
    public final TextView tvTitle;

    /**
     * Private so the only caller is bind, which has already null-checked every argument.
     */
    private CustomToolbarBinding(LinearLayout rootView, ImageView ivPremium, ImageView optionMenu, TextView tvTitle) {
        this.rootView = rootView;
        this.ivPremium = ivPremium;
        this.optionMenu = optionMenu;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CustomToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent only supplies layout params, then adds the root by hand when
     * asked. attachToParent true with a null parent fails at addView with NullPointerException.
     */
    public static CustomToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomToolbarBinding bind(View rootView) {
        // id names the current lookup, so a null drops out of the nest with the missing id.
        // A view of another class under an id throws ClassCastException instead.
        int id = R.id.ivPremium;
        ImageView ivPremium = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPremium != null) {
            id = R.id.optionMenu;
            ImageView optionMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (optionMenu != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new CustomToolbarBinding((LinearLayout) rootView, ivPremium, optionMenu, tvTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
