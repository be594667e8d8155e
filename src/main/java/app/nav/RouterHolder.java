/*
 * Keeps one Router, built once when the class loads from five empty maps, and returns that same
 * instance on every getRouter call.
 */
package app.nav;

import androidx.annotation.NonNull;

import kotlin.collections.MapsKt;

public abstract class RouterHolder {
    @NonNull
    private static final Router router;

    static {
        router = new RouterImpl(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    @NonNull
    public static final Router getRouter() {
        return router;
    }
}
