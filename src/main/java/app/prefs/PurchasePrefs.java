/*
 * Keeps purchase state, store prices, an ad click counter and two language slots in the private
 * "app_prefs" file. Getters read straight from the preferences. Setters write through one Editor
 * created in the constructor and apply each change as soon as it is made.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PurchasePrefs {
    @NonNull
    public static final Companion Companion = new Companion(null);
    @NonNull
    private final SharedPreferences prefs;
    @NonNull
    private SharedPreferences.Editor editor;

    public PurchasePrefs(@NonNull Context context) {
        @NonNull SharedPreferences prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    @Nullable
    public final String getNameOfCakePrice() {
        // Nullable because the matching setter accepts null; when the key is absent, the empty
        // string default is returned.
        return prefs.getString("IAP_NameOfCake_PRICE", "");
    }

    @Nullable
    public final String getWeeklyPrice() {
        return prefs.getString("IAP_Weekly_PRICE", "");
    }

    public final int getAdClickCount() {
        return prefs.getInt("countAdClick", 0);
    }

    public final int getPurchaseStatus() {
        return prefs.getInt("purchaseStatus", 0);
    }

    public final int getLang1() {
        // Unset slots default to 19 for lang_1 and 20 for lang_2.
        return prefs.getInt("lang_1", 19);
    }

    public final int getLang2() {
        return prefs.getInt("lang_2", 20);
    }

    public final void setAdClickCount(
            int value
    ) {
        this.editor.putInt("countAdClick", value).apply();
    }

    public final void setLang1(
            int value
    ) {
        this.editor.putInt("lang_1", value).apply();
    }

    public final void setLang2(
            int value
    ) {
        this.editor.putInt("lang_2", value).apply();
    }

    public final void setNameOfCakePrice(
            @Nullable String value
    ) {
        this.editor.putString("IAP_NameOfCake_PRICE", value).apply();
    }

    public final void setPurchaseStatus(
            int value
    ) {
        this.editor.putInt("purchaseStatus", value).apply();
    }

    public final void setWeeklyPrice(
            @Nullable String value
    ) {
        this.editor.putString("IAP_Weekly_PRICE", value).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
