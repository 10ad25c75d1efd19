/*
 * Maps the activity_splash layout onto typed fields. inflate inflates the layout and passes its
 * root to bind, or bind can be called directly on an existing root. bind looks up eleven child
 * views by id in a fixed order and builds the binding only when every one is present. The first id
 * that finds nothing ends the search, and the thrown exception names it.
 */
package com.example.wpswifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wpswifianalyzer.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every field is final and set only by the private constructor, which only bind calls after its
 * null checks, so an instance never holds a null view.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout adFrame;
    public final AppCompatButton btnContinue;
    /**
     * Cast to AppCompatCheckBox in bind, so the layout must declare checkbox_term_condition with
     * that class or a subclass, or binding fails with ClassCastException.
     */
    public final AppCompatCheckBox checkboxTermCondition;
    public final CardView container;
    public final ImageView imgView;
    public final RelativeLayout layoutBottom;
    public final RelativeLayout layoutContinue;
    public final LinearLayout layoutPrivacyPolicy;
    public final ProgressBar progressBar;
    /**
     * Private, reached through getRoot. bind casts the root to ConstraintLayout last, after all
     * lookups pass, so a root of another class fails with ClassCastException instead of the
     * missing-view exception.
     */
    private final ConstraintLayout rootView;
    public final ShimmerFrameLayout shimmerContainerSplash;
    public final TextView tvPrivacyPolicy;

    private ActivitySplashBinding(ConstraintLayout rootView, FrameLayout adFrame, AppCompatButton btnContinue, AppCompatCheckBox checkboxTermCondition, CardView container, ImageView imgView, RelativeLayout layoutBottom, RelativeLayout layoutContinue, LinearLayout layoutPrivacyPolicy, ProgressBar progressBar, ShimmerFrameLayout shimmerContainerSplash, TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.btnContinue = btnContinue;
        this.checkboxTermCondition = checkboxTermCondition;
        this.container = container;
        this.imgView = imgView;
        this.layoutBottom = layoutBottom;
        this.layoutContinue = layoutContinue;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.progressBar = progressBar;
        this.shimmerContainerSplash = shimmerContainerSplash;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind always receives the layout's own root. Attaching, if asked
        // for, happens separately through addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // id is reassigned before each lookup, so when any null check fails it still holds the id
        // that found nothing. For example, if ad_frame and btn_continue are found but
        // checkbox_term_condition is not, the exception names checkbox_term_condition and the
        // remaining ids are never searched.
        int id = R.id.ad_frame;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adFrame != null) {
            id = R.id.btn_continue;
            AppCompatButton btnContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue != null) {
                id = R.id.checkbox_term_condition;
                AppCompatCheckBox checkboxTermCondition = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                if (checkboxTermCondition != null) {
                    id = R.id.container;
                    CardView container = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = R.id.imgView;
                        ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgView != null) {
                            id = R.id.layout_bottom;
                            RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutBottom != null) {
                                id = R.id.layout_continue;
                                RelativeLayout layoutContinue = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutContinue != null) {
                                    id = R.id.layout_privacy_policy;
                                    LinearLayout layoutPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutPrivacyPolicy != null) {
                                        id = R.id.progress_bar;
                                        // With several views absent, only the earliest in this
                                        // chain is reported, because the first failed check skips
                                        // all later lookups.
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            id = R.id.shimmerContainerSplash;
                                            ShimmerFrameLayout shimmerContainerSplash = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (shimmerContainerSplash != null) {
                                                id = R.id.tv_privacy_policy;
                                                TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvPrivacyPolicy != null) {
                                                    // Reached only when all eleven lookups are non-null.
                                                    // A view under a listed id but of another class
                                                    // fails its own cast earlier.
                                                    return new ActivitySplashBinding((ConstraintLayout) rootView, adFrame, btnContinue, checkboxTermCondition, container, imgView, layoutBottom, layoutContinue, layoutPrivacyPolicy, progressBar, shimmerContainerSplash, tvPrivacyPolicy);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
