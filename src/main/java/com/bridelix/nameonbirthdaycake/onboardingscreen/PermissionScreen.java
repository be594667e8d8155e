/*
 * Asks for image-reading access and then sends the user on. routeNextScreen is the exit for both
 * other buttons and for back, and for the allow path once access is granted. On first launch it
 * goes to the notification screen or HomeActivity; after that it follows whichever "home",
 * "birthday" or "fromPremium" extra onCreate stored. A grant is recorded as "permissionsGranted"
 * in AppPreferences before routing, while a denial shows a toast and keeps the screen open so the
 * user can tap allow again.
 */
package com.bridelix.nameonbirthdaycake.onboardingscreen;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.databinding.PermissionLayoutOneBinding;

import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.main.HomeActivity;
import com.bridelix.nameonbirthdaycake.main.ImageBirthdayActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PermissionScreen extends AppCompatActivity {

    public static final Companion companion = new Companion(null);
    private PermissionLayoutOneBinding binding;

    /**
     * Only checked for null when routing; its text is never used.
     */
    private String homeExtra;





    /**
     * Forwarded unchanged to ImageBirthdayActivity under the same "birthday" key.
     */
    private String birthdayExtra;
    private String premiumExtra;

    private final void routeNextScreen() {


        SharedPreferences prefs = getSharedPreferences("AppPreferences", MODE_PRIVATE);

        // A missing key defaults to true, so the first call on a fresh install takes this branch.
        // The flag is cleared afterwards, so later calls use the extras branch.
        if (prefs.getBoolean("isFirstLaunchcheck", true)) {
            // The notification screen is shown only on Android 13 and later when notifications are
            // not yet granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                startActivity(new android.content.Intent(this, NotificationsPermissionScreen.class));
                finish();
            } else {
                startActivity(new android.content.Intent(this, HomeActivity.class));
            }
            prefs.edit().putBoolean("isFirstLaunchcheck", false).apply();
            return;
        } else {
            // Extras are checked in the order home, birthday, fromPremium, and the first non-null
            // one wins. With none set, the activity just finishes.
            if (homeExtra != null) {
                startActivity(new android.content.Intent(this, HomeActivity.class));
            } else if (birthdayExtra != null) {
                android.content.Intent intent = new android.content.Intent(this, ImageBirthdayActivity.class);
                intent.putExtra("birthday", birthdayExtra);
                startActivity(intent);
            } else if (premiumExtra != null) {
                openNotificationsOrHome();
            }
            finish();
        }
    }


    private final void openNotificationsOrHome() {
        // Older versions have no runtime notification permission, so they go straight to
        // HomeActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                startActivity(new android.content.Intent(this, NotificationsPermissionScreen.class));
                finish();
                return;
            }
        }
        startActivity(new android.content.Intent(this, HomeActivity.class));
    }

    public final boolean hasPermission(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }


    private final void requestStoragePermissions() {
        // Android 13 and later use READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE. The
        // list always holds one entry.
        String[] permissionList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissionList) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // As soon as any entry is missing, the whole list is requested; code 1000 ties the
                // answer to onRequestPermissionsResult.
                androidx.core.app.ActivityCompat.requestPermissions(this, permissionList, 1000);
                return;
            }
        }
        // Reached only when every entry is already granted, so the dialog is skipped.
        saveStorageGranted();
        routeNextScreen();
    }

    private final void saveStorageGranted() {
        // The flag is only ever set to true.
        getSharedPreferences("AppPreferences", MODE_PRIVATE).edit().putBoolean("permissionsGranted", true).apply();
        // Gives a caller that started this screen for a result an OK code with an empty intent.
        setResult(RESULT_OK, new android.content.Intent());
    }


    @Override
    public void onBackPressed() {
        routeNextScreen();
    }

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        PermissionLayoutOneBinding inflated = PermissionLayoutOneBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, insets) -> applyInsets(view, insets));
        this.homeExtra = getIntent().getStringExtra("home");
        this.birthdayExtra = getIntent().getStringExtra("birthday");
        this.premiumExtra = getIntent().getStringExtra("fromPremium");

        PermissionScreen permissionScreen = this;
        binding.btnAllow.setOnClickListener(view -> onStorageClick(permissionScreen, view));
        // Cancel and deny both route onward without asking for the permission.
        binding.btnCancel.setOnClickListener(view -> onNextClick(permissionScreen, view));
        binding.btnDeny.setOnClickListener(view -> onCloseClick(permissionScreen, view));
    }

    private static final WindowInsetsCompat applyInsets(android.view.View view, WindowInsetsCompat insets) {
        Insets value =
                insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());

        view.setPadding(value.left, value.top, value.right, value.bottom);
        return insets;
    }

    private static final void onStorageClick(PermissionScreen permissionScreen, android.view.View view) {
        permissionScreen.requestStoragePermissions();
    }


    private static final void onNextClick(PermissionScreen permissionScreen, android.view.View view) {
        permissionScreen.routeNextScreen();
    }


    private static final void onCloseClick(PermissionScreen permissionScreen, android.view.View view) {
        permissionScreen.routeNextScreen();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // An empty result array means the request was interrupted, and it counts as a denial.
            if ((grantResults.length == 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Storage permission denied", Toast.LENGTH_SHORT).show();
            } else {
                saveStorageGranted();
                routeNextScreen();
            }
        }
    }

    /**
     * Holds no state; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
