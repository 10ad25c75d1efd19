// Stand-in for Google Mobile Ads' MediaContent: a marker type, since no ad (and so no media) is ever served here.
package com.google.android.gms.ads;

public interface MediaContent {
}
