/* Stand-in for the Google Mobile Ads SDK (not served). No ad is ever available here: every load fails with
 * "no fill", delivered later on the main thread as the SDK does, and nothing is shown. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Stand-in only: posts the "no fill" answer every load here ends with to the main thread. */
    public static void postNoFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    /** Stand-in only: receiver of {@link #postNoFill}. */
    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
