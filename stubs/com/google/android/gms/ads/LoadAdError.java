// Stand-in for Google Mobile Ads' LoadAdError: the error every load answers here ("No fill.").
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(String message, ResponseInfo responseInfo) {
        super(message);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Answers a load with "no fill" on the main thread, as every load of the stand-in ends. */
    public static void postNoFill(Consumer<LoadAdError> answer) {
        new Handler(Looper.getMainLooper()).post(
                () -> answer.accept(new LoadAdError("No fill.", null)));
    }
}
