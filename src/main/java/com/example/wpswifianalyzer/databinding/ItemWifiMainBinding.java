/*
 * Builds or wraps one item_wifi_main row and resolves its six child views into final fields. Both
 * inflate overloads inflate without attaching, add the root to the parent themselves when asked,
 * and hand the root to bind. bind looks the children up in a fixed order and constructs the holder
 * only after the last one is found.
 */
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
 * Typed handles to the views of item_wifi_main, one row of AvailableWifiAdapter.
 * Instances come only from bind, which throws before construction if any view is absent, so
 * every field is non-null.
 */
public final class ItemWifiMainBinding implements ViewBinding {
    public final ImageView imgLevelItem;
    public final ImageView imgPlaceHolder;
    /**
     * Reached through getRoot; bind casts whatever view it receives to LinearLayout, so a root of
     * another class throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView rowItemSSID;
    public final TextView tvEncryption;
    public final TextView tvOperator;
    public final TextView tvTextLevel;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ItemWifiMainBinding(LinearLayout rootView, ImageView imgLevelItem, ImageView imgPlaceHolder, TextView rowItemSSID, TextView tvEncryption, TextView tvOperator, TextView tvTextLevel) {
        this.rootView = rootView;
        this.imgLevelItem = imgLevelItem;
        this.imgPlaceHolder = imgPlaceHolder;
        this.rowItemSSID = rowItemSSID;
        this.tvEncryption = tvEncryption;
        this.tvOperator = tvOperator;
        this.tvTextLevel = tvTextLevel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, LayoutInflater ignores the root's layout_ attributes; rows meant for a
     * RecyclerView get their LayoutParams through the three-argument overload.
     */
    public static ItemWifiMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed so the root gets LayoutParams from it, but attaching is left to addView;
     * with attachToParent true, parent must be non-null.
     */
    public static ItemWifiMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wifi_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing view: if imgPlaceHolder is absent, id still holds
     * R.id.imgPlaceHolder, and the message ends with the resource name such as
     * com.example.wpswifianalyzer:id/imgPlaceHolder.
     */
    public static ItemWifiMainBinding bind(View rootView) {
        // id names the current lookup, so a null drops out of the nest with the missing id.
        // A view of another class under an id throws ClassCastException instead.
        int id = R.id.imgLevelItem;
        ImageView imgLevelItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgLevelItem != null) {
            id = R.id.imgPlaceHolder;
            ImageView imgPlaceHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlaceHolder != null) {
                id = R.id.rowItemSSID;
                TextView rowItemSSID = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (rowItemSSID != null) {
                    id = R.id.tvEncryption;
                    TextView tvEncryption = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvEncryption != null) {
                        id = R.id.tvOperator;
                        TextView tvOperator = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvOperator != null) {
                            id = R.id.tvTextLevel;
                            TextView tvTextLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTextLevel != null) {
                                // The root is cast only here, after all six children are found, so
                                // a missing child is reported before any wrong root class.
                                return new ItemWifiMainBinding((LinearLayout) rootView, imgLevelItem, imgPlaceHolder, rowItemSSID, tvEncryption, tvOperator, tvTextLevel);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
