/*
 * Runs the app's home screen. onCreate builds the layout, wires each menu tile to a handler and
 * loads a native ad. When a network is present it also fetches a JSON list of promoted apps into a
 * horizontal RecyclerView; offline, it shows a no-internet dialog instead. Most tile handlers
 * follow one pattern: block repeat taps, open the target screen, bump the persisted ad click count
 * and log a Firebase Analytics event with content_type "Birthday". The cake and card tiles first
 * check storage permission through Dexter below API 33. The back button opens an exit dialog that
 * is built once in onCreate and also hosts a native ad.
 */
package com.bridelix.nameonbirthdaycake.main;

import app.settings.AdManager;

import util.AppUtils;

import utils.SmallAdsAdapter;

import utils.SmallAd;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.AgeCalculator.CalculationFragment;
import com.bridelix.nameonbirthdaycake.constants.NdkMethods;
import com.bridelix.nameonbirthdaycake.iap_Purchase.InAppPurchaseActivity;
import com.bridelix.nameonbirthdaycake.main.mywork.MyWork;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import startup.StartupHelper;

import app.prefs.PurchasePrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends Activity implements EasyPermissions.PermissionCallbacks {

    /**
     * hasStoragePermissions checks this whole array, so it reports true only when CAMERA is
     * granted as well as WRITE_EXTERNAL_STORAGE.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };



    /**
     * Ignores a second tap within one second. The view is disabled, and a runnable posted on its
     * own queue enables it again 1000 ms later. The handlers pass the tile field rather than the
     * clicked view, for example editImageButton in onCakeClicked.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    // Accessors used from the anonymous response listener
    static RecyclerView.Adapter getAdapter(MainActivity activity) {
        return activity.adapter;
    }

    static FirebaseAnalytics getAnalytics(MainActivity activity) {
        return activity.analytics;
    }

    /**
     * Returns the same list instance given to SmallAdsAdapter in onCreate. Items the response
     * listener adds to it therefore appear once the adapter is notified. The raw List type lets
     * SmallAd objects be added without a cast.
     */
    static List getSmallAds(MainActivity activity) {
        return activity.smallAds;
    }

    ImageView navigationIcon;

    TextView recommendAppText;

    AdManager adManager;


    private LinearLayout feedbackButton, privacyButton;
    LinearLayout quotesButton, ageCalcButton, cardButton, rateUsButton, shareButton,
            moreAppsButton, editImageButton, myWorkButton, adsButton;
    FirebaseRemoteConfig remoteConfig;
    TextView versionText;
    Dialog backPressDialog;
    FrameLayout backPressAdLayout;
    DrawerLayout drawerLayout;
    LinearLayout recommendedLayout;

    /**
     * Holds this activity instance once onCreate reaches its assignment. Click
     * handlers read it, and those can only fire after onCreate has returned.
     */
    private Context appContext;
    private FirebaseAnalytics analytics;


    private ImageView noImage;

    private StartupHelper startupHelper;
    private RelativeLayout adLayout;
    private RecyclerView.Adapter adapter;
    private RequestQueue requestQueue;

    private List smallAds;
    private RecyclerView recyclerView;

    /**
     * onBackPressed reads this flag: when true, the press goes straight to the default back
     * handling. A delayed runnable in onBackPressed sets it to false 2000 ms after each press that
     * does not return early.
     */
    boolean backPressed = false;

    private LottieAnimationView appIconAnimation;
    /**
     * Created in onCreate. incrementAdCounter reads it, so no tile handler may run before onCreate
     * has assigned it.
     */
    PurchasePrefs adCounter;
    FrameLayout nativeAdLayout;
    SharedPreferences prefs;

    /**
     * cakeType is sent under the extra key "cakes" whenever openCakeEditor starts SelectImages.
     */
    String cakeType = "cake", cardType="card", gifType="gifimage";

    private void dismissDialog(View view) {
        backPressDialog.dismiss();
    }

    private void openDeveloperPage(View view) {
        try {
            Intent link_to_dev_page = new Intent(Intent.ACTION_VIEW);
            link_to_dev_page.setData(Uri.parse("market://dev?id=Sample+Apps"));
            startActivity(link_to_dev_page);
        } catch (ActivityNotFoundException ant) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps")));
        }
    }

    /**
     * The screen is started from the application context, and the analytics event is logged after
     * startActivity returns.
     */
    private void openFeedback(View view) {
        Intent iFeedback = new Intent(getApplicationContext(), FeedBack.class);
        startActivity(iFeedback);
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Birthday");
        analytics.logEvent("Birthday_feedback", bundle);
    }

    private void toggleDrawer(View view) {

        // GravityCompat.START maps to the left or right edge depending on the layout direction, so
        // the drawer toggles on whichever side it is attached.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * The analytics event is logged as soon as the tile is tapped. Below API 33, openCakeEditor
     * returns before Dexter reports a result, so the event is recorded even if permission is then
     * denied.
     */
    private void onCakeClicked(View view) {
        preventTwoClick(editImageButton);

        openCakeEditor();

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Birthday");
        analytics.logEvent("Birthday_Cake", bundle);
    }

    private void onCardClicked(View view) {
        preventTwoClick(cardButton);

        openCardEditor();


        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Birthday");
        analytics.logEvent("Birthday_Card", bundle);
    }



    /**
     * Here the counter is incremented right after startActivity. For cake and card, it is
     * incremented only on the path that actually starts the next screen.
     */
    private void onQuotesClicked(View view) {
        preventTwoClick(quotesButton);
        startActivity(new Intent(this, QuotesActivity.class));
        incrementAdCounter();

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Birthday");
        analytics.logEvent("Birthday_Quotes", bundle);
    }

    private void onAgeCalcClicked(View view) {
        preventTwoClick(ageCalcButton);
        startActivity(new Intent(this, CalculationFragment.class));
        incrementAdCounter();


        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Birthday");
        analytics.logEvent("Birthday_AgeCal", bundle);
    }

    private void onRateClicked(View view) {
        preventTwoClick(rateUsButton);
        AppUtils.rateApp(appContext);

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Birthday");
        analytics.logEvent("Birthday_Rate_US_Direct", bundle);
    }

    private void onShareClicked(View view) {
        preventTwoClick(shareButton);
        shareApp();

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Birthday");
        analytics.logEvent("Birthday_Share", bundle);
    }

    /**
     * Handles the premiumBtn row. The separate preIconBtn listener in onCreate opens the same
     * purchase screen but logs no event.
     */
    private void onPremiumClicked(View view) {
        startActivity(new Intent(this, InAppPurchaseActivity.class));

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Birthday");
        analytics.logEvent("Birthday_Ads_button", bundle);
    }

    private void openCakeEditor() {
        // From API 33 (TIRAMISU), READ_EXTERNAL_STORAGE is no longer granted to apps targeting
        // that level, so this branch skips the request and opens SelectImages at once; below 33
        // the granted path opens it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startActivity(new Intent(this, SelectImages.class).putExtra("cakes", cakeType));
            incrementAdCounter();
        } else {
            // Dexter's check() asks the system only when the permission is missing. If it is
            // already granted, onPermissionGranted runs directly. A denial, including a permanent
            // one, leads to the settings dialog.
            Dexter.withContext(this)
                    .withPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Intent intent = new Intent(MainActivity.this, SelectImages.class);
                            intent.putExtra("cakes", cakeType);
                            startActivity(intent);
                            incrementAdCounter();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            showPermissionSettingsDialog();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Resumes the paused request so the system prompt is shown again, with
                            // no explanation step in between.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        }
    }

    /**
     * Same structure as openCakeEditor, but CardListActivity is started without any extras.
     */
    private void openCardEditor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startActivity(new Intent(this, CardListActivity.class));
            incrementAdCounter();
        } else {
            Dexter.withContext(this)
                    .withPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Intent intent = new Intent(MainActivity.this, CardListActivity.class);
                            startActivity(intent);
                            incrementAdCounter();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            showPermissionSettingsDialog();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        }
    }

    /**
     * Must run after nativeAdLayout and remoteConfig are assigned; onCreate sets both before
     * calling loadAds. The remote config value for ntv_main_page is only logged here. The ad is
     * loaded through the AdManager companion instance with this activity passed as both of the
     * first two arguments.
     */
    private void loadNativeAd() {

        Log.d("MyWork", "mainActivity: " + remoteConfig.getString("ntv_main_page"));
        remoteConfig.getString("ntv_main_page");

        AdManager.Companion.getInstance(this)
                .loadAd(this, this, nativeAdLayout, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }



    /**
     * Go to Settings opens this app's details page, addressed by a package: URI built from
     * getPackageName(). That screen is opened with startActivity, so no result comes back to
     * onActivityResult. The user has to grant the permission there and tap the tile again.
     */
    private void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage("External Storage permission is required for media.")
                .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    private void loadAds() {
        loadNativeAd();
    }

    private boolean hasStoragePermissions() {
        return EasyPermissions.hasPermissions(this, requiredPermissions);
    }


    /**
     * Used only by onActivityResult, which reports the result as a yes or no string.
     */
    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA);
    }

    private boolean hasSmsPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_SMS);
    }

    /**
     * Read, add one, write back through PurchasePrefs. For example, a stored count of 4 becomes 5.
     */
    public void incrementAdCounter() {
        int newValue = adCounter.getAdClickCount() + 1;
        adCounter.setAdClickCount(newValue);
    }


    /**
     * EasyPermissions calls this for any request code once onRequestPermissionsResult forwards a
     * denial. It shows a toast and sends the user straight to this app's settings page.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "Permission Denied, Enable it", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    private void shareApp() {
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle("Chooser title")
                .setText("http://play.google.com/store/apps/details?id=" + this.getPackageName())
                .startChooser();
    }

   /**
    * EasyPermissions calls this method again after every permission requested under code 125 has
    * been granted. The My Work click listener also calls it directly, without asking for any
    * permission first.
    */
   @AfterPermissionGranted(125)
    public void myWork(){

       Intent intent = new Intent(this, MyWork.class);
       startActivity(intent);
       incrementAdCounter();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only on request code 16061. The three checks run in the order camera, storage, SMS
        // and fill the three arguments of the formatted string resource. Since the storage check
        // includes CAMERA, the storage answer is "no" whenever the camera answer is "no".
        final int REQUEST_CODE_FOR_PERMISSIONS = 16061;
        if (requestCode == REQUEST_CODE_FOR_PERMISSIONS) {
            String yesStr = MainActivity.this.getString(R.string.yes);
            String noStr = MainActivity.this.getString(R.string.no);
            String cameraPermission = this.hasCameraPermission() ? yesStr : noStr;
            String storagePermission = this.hasStoragePermissions() ? yesStr : noStr;
            String smsPermission = this.hasSmsPermission() ? yesStr : noStr;
            String combined = MainActivity.this.getString(R.string.returned_from_app_settings_to_activity, cameraPermission, storagePermission, smsPermission);
            Toast.makeText(MainActivity.this, combined, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onBackPressed() {
        // When backPressed is true, this defers to the default back handling and returns before
        // the reset is posted. Otherwise the connection and the first_time_rate preference are
        // read, and each path ends in showExitDialog.
        if (backPressed) {
            super.onBackPressed();
            return;
        } else {
            if (isNetworkAvailable()) {
                SharedPreferences preferences = getSharedPreferences("MyPrefsFileRate", MODE_PRIVATE);
                if (preferences.getBoolean("first_time_rate", true)) {
                    showExitDialog();
                } else {
                    showExitDialog();
                }
            } else {
                showExitDialog();
            }
        }
        // The Handler is created on the main thread, so it uses the main looper. The runnable
        // clears backPressed 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressed = false;
            }
        }, 2000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first because isPremium() is read further down, when the recommended row and
        // the premium button are shown or hidden.
        adManager = AdManager.getInstance(this);


        // Window flags are set before setContentView, so the layout is shown fullscreen from its
        // first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.main_activity);
        startupHelper = new StartupHelper(this);
        startupHelper.initialize();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        adCounter = new PurchasePrefs(this);
        prefs = getSharedPreferences("CAKE", MODE_PRIVATE);
        nativeAdLayout = findViewById(R.id.nativeAdLayout);

        adLayout = findViewById(R.id.adLayout);

        noImage = findViewById(R.id.noImage);

        // Must follow the assignment of nativeAdLayout and remoteConfig, because loadNativeAd
        // reads both. Moving this call above those lines would dereference null.
        loadAds();


        analytics = FirebaseAnalytics.getInstance(this);
        recommendedLayout = findViewById(R.id.recomendedLayout);


        if (!adManager.isPremium()) {
            recommendedLayout.setVisibility(View.VISIBLE);
        } else {
            recommendedLayout.setVisibility(View.GONE);
        }

        // Created before the network check below, because loadSmallAds adds its request to this
        // queue.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        recommendAppText = findViewById(R.id.textrecommndapp);
        recyclerView = findViewById(R.id.recycleview);
        // we create an empty smallAds list
        smallAds = new ArrayList();
        Log.e("MyWork", "onCreate: " + smallAds);

        // we create our adapter object.
        adapter = new SmallAdsAdapter(this, smallAds);

        // we set the adapter on the recyclerview.
        // and give it a horizontal layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Tells RecyclerView that adapter updates don't change its own size, so item changes don't
        // force a relayout of the whole row.
        recyclerView.setHasFixedSize(true);
        // attach the adapter to the recyclerview
        recyclerView.setAdapter(adapter);

        // Built once and reused by every showExitDialog call. Because it is neither cancelable nor
        // closed by outside touches, only its Cancel and Exit buttons dismiss it.
        backPressDialog = new Dialog(this);
        backPressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backPressDialog.setContentView(R.layout.backpress_dialogue);
        backPressDialog.setCanceledOnTouchOutside(false);
        backPressDialog.setCancelable(false);

        backPressAdLayout = backPressDialog.findViewById(R.id.f2_adplaceholder);

        // Decides whether the promoted-app list is fetched. Offline, the list and ad areas are
        // hidden, the noImage view is shown and the no-internet dialog opens.
        if (this.isNetworkAvailable()) {
            recommendedLayout.setVisibility(LinearLayout.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);
            this.loadSmallAds();
        } else {
            noImage.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);

            recommendedLayout.setVisibility(View.GONE);
            this.showNoInternetDialog();
        }

        appContext = this;

        feedbackButton = findViewById(R.id.feedBackBtn);

        privacyButton = findViewById(R.id.privacyBtn);

        myWorkButton = findViewById(R.id.my_work);
        editImageButton = findViewById(R.id.edit_image);

        quotesButton = findViewById(R.id.qoutes);

        ageCalcButton = findViewById(R.id.age_calculator);

        cardButton = findViewById(R.id.birthay_card);


        drawerLayout = findViewById(R.id.drawyerView);

        navigationIcon = findViewById(R.id.navigationIcon);

        moreAppsButton = findViewById(R.id.moreAppsBtn);

        // A second entry point to the purchase screen. It starts from the application context and
        // logs no analytics event.
        View premiumIconButton = findViewById(R.id.preIconBtn);
        premiumIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent purchaseIntent = new Intent(getApplicationContext(), InAppPurchaseActivity.class);
                startActivity(purchaseIntent);
            }
        });

        moreAppsButton.setOnClickListener(view -> this.openDeveloperPage(view));
        feedbackButton.setOnClickListener(view -> this.openFeedback(view));
        privacyButton.setOnClickListener(view -> AppUtils.openUrl(appContext, NdkMethods.getInstance().b()));

        // Reads analytics through the static accessor. myWork() is called directly, so tapping
        // here opens the My Work screen without a permission check.
        myWorkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.preventTwoClick(myWorkButton);
                myWork();
                Bundle bundle = new Bundle();
                bundle.putString("content_type", "Birthday");
                getAnalytics(MainActivity.this).logEvent("Birthday_Creation", bundle);

            }
        });
        editImageButton.setOnClickListener(view -> this.onCakeClicked(view));
        cardButton.setOnClickListener(view -> this.onCardClicked(view));
        quotesButton.setOnClickListener(view -> this.onQuotesClicked(view));
        ageCalcButton.setOnClickListener(view -> this.onAgeCalcClicked(view));

        rateUsButton = findViewById(R.id.rateUsBtn);
        shareButton = findViewById(R.id.shareAppBtn);
        adsButton = findViewById(R.id.ads);

        versionText = findViewById(R.id.versionN);
        // Looks up this package's own versionName. If the lookup throws NameNotFoundException, the
        // exception is only printed and versionText keeps whatever the layout set.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText("Version: " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Shown only to non-premium users. Its click listener is attached either way.
        LinearLayout premiumButton = findViewById(R.id.premiumBtn);
        if (!adManager.isPremium()) {
            premiumButton.setVisibility(View.VISIBLE);
        } else {
            premiumButton.setVisibility(View.GONE);
        }

        rateUsButton.setOnClickListener(view -> this.onRateClicked(view));
        shareButton.setOnClickListener(view -> this.onShareClicked(view));
        premiumButton.setOnClickListener(view -> this.onPremiumClicked(view));
        navigationIcon.setOnClickListener(view -> this.toggleDrawer(view));
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Runs on every back press that reaches it. The shared dialog is resized and shown, and then a
     * new native ad load is requested into its nativeAdLayoutBack frame, so each opening issues
     * its own loadAd call.
     */
    public void showExitDialog() {

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // copyFrom keeps the dialog window's existing attributes; only width, height and gravity
        // are overridden, giving a full-width dialog centred vertically.
        lp.copyFrom(backPressDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        backPressDialog.getWindow().setAttributes(lp);

        TextView exit = backPressDialog.findViewById(R.id.exitapp);
        TextView cancel = backPressDialog.findViewById(R.id.cancel);

        FrameLayout adPlaceHolder = backPressDialog.findViewById(R.id.nativeAdLayoutBack);



        backPressDialog.show();

        Log.d("MyWork", "Backpressdialogue: " + remoteConfig.getString("ntv_back_press"));
        remoteConfig.getString("ntv_back_press");

        AdManager.Companion.getInstance(this)
                .loadAd(this, this, adPlaceHolder, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        // The listeners are set again on each call. Each set replaces the previous one, so a
        // button never holds two handlers.
        cancel.setOnClickListener(view -> this.dismissDialog(view));

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the activity finishes. finishAffinity then also
                // closes the activities below this one that share its task affinity.
                backPressDialog.dismiss();
                finish();
                finishAffinity();
            }
        });
    }

    /**
     * Fetches the promoted-app list with a GET request that has no body. Volley delivers the
     * callbacks on the main thread, so the list and adapter are updated there. The response must
     * be an object with a "smallads" array whose entries each hold app_name, icon_url and app_url.
     */
    public void loadSmallAds() {
        String url = NdkMethods.getInstance().c();

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // JsonObjectRequest parses the body into a JSONObject, which is why this
                        // cast holds for the raw Listener type.
                        this.handleResponse((JSONObject) response);
                    }

                    public void handleResponse(JSONObject response ) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("smallads");
                            Log.e("jsonarray", response.toString());
                            // A missing key in any entry throws JSONException, which ends the
                            // loop. For example, with three entries where the second lacks
                            // icon_url, only the first stays in the list and notifyDataSetChanged
                            // is skipped.
                            for (int i =0; i< jsonArray.length() ; i++){
                                JSONObject appOb = jsonArray.getJSONObject(i);

                                SmallAd smallAd = new SmallAd();
                                smallAd.setAppName(appOb.getString("app_name"));
                                smallAd.setIconUrl(appOb.getString("icon_url"));
                                smallAd.setAppUrl(appOb.getString("app_url"));
                                MainActivity.getSmallAds(MainActivity.this).add(smallAd);
                            }
                            MainActivity.getAdapter(MainActivity.this).notifyDataSetChanged();
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // On a network or parse failure nothing is added, so the list stays empty and
                    // the row shows no items.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        // add() queues the request and returns at once; the list fills later, in the response
        // callback.
        requestQueue.add(request);
    }

    /**
     * A new dialog is built on each call. Only the dismiss text can close it, because back presses
     * and outside touches are disabled. The Lottie view inside it is stored in appIconAnimation
     * and started before the dialog is shown.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.internet_connection);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // requireNonNull makes a missing window fail here, before the later getWindow() calls use
        // it.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        TextView dismiss = dialog.findViewById(R.id.dismis_internet);
        this.appIconAnimation = dialog.findViewById(R.id.appicon);
        this.appIconAnimation.playAnimation();

        dialog.show();

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Reports true only when there is an active network that is both available and connected. A
     * null NetworkInfo, as when no network is active, gives false. Any exception thrown during the
     * lookup is logged and also gives false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                // Network is present and connected
                return true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }
}
