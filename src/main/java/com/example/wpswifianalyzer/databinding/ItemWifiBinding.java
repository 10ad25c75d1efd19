package com.example.wpswifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wpswifianalyzer.R;

/**
 * Typed handles to the views of item_wifi, one row of WifiAdapter.
 * Instances come only from bind, which throws before construction if any view is absent, so
 * every field is non-null.
 */
public final class ItemWifiBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView rowItemSSID;
    public final TextView tvDescription;

    /**
     * Private so the only caller is bind, which has already null-checked every argument.
     */
    private ItemWifiBinding(LinearLayout rootView, TextView rowItemSSID, TextView tvDescription) {
        this.rootView = rootView;
        this.rowItemSSID = rowItemSSID;
        this.tvDescription = tvDescription;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent only supplies layout params, then adds the root by hand when
     * asked. attachToParent true with a null parent fails at addView with NullPointerException.
     */
    public static ItemWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWifiBinding bind(View rootView) {
        // id names the current lookup, so a null drops out of the nest with the missing id.
        // A view of another class under an id throws ClassCastException instead.
        int id = R.id.rowItemSSID;
        TextView rowItemSSID = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (rowItemSSID != null) {
            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription != null) {
                return new ItemWifiBinding((LinearLayout) rootView, rowItemSSID, tvDescription);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
