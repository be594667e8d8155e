/*
 * Stores ad unit ids and a few startup flags in a private preferences file named "0", with one
 * fixed key per value. Each getter reads its key directly and falls back to an empty string, 0,
 * false or the English string resource id when the key is absent. Each setter opens a fresh editor
 * and applies a single change. A value written by a setter is read back only by the getter that
 * uses the identical key string, trailing space included, so keys must be changed in pairs.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sd.birthday.cake.editor.R;

/**
 * Silences the lint hint to use the KTX edit extension, because every setter calls edit() and
 * apply() directly.
 */
@SuppressLint("UseKtx")
public final class AdPrefs {
    /**
     * Opened once in the constructor; all reads and writes in this class go through this one
     * instance.
     */
    @NonNull
    private final SharedPreferences prefs;

    public AdPrefs(@NonNull Context context) {
        // MODE_PRIVATE keeps the file readable only by this app, and asking for the same file name
        // returns the same shared instance within the process.
        this.prefs = context.getSharedPreferences("0", Context.MODE_PRIVATE);
    }

    @NonNull
    public final String getBannerAgecalId() {
        // Most keys here end in a space, and that space is part of the key; a lookup without it
        // reads a different, empty entry.
        @Nullable String string = prefs.getString("admob_banner_agecal_id ", "");
        return string;
    }

    @NonNull
    public final String getBannerCreateSongId() {
        @Nullable String string = prefs.getString("admob_banner_create_song_id ", "");
        return string;
    }

    @NonNull
    public final String getBannerMycreationId() {
        @Nullable String string = prefs.getString("admob_banner_mycreation_id ", "");
        return string;
    }

    @NonNull
    public final String getBannerQuotesId() {
        @Nullable String string = prefs.getString("admob_banner_quotes_id ", "");
        return string;
    }

    @NonNull
    public final String getBannerRateId() {
        @Nullable String string = prefs.getString("admob_banner_rate_id ", "");
        return string;
    }

    @NonNull
    public final String getIntersAgecalId() {
        @Nullable String string = prefs.getString("admob_inters_agecal_id ", "");
        return string;
    }

    @NonNull
    public final String getIntersEditorId() {
        @Nullable String string = prefs.getString("admob_inters_editor_id ", "");
        return string;
    }

    @NonNull
    public final String getIntersHomeId() {
        @Nullable String string = prefs.getString("admob_inters_home_id ", "");
        return string;
    }

    @NonNull
    public final String getIntersSongId() {
        // Unlike its banner and home neighbours, this key has no trailing space, which matches
        // setIntersSongId exactly.
        @Nullable String string = prefs.getString("admob_inters_song_id", "");
        return string;
    }

    @NonNull
    public final String getIntersSplashId() {
        // This key is also written without a trailing space by setIntersSplashId, so the two stay
        // paired.
        @Nullable String string = prefs.getString("admob_inters_splash_id", "");
        return string;
    }

    @NonNull
    public final String getNativeAgecalId() {
        @Nullable String string = prefs.getString("admob_native_agecal_id ", "");
        return string;
    }

    @NonNull
    public final String getNativeApplangId() {
        @Nullable String string = prefs.getString("admob_native_applang_id ", "");
        return string;
    }

    @NonNull
    public final String getNativeEditorId() {
        // The native editor key has no trailing space, while getIntersEditorId's key does; each
        // matches only its own setter.
        @Nullable String string = prefs.getString("admob_native_editor_id", "");
        return string;
    }

    @NonNull
    public final String getNativeExitId() {
        @Nullable String string = prefs.getString("admob_native_exit_id ", "");
        return string;
    }

    @NonNull
    public final String getNativeFullOnboardingId() {
        @Nullable String string = prefs.getString("admob_native_full_onboarding_id ", "");
        return string;
    }

    @NonNull
    public final String getNativeHomeId() {
        @Nullable String string = prefs.getString("admob_native_home_id ", "");
        return string;
    }

    @NonNull
    public final String getNativeOnboardingId() {
        @Nullable String string = prefs.getString("admob_native_onboarding_id ", "");
        return string;
    }

    @NonNull
    public final String getNativeSaveShareId() {
        @Nullable String string = prefs.getString("admob_native_save_share_id ", "");
        return string;
    }

    @NonNull
    public final String getNativeSongPlayId() {
        @Nullable String string = prefs.getString("admob_native_song_play_id ", "");
        return string;
    }

    @NonNull
    public final String getNativeSplashId() {
        @Nullable String string = prefs.getString("admob_native_splash_id", "");
        return string;
    }

    @NonNull
    public final String getNativeTranslateId() {
        @Nullable String string = prefs.getString("admob_native_translate_id ", "");
        return string;
    }

