package com.example.wpswifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wpswifianalyzer.R;

/**
 * Typed handles to the views of fragment_available_wifi, the layout of both AvailableWifiFrag and
 * HistoryFrag.
 * Instances come only from bind, which throws before construction if any view is absent, so
 * every field is non-null.
 */
public final class FragmentAvailableWifiBinding implements ViewBinding {
    public final ImageView imgNodata;
    private final FrameLayout rootView;
    public final RecyclerView rvAvailableWifi;

    /**
     * Private so the only caller is bind, which has already null-checked every argument.
     */
    private FragmentAvailableWifiBinding(FrameLayout rootView, ImageView imgNodata, RecyclerView rvAvailableWifi) {
        this.rootView = rootView;
        this.imgNodata = imgNodata;
        this.rvAvailableWifi = rvAvailableWifi;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAvailableWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent only supplies layout params, then adds the root by hand when
     * asked. attachToParent true with a null parent fails at addView with NullPointerException.
     */
    public static FragmentAvailableWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_available_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAvailableWifiBinding bind(View rootView) {
        // id names the current lookup, so a null drops out of the nest with the missing id.
        // A view of another class under an id throws ClassCastException instead.
        int id = R.id.img_nodata;
        ImageView imgNodata = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgNodata != null) {
            id = R.id.rv_available_wifi;
            RecyclerView rvAvailableWifi = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAvailableWifi != null) {
                return new FragmentAvailableWifiBinding((FrameLayout) rootView, imgNodata, rvAvailableWifi);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
