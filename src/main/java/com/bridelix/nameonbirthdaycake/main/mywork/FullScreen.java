/*
 * Shows one saved image whose file path arrives in the "mywork" intent extra. It appears as a
 * thumbnail and as a full-size copy inside an overlay that a thumbnail tap opens and the close
 * button hides. Every button click goes through onClick, which switches on the view id: back
 * finishes, home returns to MainActivity, and each share button disables itself for four seconds,
 * then hands the image to another app as a FileProvider content URI in an ACTION_SEND intent.
 * attachBaseContext swaps in a context built from the saved language code before onCreate runs,
 * and a Firebase Remote Config fetch-and-activate starts at the end of onCreate.
 */
package com.bridelix.nameonbirthdaycake.main.mywork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.main.MainActivity;

import java.io.File;
import java.util.Locale;

public class FullScreen extends Activity implements View.OnClickListener, Animation.AnimationListener
{

    ImageView previewThumb;

    ImageView previewFull;
    /**
     * Overlay holding previewFull; it starts in whatever visibility the layout gives it, becomes
     * VISIBLE on a thumbnail tap and GONE on closePreview.
     */
    private ConstraintLayout previewLayout;
    ImageView closeButton;
    ImageView backButton;
    ImageView homeButton;
    LinearLayout fbShareButton, instaShareButton, twitterShareButton, whatsShareButton, lineShareButton, wechatShareButton, weiboShareButton, moreShareButton;

    Bitmap bitmap;
    Animation zoomIn;
    FirebaseRemoteConfig remoteConfig;
    Context context;

