/*
 * Shows a finished cake image and lets the user save it to the shared Pictures collection or share
 * it to another app. onCreate decodes the image from a Base64 string in shared preferences into
 * the bitmap field, which every save and share path reads. Saving shows a non-cancelable loading
 * dialog, waits two seconds, writes a PNG through MediaStore and then requests an interstitial.
 * Below API 33 the save button first goes through a storage permission request, and a granted
 * result resumes the save from onRequestPermissionsResult. Home and back both pass through a rate
 * dialog that is gated by the shared ActionSelector flag.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.sd.birthday.cake.editor.R;

import dialogs.AdDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.prefs.AdPrefs;
import prefs.AppPrefs;
import app.settings.AdManager;
import app.databinding.SongLoadingBinding;
import state.ActionSelector;

/**
 * Receives clicks for the home, back and share views; the save button gets its own listener in
 * onCreate instead of being routed through onClick.
 */
public class SaveActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView savedImageView;
    private ImageView backButton;
    private ImageView homeButton;
    private ConstraintLayout saveButton;  // Reference to save button
    private RelativeLayout textSection;
    private LinearLayout facebookShare, twitterShare, instagramShare, moreShare, whatsAppShare, lineShare, weChatShare, weiboShare;
    private AppPrefs appPrefs;
    /**
     * Set only in onCreate; it stays null when the stored string is missing or cannot be decoded,
     * and every save and share path checks for null before using it.
     */
    private Bitmap bitmap;  // Store the bitmap object
    /**
     * Replaced on each showProgressDialog call; saveImage dismisses it directly, while the API 33
     * path uses dismissProgressDialog, which also checks that it is showing.
     */
    private AlertDialog progressDialog;
    /**
     * Overwritten by each save attempt; a false result leaves the save button enabled so the user
     * can tap it again.
     */
    private boolean saved = false;  // Flag to track if the image has been saved
    /**
     * Assigned in onCreate and read by saveImage; the other methods build their own AdPrefs
     * instances.
     */
    AdPrefs adPrefs;

    // Method to decode Base64 string to Bitmap
    public static Bitmap decodeBitmap(String input) {
        // A missing preference value arrives here as null, and the caller then shows a "No image
        // data received" toast.
        if (input == null) {
            return null;
        }
        byte[] decodedString = Base64.decode(input, Base64.DEFAULT);
        // decodeByteArray returns null for bytes it cannot decode as an image, so the caller
        // handles that the same way as a missing string.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return bitmap;
    }



    /**
     * Reached only below API 33, from the save button. If either permission is missing, both are
     * requested together with code 10011, and onRequestPermissionsResult calls saveImage only when
     * every result is granted.
     */
    private void requestStoragePermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Check if permissions are granted
        for (String permission : permissions) {
            // The loop stops at the first missing permission. For example, with READ granted and
            // WRITE denied, the second pass requests both and returns, so saveImage is not reached
            // from here.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Request permission
                ActivityCompat.requestPermissions(this, permissions, 10011); // 10011 is the request code
                return;
            }
        }

        // If permission is granted, save the image
        saveImage();
    }

    /**
     * Shows the loading dialog, then after 2000 ms writes the bitmap on the main looper. Because
     * the runnable runs on the main thread, it can touch the toast, the button and the dialog
     * directly.
     */
    private void saveImage() {
        showProgressDialog(this, "Processing", "Please wait...");

        // Save after a delay while the progress dialog is shown
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Save the image to MediaStore
                saved = saveToMediaStore(bitmap);

                if (saved) { // Only a stored image is reported and locks the button
                    Toast.makeText(SaveActivity.this, "Image Saved", Toast.LENGTH_SHORT).show(); // Show a toast message
                    // Each save inserts a new entry with a fresh random name, so disabling the
                    // button after success stops a second tap from adding another copy.
                    saveButton.setEnabled(false);
                }
                progressDialog.dismiss();  // Dismiss the progress dialog

                // The interstitial is requested whether or not the save succeeded. The first
                // callback marks the ad as shown and the second clears the flag, and goHome reads
                // that flag later.
                AdManager.showInterstitialAd(SaveActivity.this, true, adPrefs.getIntersEditorId(), true, 0, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ImageBirthdayActivity.Companion.setAdShown(true);
                        System.out.println("Ad loaded successfully");
                        return Unit.INSTANCE;
                    }
                }, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean p1) {
                        ImageBirthdayActivity.Companion.setAdShown(false);
                        System.out.println("Ad loaded successfully");
                        return Unit.INSTANCE;
                    }
                });

            }
        }, 2000);  // Delay of 2000ms (2 seconds)
    }


    /**
     * Below API 33 without write permission, this asks with code 101 and returns without writing.
     * The 101 branch of onRequestPermissionsResult only shows a toast, so nothing is written until
     * the user saves again. Returns whether the image was written.
     */
    private boolean saveToMediaStore(Bitmap transparentBitmap) {
        // Below Android 13 (API 33) writing needs the storage permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request permission to write to external storage
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            return false;
        }
        // Try saving the image using ContentValues and ContentResolver
        ContentValues contentValues = new ContentValues();
        // The random UUID keeps every save a separate entry, for example image_<uuid>.png placed
        // under Pictures/NameOnCake by the relative path below.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "image_" + UUID.randomUUID().toString() + ".png");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/NameOnCake");

        // Insert into MediaStore
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // insert returns null when the provider cannot create the row; that case shows a toast and
        // returns false without writing anything.
        if (uri != null) {
            try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                transparentBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch (IOException e) {
                Log.e("Save Image Error", e.toString());
                Toast.makeText(this, "Error saving image", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "Failed to create media store entry", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // Save the image to the cache folder and return its content URI
    private Uri writeSharedImageToCache(Bitmap bitmap) {
        // Writes to one fixed file, images/shared_image.png in the cache directory, so each share
        // replaces the previous file. The authority passed to getUriForFile must match a
        // FileProvider declared as the package name plus ".contentprovider", or that call throws.
        try {
            File imagesFolder = new File(getCacheDir(), "images");
            if (!imagesFolder.exists()) {
                // The result of mkdirs is not checked; if the folder still cannot be created,
                // FileOutputStream throws and the method returns null.
                imagesFolder.mkdirs();
            }
            File file = new File(imagesFolder, "shared_image.png");
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();

            // Provide the URI for the shared image
            return FileProvider.getUriForFile(this, getPackageName() + ".contentprovider", file);
        } catch (IOException e) {
            Log.e("Image Save Error", e.toString());
            // A null return makes shareImageTo show "Error sharing image" instead of starting the
            // share.
            return null;
        }
    }

    // Open email app for feedback
    private void sendFeedbackEmail() {
        // SENDTO with a bare mailto: URI limits the resolving apps to email clients; the recipient
        // and subject travel as extras.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:")); // Only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Name On Cake App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

        // Check if there's an email app available to handle the intent
        if (emailIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(emailIntent);
        } else {
            // When no email app resolves the intent, the user sees nothing; only a console line is
            // printed.
            System.out.println("No email app available!");
        }
    }

    /**
     * Writes the bitmap to the cache file on every call, then sends its content URI with
     * ACTION_SEND inside a chooser. A real package name pins the intent to that one app, while
     * "all" leaves every image handler open.
     */
    private void shareImageTo(String packageName) {
        if (bitmap != null) {
            Uri imageUri = writeSharedImageToCache(bitmap);
            if (imageUri != null) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");

                // If package name is "all", no specific app is set
                if (!"all".equals(packageName)) {
                    shareIntent.setPackage(packageName);
                }

                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The text extra carries the app name and a store listing link built from this
                // app's own package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Using " + getResources().getString(R.string.app_name) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {
                Toast.makeText(this, "Error sharing image", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No image to share", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Requests the same editor interstitial as saveImage, with the same two flag-setting
     * callbacks, but builds a fresh AdPrefs instead of using the field.
     */
    private void showSaveInterstitial() {
        AdManager.showInterstitialAd(this, true, new AdPrefs(this).getIntersEditorId(), true, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ImageBirthdayActivity.Companion.setAdShown(true);
                System.out.println("Ad loaded successfully");
                return Unit.INSTANCE;
            }
        }, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean p1) {
                ImageBirthdayActivity.Companion.setAdShown(false);
                System.out.println("Ad loaded successfully");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Reads the language code under key "code" from preferences named after the package,
     * defaulting to "en". It sets that locale as the JVM default and returns a context configured
     * with it. Because attachBaseContext calls it before onCreate, it cannot use the adPrefs
     * field.
     */
    private Context getLocalizedContext(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(),MODE_PRIVATE);
        String languageCode = preferences.getString("code","en");
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        return updateConfigurationLocale(context, locale);
    }

    /**
     * Sets both the single locale and a one-entry LocaleList. createConfigurationContext returns a
     * new context and leaves the passed one unchanged.
     */
    private Context updateConfigurationLocale(Context context, Locale locale) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        return context.createConfigurationContext(config);
    }

    /**
     * The null check covers calls made before any dialog has been created.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * When ImageBirthdayActivity's ad flag is already true, the ad is skipped and the rate dialog
     * decides where to go. Otherwise both interstitial callbacks open HomeActivity, and the rate
     * dialog is not shown on that path.
     */
    public void goHome() {
        AdPrefs adPrefs = new AdPrefs(this);
       if (ImageBirthdayActivity.Companion.getAdShown())
        {
            showRateDialog();
        }

        else {
            AdManager.showInterstitialAd(this, true, adPrefs.getIntersEditorId(), true, 0, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // CLEAR_TOP finishes the activities above an existing HomeActivity in the task
                    // instead of stacking a new one on top.
                    Intent intent = new Intent(SaveActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    System.out.println("Ad loaded successfully");
                    return Unit.INSTANCE;
                }
            }, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean p1) {
                    Intent intent = new Intent(SaveActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    System.out.println("Ad loaded successfully");
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The ActionSelector flag is set before the dialog is shown, so while that flag holds, later
     * calls go straight to HomeActivity. The three lambdas, in the order passed, open
     * HomeActivity, start the feedback email, and open the market details page.
     */
    public void showRateDialog() {
        if (ActionSelector.INSTANCE.isRateShown()) {
            Intent intent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else
        {
            ActionSelector.INSTANCE.setRateShown(true);
            AdPrefs adPrefs = new AdPrefs(this);
            AdDialog.Companion.create(R.drawable.rate_image, getString(R.string.thanks_for_using_birthday),getString(R.string.later), adPrefs.getBannerRateId(), "reward_type", () -> {
                Intent intent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return Unit.INSTANCE;
            }, () -> {
                sendFeedbackEmail();
                return Unit.INSTANCE;
            }, () -> {
                // The id is hard-coded here rather than read from getPackageName, so the market
                // link always points at this literal id.
                final String appPackageName = "com.sd.birthday.cake.editor";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
                return Unit.INSTANCE;
            }).show(getSupportFragmentManager(), "AdDialogFragment");
        }

    }


    /**
     * Builds the dialog from the SongLoading layout with a transparent style and stores it in
     * progressDialog; the context, title and message arguments do not change its content.
     */
    public void showProgressDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        SongLoadingBinding binding = SongLoadingBinding.inflate(getLayoutInflater());
        View dialogLayout = binding.getRoot();
        builder.setView( dialogLayout);

        progressDialog = builder.create();
        // Being non-cancelable keeps the dialog up through the 2000 ms delay until the delayed
        // runnable dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void attachBaseContext(Context context)
    {
        // attachBaseContext runs before onCreate, so the layouts inflated later use the stored
        // language.
        super.attachBaseContext(getLocalizedContext(context));
    }

    @Override
    public void onBackPressed() {
        // Shows the same one-time rate dialog as showRateDialog, but its first lambda finishes
        // this activity instead of opening HomeActivity. Once the flag is set, back simply
        // finishes.
        if (ActionSelector.INSTANCE.isRateShown()) {
            finish(); // Finish activity if already shown
        } else {
            ActionSelector.INSTANCE.setRateShown(true);
            AdPrefs adPrefs = new AdPrefs(this);
            AdDialog.Companion.create(R.drawable.rate_image, getString(R.string.thanks_for_using_birthday),getString(R.string.later), adPrefs.getBannerRateId(), "reward_type", () -> {
                finish();
                return Unit.INSTANCE;
            }, () -> {
                sendFeedbackEmail();
                return Unit.INSTANCE;
            }, () -> {
                final String appPackageName = "com.sd.birthday.cake.editor";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
                return Unit.INSTANCE;
            }).show(getSupportFragmentManager(), "AdDialogFragment");
        }
    }

    /**
     * Maps each share view id to a fixed target package; moreshare passes "all" to get an open
     * chooser.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.twittershare)
        {
            shareImageTo("com.twitter.android");
        }
        else if (id == R.id.instashare)
        {
            shareImageTo("com.instagram.android");
        }
        else if (id == R.id.moreshare)
        {
            shareImageTo("all");
        } else if (id == R.id.fbshare)
        {
            shareImageTo("com.facebook.katana");
        }
        else if (id == R.id.whatsshare)
        {
            shareImageTo("com.whatsapp");
        }
        else if (id == R.id.lineshare)
        {
            shareImageTo("jp.naver.line.android");
        }
        else if (id == R.id.wechat)
        {
            shareImageTo("com.tencent.mm");
        }
        else if (id == R.id.weibo)
        {
            shareImageTo("com.weico.international");
        }
        else if (id == R.id.homeBtn) {
            goHome();
        }

        else if (id == R.id.backBtn) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adPrefs = new AdPrefs(this);
        // FLAG_ALLOW_LOCK_WHILE_SCREEN_ON is passed as both the flags and the mask, so only that
        // bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON, WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setContentView(R.layout.activity_save);

        appPrefs = new AppPrefs(this);

        // Initialize views
        savedImageView = findViewById(R.id.okdone);
        backButton = findViewById(R.id.backBtn);
        homeButton = findViewById(R.id.homeBtn);
        saveButton = findViewById(R.id.btnSave);
        facebookShare = findViewById(R.id.fbshare);
        twitterShare = findViewById(R.id.twittershare);
        instagramShare = findViewById(R.id.instashare);
        moreShare = findViewById(R.id.moreshare);
        whatsAppShare = findViewById(R.id.whatsshare);
        lineShare = findViewById(R.id.lineshare);
        weChatShare = findViewById(R.id.wechat);
        weiboShare = findViewById(R.id.weibo);
        textSection = findViewById(R.id.textsec);

        // Set up listeners
        homeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        facebookShare.setOnClickListener(this);
        twitterShare.setOnClickListener(this);
        instagramShare.setOnClickListener(this);
        moreShare.setOnClickListener(this);
        whatsAppShare.setOnClickListener(this);
        lineShare.setOnClickListener(this);
        weChatShare.setOnClickListener(this);
        weiboShare.setOnClickListener(this);

        // Loads a small native ad using the save/share id. Its three callbacks only print, and the
        // three color resources are passed along for the ad's styling.
        AdManager.loadNativeAd(this, new AdPrefs(getApplicationContext()).getNativeSaveShareId(), "small", false, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                System.out.println("Ad loaded successfully");
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                System.out.println("Ad loaded successfully");
                return Unit.INSTANCE;
            }
        }, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean p1) {
                System.out.println("Try to show again: " + p1);
                return Unit.INSTANCE;
            }
        }, R.color.AdsButton, R.color.white, R.color.Adbg);

        // Save button logic with permission handling
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null bitmap means onCreate found no usable image, so only a toast is shown.
                if (bitmap != null) {
                    // Below API 33 the permission path ends in saveImage; from API 33 on, the same
                    // delayed save runs inline here without any permission request.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                       requestStoragePermission();
                    } else {
                        showProgressDialog(SaveActivity.this, "Processing", "Please wait...");

                        // Save after a delay while the progress dialog is shown
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Save the image to MediaStore
                                saved = saveToMediaStore(bitmap);

                                if (saved) { // Only a stored image is reported and locks the button
                                    Toast.makeText(SaveActivity.this, "Image Saved", Toast.LENGTH_SHORT).show(); // Show a toast message
                                    saveButton.setEnabled(false); // Disable the button after saving
                                }
                                dismissProgressDialog();  // Dismiss the progress dialog

                                // Unlike saveImage, this path shows the interstitial through
                                // showSaveInterstitial. Both callbacks only record the ad flag and
                                // open no share sheet.
                                showSaveInterstitial();
                            }
                        }, 2000);  // Delay of 2000ms (2 seconds)
                    }

                } else {
                    Toast.makeText(SaveActivity.this, "No image to save", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Load image from SharedPreferences
        String largeDataString = getSharedPreferences("my_preferences", MODE_PRIVATE)
                .getString("large_data", null);

        // decodeBitmap returns null both when the "large_data" key is missing and when its bytes
        // do not decode.
        Bitmap finalImageBitmap = decodeBitmap(largeDataString);

        if (finalImageBitmap != null) {
            bitmap = finalImageBitmap;
            savedImageView.setImageBitmap(finalImageBitmap);
        } else {
            // Even without an image, the view below is still shown and animated, but the save and
            // share paths report that there is no image.
            Toast.makeText(this, "No image data received", Toast.LENGTH_SHORT).show();
        }

        // Apply animation to savedImageView
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        savedImageView.setVisibility(View.VISIBLE);
        savedImageView.startAnimation(bounceAnimation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 101 comes from saveToMediaStore and only reports the outcome with toasts.
        if (requestCode == 101) { // Permission to write to external storage
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
        // Code 10011 comes from requestStoragePermission, which asked for both storage permissions
        // together.
        if (requestCode == 10011) {
            // Check if both permissions are granted
            // An interrupted request returns no results, which grants nothing.
            boolean allPermissionsGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }

            if (allPermissionsGranted) {
                saveImage();
            } else {
                Toast.makeText(SaveActivity.this, "Permission Not Granted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Tells AdManager each time this window regains focus; losing focus is ignored.
            AdManager.onWindowFocused(this);
        }
    }
}
