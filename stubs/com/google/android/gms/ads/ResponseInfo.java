// Stand-in for Google Mobile Ads' ResponseInfo: no ad server answers here, so it carries nothing.
package com.google.android.gms.ads;

public class ResponseInfo {
}
