package com.bridelix.nameonbirthdaycake.onboardingscreen;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.CameraPermissionScreenBinding;

import com.bridelix.nameonbirthdaycake.main.ImageBirthdayActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Onboarding step that asks for the camera permission and then forwards the incoming "birthday"
 * extra to ImageBirthdayActivity. Every exit path finishes this activity.
 */
public final class CameraPermissionScreen extends AppCompatActivity {

    public static final Companion companion = new Companion(null);
    private CameraPermissionScreenBinding binding;
    private String birthday;

    /**
     * Starts ImageBirthdayActivity only when a "birthday" extra arrived, and resends it under the
     * same key. The activity finishes either way, so with no extra it simply closes.
     */
    private final void openBirthdayScreen() {
        String extra = this.birthday;
        if (extra != null) {
            android.content.Intent intent = new android.content.Intent(this, ImageBirthdayActivity.class);
            intent.putExtra("birthday", extra);
            startActivity(intent);
        }
        finish();
    }

    private final void requestCameraPermission() {
        String[] permissions = {Manifest.permission.CAMERA};
        // When the permission is already held, the system
        // dialog is skipped and the grant is recorded at once.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            saveCameraGranted();
            openBirthdayScreen();
        } else {
            // 1001 must match the request code checked in onRequestPermissionsResult.
            androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 1001);
        }
    }

    /**
     * The flag is only ever set to true here, and apply() writes it
     * asynchronously.
     */
    private final void saveCameraGranted() {
        getSharedPreferences("AppPreferences", MODE_PRIVATE).edit().putBoolean("cameraPermissionGranted", true).apply();
        setResult(RESULT_OK, new android.content.Intent());
    }

    @Override
    public void onBackPressed() {
        openBirthdayScreen();
    }

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        CameraPermissionScreenBinding inflated = CameraPermissionScreenBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        // May be null; openBirthdayScreen then only finishes.
        this.birthday = getIntent().getStringExtra("birthday");
        CameraPermissionScreen cameraPermissionScreen = this;
        binding.allowButton.setOnClickListener(view -> onGrantClick(cameraPermissionScreen, view));
        binding.cancelButton.setOnClickListener(view -> onCancelClick(cameraPermissionScreen, view));
        binding.denyButton.setOnClickListener(view -> onSkipClick(cameraPermissionScreen, view));
    }

    private static final void onGrantClick(CameraPermissionScreen cameraPermissionScreen, android.view.View view) {
        cameraPermissionScreen.requestCameraPermission();
    }

    /**
     * Cancel closes without recording anything or opening the birthday screen; skip does the same.
     */
    private static final void onCancelClick(CameraPermissionScreen cameraPermissionScreen, android.view.View view) {
        cameraPermissionScreen.finish();
    }

    private static final void onSkipClick(CameraPermissionScreen cameraPermissionScreen, android.view.View view) {
        cameraPermissionScreen.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // An empty result array means the request was interrupted, and it counts as a denial.
            // The screen stays open so the user can tap allow again.
            if ((grantResults.length == 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            } else {
                saveCameraGranted();
                openBirthdayScreen();
            }
        }
    }

public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
}
