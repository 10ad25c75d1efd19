package com.example.wpswifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wpswifianalyzer.R;

/**
 * Typed handles to the views of dialog_rate_us.
 * Instances come only from bind, which throws before construction if any view is absent, so
 * every field is non-null.
 */
public final class DialogRateUsBinding implements ViewBinding {
    public final RatingBar ratingBar;
    private final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvLater;

    /**
     * Private so the only caller is bind, which has already null-checked every argument.
     */
    private DialogRateUsBinding(LinearLayout rootView, RatingBar ratingBar, TextView tvCancel, TextView tvLater) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.tvCancel = tvCancel;
        this.tvLater = tvLater;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogRateUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent only supplies layout params, then adds the root by hand when
     * asked. attachToParent true with a null parent fails at addView with NullPointerException.
     */
    public static DialogRateUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRateUsBinding bind(View rootView) {
        // id names the current lookup, so a null drops out of the nest with the missing id.
        // A view of another class under an id throws ClassCastException instead.
        int id = R.id.ratingBar;
        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
        if (ratingBar != null) {
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tvLater;
                TextView tvLater = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLater != null) {
                    return new DialogRateUsBinding((LinearLayout) rootView, ratingBar, tvCancel, tvLater);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
