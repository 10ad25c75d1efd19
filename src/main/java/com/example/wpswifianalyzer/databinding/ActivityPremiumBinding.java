/*
 * Maps the activity_premium layout onto typed fields. inflate inflates the layout and hands the
 * root to bind, or a caller can pass an existing root straight to bind. bind resolves seventeen
 * child views by id, one after another in a fixed order, each guarded by a null check. Only when
 * every lookup succeeds does it call the private constructor. Otherwise it throws, naming the id
 * that was missing, and no partly filled binding ever exists.
 */
package com.example.wpswifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.wpswifianalyzer.R;

/**
 * Once built, the fields never change: they are final, assigned only in the constructor, and only
 * bind calls the constructor, so a caller holding an instance can use every field without null
 * checks.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    public final LinearLayout abc;
    public final CardView cvLayout;
    public final CardView cvMonthly;
    public final CardView cvWeekly;
    public final ImageView imgMonthly;
    public final ImageView imgViewClose;
    public final ImageView imgWeekly;
    /**
     * Private and reached through getRoot. bind casts the passed root to ConstraintLayout after
     * all lookups pass, so a layout whose top element is another class fails with
     * ClassCastException instead of the missing-view exception.
     */
    private final ConstraintLayout rootView;
    public final TextView textview;
    /**
     * textview1, textview2, tvTop and tvTop1 are typed AppCompatTextView, while the other text
     * fields are plain TextView. bind casts to these exact types, so the layout must declare these
     * ids with that class or a subclass, or the cast fails.
     */
    public final AppCompatTextView textview1;
    public final AppCompatTextView textview2;
    public final TextView textviewFreeStyle;
    public final TextView tvMonthlyOffer;
    public final TextView tvMonthlyText;
    public final TextView tvTerms;
    public final AppCompatTextView tvTop;
    public final AppCompatTextView tvTop1;
    public final TextView tvWeeklyOffer;

    /**
     * Arguments arrive in the order bind collected them. With seventeen views, several sharing a
     * type, swapping two same-typed arguments would compile but bind views to the wrong fields.
     */
    private ActivityPremiumBinding(ConstraintLayout rootView, LinearLayout abc, CardView cvLayout, CardView cvMonthly, CardView cvWeekly, ImageView imgMonthly, ImageView imgViewClose, ImageView imgWeekly, TextView textview, AppCompatTextView textview1, AppCompatTextView textview2, TextView textviewFreeStyle, TextView tvMonthlyOffer, TextView tvMonthlyText, TextView tvTerms, AppCompatTextView tvTop, AppCompatTextView tvTop1, TextView tvWeeklyOffer) {
        this.rootView = rootView;
        this.abc = abc;
        this.cvLayout = cvLayout;
        this.cvMonthly = cvMonthly;
        this.cvWeekly = cvWeekly;
        this.imgMonthly = imgMonthly;
        this.imgViewClose = imgViewClose;
        this.imgWeekly = imgWeekly;
        this.textview = textview;
        this.textview1 = textview1;
        this.textview2 = textview2;
        this.textviewFreeStyle = textviewFreeStyle;
        this.tvMonthlyOffer = tvMonthlyOffer;
        this.tvMonthlyText = tvMonthlyText;
        this.tvTerms = tvTerms;
        this.tvTop = tvTop;
        this.tvTop1 = tvTop1;
        this.tvWeeklyOffer = tvWeeklyOffer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; attaching is a separate step so that bind always receives
        // the layout's own root. Passing true to inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPremiumBinding bind(View rootView) {
        // id is reassigned before each lookup, so it always holds the id currently being searched.
        // When a check fails, control skips the rest of the nesting and reaches the throw with id
        // naming that first missing view. For example, if abc, cvLayout and cv_monthly are found
        // but cv_weekly is not, the message names cv_weekly and no later id is searched.
        int id = R.id.abc;
        LinearLayout abc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (abc != null) {
            id = R.id.cvLayout;
            CardView cvLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvLayout != null) {
                id = R.id.cv_monthly;
                CardView cvMonthly = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cvMonthly != null) {
                    id = R.id.cv_weekly;
                    CardView cvWeekly = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cvWeekly != null) {
                        id = R.id.img_monthly;
                        ImageView imgMonthly = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgMonthly != null) {
                            // Lookups search the views under rootView by id. Order matters only
                            // for which missing id is reported: with several views absent, the one
                            // earliest in this chain is named.
                            id = R.id.imgViewClose;
                            ImageView imgViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgViewClose != null) {
                                id = R.id.img_weekly;
                                ImageView imgWeekly = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgWeekly != null) {
                                    id = R.id.textview;
                                    TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textview != null) {
                                        id = R.id.textview1;
                                        AppCompatTextView textview1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textview1 != null) {
                                            id = R.id.textview2;
                                            AppCompatTextView textview2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textview2 != null) {
                                                id = R.id.textview_freeStyle;
                                                TextView textviewFreeStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textviewFreeStyle != null) {
                                                    id = R.id.tv_monthly_offer;
                                                    TextView tvMonthlyOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvMonthlyOffer != null) {
                                                        id = R.id.tv_monthly_text;
                                                        TextView tvMonthlyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvMonthlyText != null) {
                                                            id = R.id.tv_terms;
                                                            TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvTerms != null) {
                                                                id = R.id.tvTop;
                                                                AppCompatTextView tvTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvTop != null) {
                                                                    id = R.id.tvTop1;
                                                                    AppCompatTextView tvTop1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTop1 != null) {
                                                                        id = R.id.tv_weekly_offer;
                                                                        TextView tvWeeklyOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvWeeklyOffer != null) {
                                                                            // Reached only after all seventeen null checks pass.
                                                                            // A view found under an id but of another class
                                                                            // fails its own cast earlier with ClassCastException
                                                                            // rather than reaching the throw below.
                                                                            return new ActivityPremiumBinding((ConstraintLayout) rootView, abc, cvLayout, cvMonthly, cvWeekly, imgMonthly, imgViewClose, imgWeekly, textview, textview1, textview2, textviewFreeStyle, tvMonthlyOffer, tvMonthlyText, tvTerms, tvTop, tvTop1, tvWeeklyOffer);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