    /**
     * File path from the "mywork" extra; both Glide loads and every share branch read it, and it
     * stays null when the activity starts without extras.
     */
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_work_full_page);
        this.context = FullScreen.this;
        remoteConfig = FirebaseRemoteConfig.getInstance();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("mywork");

        } else {
            Toast.makeText(context, "null", Toast.LENGTH_SHORT).show();
        }

        // With a null imagePath, new File(null) throws NullPointerException, which this catch
        // logs, so bitmap simply stays null and onCreate continues.
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(new File(imagePath)));
        } catch (Exception e) {
            Log.e("Exception", "onCreate" + e.toString());
        }

        closeButton = findViewById(R.id.closePreview);
        previewLayout = findViewById(R.id.previewLayout);
        previewThumb = findViewById(R.id.previewThumb);
        previewFull = findViewById(R.id.previewFull);
        // Glide loads the same path asynchronously into both views, so neither waits on the bitmap
        // decoded above.
        Glide.with(this).load(imagePath).into(previewThumb);
        Glide.with(this).load(imagePath).into(previewFull);
        fbShareButton = findViewById(R.id.fbshare);
        twitterShareButton = findViewById(R.id.twittershare);
        instaShareButton = findViewById(R.id.instashare);
        moreShareButton = findViewById(R.id.moreshare);
        whatsShareButton = findViewById(R.id.whatsshare);
        lineShareButton = findViewById(R.id.lineshare);
        wechatShareButton = findViewById(R.id.wechat);
        weiboShareButton = findViewById(R.id.weibo);
        backButton = findViewById(R.id.backBtn);
        homeButton = findViewById(R.id.homeBtn);

        zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomIn.setAnimationListener(this);

        previewThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewLayout.setVisibility(View.VISIBLE);
            }
        });

        // Every view registered with this goes to the single onClick below, which tells them apart
        // only by view id.
        closeButton.setOnClickListener(this);
        fbShareButton.setOnClickListener(this);
        twitterShareButton.setOnClickListener(this);
        instaShareButton.setOnClickListener(this);
        moreShareButton.setOnClickListener(this);
        whatsShareButton.setOnClickListener(this);
        twitterShareButton.setOnClickListener(this);
        lineShareButton.setOnClickListener(this);
        wechatShareButton.setOnClickListener(this);
        weiboShareButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        fetchRemoteConfig();
    }


    /**
     * fetchAndActivate runs asynchronously; the listener is tied to this activity, so it is
     * dropped once the activity stops. A successful task yields true when freshly fetched values
     * were activated and false when the active ones were already current; on failure the
     * previously active values stay in use.
     */
    private void fetchRemoteConfig() {

        remoteConfig.fetchAndActivate().addOnCompleteListener(FullScreen.this, new OnCompleteListener<Boolean>() {

            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                    Log.d("TAG", "Config params updated: " + updated);
                } else {
                    Log.e("TAG", "onComplete: ");
                }
                // This runs after both branches, so it reads from whichever values are active at
                // that moment, fetched or not.
                remoteConfig.getString("ntv_main_page");
            }
        });
    }


    /**
     * Reads the language code from a private preferences file named after the package, key "code",
     * falling back to "en". For example "fr" becomes new Locale("fr"), which is also set as the
     * process-wide default before the localized context is built.
     */
    private Context applySavedLocale(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String code = prefs.getString("code", "en");
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        return createLocalizedContext(context, locale);
    }

    /**
     * Sets the locale on the Configuration object returned by the current resources, makes a
     * one-entry LocaleList the process default, and returns a new context created from that
     * configuration, so resources looked up through it resolve in the chosen language.
     */
    private Context createLocalizedContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }


    /**
     * Disables the view and posts a task on it that re-enables it 4000 ms later; a disabled view
     * receives no clicks, so repeat taps in that window are ignored. Being static, it works on any
     * view.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 4000);
    }


    /**
     * The platform calls this before onCreate, so setContentView and every string lookup in this
     * activity already use the saved locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(applySavedLocale(newBase));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.closePreview:
                previewLayout.setVisibility(View.GONE);
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.homeBtn:
                preventTwoClick(homeButton);
                Intent intent = new Intent(FullScreen.this, MainActivity.class);
                // With CLEAR_TOP, if a MainActivity is already in this task, the activities above
                // it, including this one, are removed and it comes to the front; otherwise a new
                // one starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.fbshare:
                preventTwoClick(fbShareButton);
                if (isAppInstalled(this, "com.facebook.katana")) {
                    // The authority string must match a FileProvider declared for this app, and
                    // the file must sit under its configured paths, or getUriForFile throws
                    // IllegalArgumentException, which nothing here catches.
                    Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.provider", new File(imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // setPackage limits the send to that one app, so no chooser appears.
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "facebook Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.instashare:
                preventTwoClick(instaShareButton);
                if (isAppInstalled(this, "com.instagram.android")) {
                    Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.provider", new File(imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "Instagram Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.moreshare:
                // Unlike the other cases, this skips the install check, because shareImage sets no
                // target package.
                preventTwoClick(moreShareButton);
                shareImage();
                break;

            case R.id.whatsshare:
                preventTwoClick(whatsShareButton);
                if (isAppInstalled(this, "com.whatsapp")) {
                    Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.provider", new File(imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "Whatsapp Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.twittershare:
                preventTwoClick(twitterShareButton);
                if (isAppInstalled(this, "com.twitter.android")) {
                    Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.provider", new File(imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "Twitter Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.lineshare:
                preventTwoClick(lineShareButton);
                if (isAppInstalled(this, "jp.naver.line.android")) {
                    Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.provider", new File(imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setPackage("jp.naver.line.android");
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "Line Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.wechat:
                preventTwoClick(wechatShareButton);
                if (isAppInstalled(this, "com.tencent.mm")) {
                    Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.provider", new File(imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setPackage("com.tencent.mm");
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "WeChat not installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.weibo:
                preventTwoClick(weiboShareButton);
                if (isAppInstalled(this, "com.weico.international")) {
                    Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.provider", new File(imagePath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setPackage("com.weico.international");
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "Weibo Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Returns true exactly when getPackageInfo finds the package name; the NameNotFoundException
     * it throws otherwise is turned into false. GET_META_DATA only widens what is returned and
     * does not change the answer.
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(pkgName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    void shareImage() {
        Uri uri = FileProvider.getUriForFile(this, "com.sd.birthday.cake.editor.provider", new File(imagePath));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(share);
    }

    /**
     * These callbacks for zoomIn do nothing; they exist because the activity is registered as its
     * AnimationListener.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
