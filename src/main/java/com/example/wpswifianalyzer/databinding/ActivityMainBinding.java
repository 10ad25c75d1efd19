/*
 * Maps the activity_main layout onto typed fields so callers can reach its views without their own
 * lookups. inflate inflates the layout and passes its root to bind, or callers can call bind
 * directly on a root they already have. bind looks up ten views by id in a fixed order and wraps
 * the toolbar view in a CustomToolbarBinding. It builds the holder only when every lookup
 * succeeds; the first absent id ends the search with an exception that names it.
 */
package com.example.wpswifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.wpswifianalyzer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * All fields are final and set once by the private constructor, whose only caller is bind, so each
 * one holds a view that bind found non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout adFrame;
    public final FrameLayout adFrameLarge;
    public final CardView container;
    public final CardView containerLarge;
    public final LinearLayout layoutScanning;
    /**
     * Exposed through getRoot. bind casts the given root to ConstraintLayout, so a root of any
     * other type fails with ClassCastException once all the child lookups pass.
     */
    private final ConstraintLayout rootView;
    public final ShimmerFrameLayout shimmerContainer;
    public final ShimmerFrameLayout shimmerContainerLarge;
    public final TabLayout tabLayout;
    /**
     * Holds a nested binding rather than the raw view, so the toolbar's own children are reached
     * through it.
     */
    public final CustomToolbarBinding toolbar;
    public final ViewPager2 viewPage;

    private ActivityMainBinding(ConstraintLayout rootView, FrameLayout adFrame, FrameLayout adFrameLarge, CardView container, CardView containerLarge, LinearLayout layoutScanning, ShimmerFrameLayout shimmerContainer, ShimmerFrameLayout shimmerContainerLarge, TabLayout tabLayout, CustomToolbarBinding toolbar, ViewPager2 viewPage) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.adFrameLarge = adFrameLarge;
        this.container = container;
        this.containerLarge = containerLarge;
        this.layoutScanning = layoutScanning;
        this.shimmerContainer = shimmerContainer;
        this.shimmerContainerLarge = shimmerContainerLarge;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPage = viewPage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root's layout params are not taken from any
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and addView does the attaching. A true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the id being looked up, so after a failed check it names the first
        // missing view. For example, if ad_frame is found but ad_frame_large is not, id is
        // R.id.ad_frame_large when control falls through to the throw.
        int id = R.id.ad_frame;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adFrame != null) {
            id = R.id.ad_frame_large;
            FrameLayout adFrameLarge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adFrameLarge != null) {
                id = R.id.container;
                CardView container = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.containerLarge;
                    CardView containerLarge = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (containerLarge != null) {
                        id = R.id.layout_scanning;
                        LinearLayout layoutScanning = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutScanning != null) {
                            id = R.id.shimmerContainer;
                            ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (shimmerContainer != null) {
                                id = R.id.shimmerContainerLarge;
                                ShimmerFrameLayout shimmerContainerLarge = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (shimmerContainerLarge != null) {
                                    id = R.id.tab_layout;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (tabLayout != null) {
                                        id = R.id.toolbar;
                                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // The toolbar is looked up as a plain View and its
                                            // subtree becomes the root of its own binding.
                                            CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);
                                            id = R.id.view_page;
                                            ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                            if (viewPage != null) {
                                                // Reached only when all ten lookups are non-null. A
                                                // view found under an id but of the wrong class
                                                // fails its cast with ClassCastException instead.
                                                return new ActivityMainBinding((ConstraintLayout) rootView, adFrame, adFrameLarge, container, containerLarge, layoutScanning, shimmerContainer, shimmerContainerLarge, tabLayout, binding_toolbar, viewPage);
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
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