    @NonNull
    public final String getRewardedId() {
        // The rewarded key likewise has no trailing space; the getter and setter share the same
        // spelling.
        @Nullable String string = prefs.getString("admob_rewarded_id", "");
        return string;
    }

    @NonNull
    public final String getAppOpenResumeId() {
        // Reads "admob_appopen_resume_id " with its trailing space, the same string that
        // setAppOpenResumeId writes.
        @Nullable String string = prefs.getString("admob_appopen_resume_id ", "");
        return string;
    }

    public final int getApplangEnable() {
        // Stored as an int rather than a boolean, so callers compare against numbers; 0 is
        // returned until setApplangEnable writes something.
        return prefs.getInt("is_applang_enable", 0);
    }

    public final int getOnboardingEnable() {
        // Uses the same int convention as the app-language flag and defaults to 0 when unset.
        return prefs.getInt("is_onboarding_enable", 0);
    }

    public final int getLanguageSelected() {
        // The key is spelled "lanaguageSelected" and must stay so to read values already saved;
        // the default is the resource id R.string.english, not a language code.
        return prefs.getInt("lanaguageSelected", R.string.english);
    }

    public final boolean getNativeFullOnboardingEnable() {
        // Unlike the two int flags above, this flag is a boolean and defaults to false.
        return prefs.getBoolean("is_native_full_onboarding_enable", false);
    }

    public final void setApplangEnable(
            int value
    ) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following getter sees the new value even before the write finishes.
        prefs.edit().putInt("is_applang_enable", value).apply();
    }

    public final void setOnboardingEnable(
            int value
    ) {
        prefs.edit().putInt("is_onboarding_enable", value).apply();
    }

    public final void setLanguageSelected(
            int value
    ) {
        // Writes to the same misspelled key that getLanguageSelected reads, so the pair must
        // change together.
        prefs.edit().putInt("lanaguageSelected", value).apply();
    }

    public final void setNativeFullOnboardingEnable(
            boolean value
    ) {
        // Stored with putBoolean; reading this key with getInt would throw ClassCastException.
        prefs.edit().putBoolean("is_native_full_onboarding_enable", value).apply();
    }

    public final void setAppOpenResumeId(
            @NonNull String value
    ) {
        // Because each call opens its own Editor, successive setters are separate apply operations
        // rather than one batch.
        prefs.edit().putString("admob_appopen_resume_id ", value).apply();
    }

    public final void setBannerAgecalId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_banner_agecal_id ", value).apply();
    }

    public final void setBannerCreateSongId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_banner_create_song_id ", value).apply();
    }

    public final void setBannerMycreationId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_banner_mycreation_id ", value).apply();
    }

    public final void setBannerQuotesId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_banner_quotes_id ", value).apply();
    }

    public final void setBannerRateId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_banner_rate_id ", value).apply();
    }

    public final void setBannerSongId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_banner_song_id ", value).apply();
    }

    public final void setIntersAgecalId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_inters_agecal_id ", value).apply();
    }

    public final void setIntersEditorId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_inters_editor_id ", value).apply();
    }

    public final void setIntersHomeId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_inters_home_id ", value).apply();
    }

    public final void setIntersSongId(
            @NonNull String value
    ) {
        // This key has no trailing space and is identical to the one getIntersSongId reads.
        prefs.edit().putString("admob_inters_song_id", value).apply();
    }

    public final void setIntersSplashId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_inters_splash_id", value).apply();
    }

    public final void setNativeAgecalId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_agecal_id ", value).apply();
    }

    public final void setNativeApplangId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_applang_id ", value).apply();
    }

    public final void setNativeEditorId(
            @NonNull String value
    ) {
        // Must match getNativeEditorId's key, which has no trailing space, unlike the interstitial
        // editor key.
        prefs.edit().putString("admob_native_editor_id", value).apply();
    }

    public final void setNativeExitId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_exit_id ", value).apply();
    }

    public final void setNativeFullOnboardingId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_full_onboarding_id ", value).apply();
    }

    public final void setNativeHomeId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_home_id ", value).apply();
    }

    public final void setNativeOnboardingId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_onboarding_id ", value).apply();
    }

    public final void setNativeSaveShareId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_save_share_id ", value).apply();
    }

    public final void setNativeSongPlayId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_song_play_id ", value).apply();
    }

    public final void setNativeSplashId(
            @NonNull String value
    ) {
        prefs.edit().putString("admob_native_splash_id", value).apply();
    }

    public final void setNativeTranslateId(
            @NonNull String value
    ) {
        // The key keeps its trailing space, as in getNativeTranslateId.
        prefs.edit().putString("admob_native_translate_id ", value).apply();
    }

    public final void setRewardedId(
            @NonNull String value
    ) {
        // The rewarded id key has no trailing space, matching getRewardedId.
        prefs.edit().putString("admob_rewarded_id", value).apply();
    }
}
