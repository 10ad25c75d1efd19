// Stand-in for Google Mobile Ads' LoadAdError: the error every load answers here (code 3, "No fill.").
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Answers a load with "no fill" on the main thread, as every load of the stand-in ends. */
    public static void postNoFill(Consumer<LoadAdError> answer) {
        new Handler(Looper.getMainLooper()).post(
                () -> answer.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null)));
    }
}
