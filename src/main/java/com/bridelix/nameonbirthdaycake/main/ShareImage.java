/*
 * Shows the image passed in the "imageUri" extra and offers buttons that send it with ACTION_SEND,
 * either to one fixed app package or to any app that accepts images. Every share turns the URI's
 * file path into a FileProvider content URI and grants the receiver read permission. As in the
 * settings screen, attachBaseContext applies the saved "code" locale before onCreate. onCreate
 * also asks AdManager for a native ad with callbacks that do nothing, and each time the window
 * gains focus AdManager.onWindowFocused runs.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.sd.birthday.cake.editor.R;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AdPrefs;

import app.databinding.ShareImageBinding;

import app.settings.AdManager;

import kotlin.Unit;

public final class ShareImage extends AppCompatActivity {
    private ShareImageBinding binding;

    /**
     * Same union of bar, IME and cutout insets as the settings screen; the order of the OR'd flags
     * has no effect.
     */
    private static final WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                                        | WindowInsetsCompat.Type.ime()
                                        | WindowInsetsCompat.Type.displayCutout());

        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Each of the three per-app helpers passes a fixed package name, and shareImageTo limits the
     * intent to that package.
     */
    private static final void shareToFacebook(ShareImage activity, final Uri imageUri, View it) {
        activity.shareImageTo("com.facebook.katana", imageUri);
    }

    private static final void shareToWhatsApp(ShareImage activity, final Uri imageUri, View it) {
        activity.shareImageTo("com.whatsapp", imageUri);
    }

    private static final void shareToInstagram(ShareImage activity, final Uri imageUri, View it) {
        activity.shareImageTo("com.instagram.android", imageUri);
    }

    private static final void shareToAll(ShareImage activity, final Uri imageUri, View it) {
        activity.shareImageTo("all", imageUri);
    }

    /**
     * Delegates to onBackPressed, which this class does not override, so back uses the default
     * handling.
     */
    private static final void closeOnClick(ShareImage activity, View it) {
        activity.onBackPressed();
    }

    /**
     * AdManager takes Kotlin function types that return Unit, so these callbacks return
     * Unit.INSTANCE and do nothing else.
     */
    private static final Unit adLoadedCallback() {
        return Unit.INSTANCE;
    }

    private static final Unit adFailedCallback() {
        return Unit.INSTANCE;
    }

    private static final Unit adToggleCallback(boolean isToggled) {
        return Unit.INSTANCE;
    }

    private final void shareImageTo(String platform, Uri imageUri) {
        // The URI is null when the launching intent lacked the "imageUri" extra; a toast is shown
        // and nothing is shared.
        if (imageUri == null) {
            Toast.makeText(this, "Image not available", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Get the file from the URI
            String filePath = imageUri.getPath();
            // getPath drops the scheme, so this expects a file URI whose path names a real file.
            File file = new File(filePath);

            // Convert the file to a FileProvider URI
            Uri contentUri = FileProvider.getUriForFile(
                    this,
                    "com.sd.birthday.cake.editor.contentprovider",
                    file
                                                       );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.setType("image/*");

            // Intrinsics.areEqual is a null-safe equals, so only the exact "all" sentinel skips
            // the package restriction.
            if (!Intrinsics.areEqual("all", platform)) {
                shareIntent.setPackage(platform);
            }
            // Without this flag the receiving app could not read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The intent is always wrapped in a chooser titled "Share Image", even when a package
            // is set.
            startActivity(Intent.createChooser(shareIntent, "Share Image"));

        } catch (ActivityNotFoundException e) {
            // This catch must come before the generic one below, since ActivityNotFoundException
            // is itself an Exception subclass.
            Toast.makeText(this, "App not installed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Error sharing image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private final Context applyStoredLocale(Context context) {
        // Retrieve locale code from SharedPreferences
        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE);
        String localeCode = sharedPrefs.getString("code", "en"); // Default to English if not found

        // Apply the retrieved locale
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        return applyLocale(context, locale);
    }

    private final Context applyLocale(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);


        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);


        return context.createConfigurationContext(config);
    }

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(applyStoredLocale(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ShareImageBinding.inflate(this.getLayoutInflater());
        setContentView(this.binding.getRoot());

        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), (view, insets) -> applySystemBarInsets(view, insets));
        // Null when the extra is missing. setImageURI then shows no image, and each share button
        // shows the "Image not available" toast.
        Uri imageUri = getIntent().getParcelableExtra("imageUri");
        this.binding.sharedImage.setImageURI(imageUri);
        // Each lambda captures the same imageUri read above, so every button shares that one
        // image.
        this.binding.facebookShare.setOnClickListener(view -> shareToFacebook(ShareImage.this, imageUri, view));

        this.binding.whatsAppShare.setOnClickListener(view -> shareToWhatsApp(ShareImage.this, imageUri, view));

        this.binding.instagramShare.setOnClickListener(view -> shareToInstagram(ShareImage.this, imageUri, view));

        // The twitterShare button takes the "all" route, with no package filter.
        this.binding.twitterShare.setOnClickListener(view -> shareToAll(ShareImage.this, imageUri, view));

        this.binding.backButton.setOnClickListener(view -> closeOnClick(ShareImage.this, view));

        // The toggle callback receives an Object, which is cast to Boolean and unboxed before
        // adToggleCallback runs.
        AdManager.loadNativeAd(this, new AdPrefs(this).getNativeSaveShareId(), "native6", false,
                                   false, ShareImage::adLoadedCallback,
                                   ShareImage::adFailedCallback, o -> adToggleCallback((boolean)(Boolean) o),
                                   R.color.AdsButton, R.color.white, R.color.Adbg);


    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus calls AdManager; losing focus does nothing here.
        if (hasFocus) {
            AdManager.onWindowFocused(this);
        }

    }
}
