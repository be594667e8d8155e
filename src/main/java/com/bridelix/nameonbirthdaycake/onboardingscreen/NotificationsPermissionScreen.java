/*
 * Asks for the notification permission and then always moves on to HomeActivity, finishing itself
 * on every path. The allow button checks the OS version and the current grant; on Android 13 and
 * later with the permission missing, it opens the system dialog, whose answer arrives in
 * onRequestPermissionsResult. The back, later and skip paths go straight home. Only the allow path
 * attaches a "permission_status" extra, set to "Granted" or "Denied".
 */
package com.bridelix.nameonbirthdaycake.onboardingscreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.PermissionLayoutTwoBinding;

import com.bridelix.nameonbirthdaycake.main.HomeActivity;


public final class NotificationsPermissionScreen extends AppCompatActivity {

   private PermissionLayoutTwoBinding binding;


    /**
     * Matched in onRequestPermissionsResult so that only this screen's own request is handled; a
     * result with any other code is ignored.
     */
    private final int requestCode = 100;

    /**
     * Sends no "permission_status" extra, so HomeActivity receives no status on the back, later
     * and skip paths.
     */
    private final void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }


    private final void openHomeWithStatus(String status) {
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtra("permission_status", status);
        startActivity(i);
        finish();
    }


    private final void requestNotificationPermission() {
        // Before Android 13 notifications need no runtime grant, so the user is sent on as granted
        // without any dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            openHomeWithStatus("Granted");
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, this.requestCode);
        } else {
            openHomeWithStatus("Granted");
        }
    }

    @Override
    public void onBackPressed() {
        openHome();
    }

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        PermissionLayoutTwoBinding inflated = PermissionLayoutTwoBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        NotificationsPermissionScreen notificationsPermissionScreen = this;
        binding.btnAllow.setOnClickListener(view -> onAllowClick(notificationsPermissionScreen, view));
        binding.btnDeny.setOnClickListener(view -> onLaterClick(notificationsPermissionScreen, view));
        binding.btnCancel.setOnClickListener(view -> onSkipClick(notificationsPermissionScreen, view));
    }

    private static final void onAllowClick(NotificationsPermissionScreen notificationsPermissionScreen, android.view.View view) {
        notificationsPermissionScreen.requestNotificationPermission();
    }

    private static final void onLaterClick(NotificationsPermissionScreen notificationsPermissionScreen, android.view.View view) {
        notificationsPermissionScreen.openHome();
    }

    private static final void onSkipClick(NotificationsPermissionScreen notificationsPermissionScreen, android.view.View view) {
        notificationsPermissionScreen.openHome();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // An empty result array means the request was interrupted, and it counts as a denial.
            // Either way the screen closes and HomeActivity receives the outcome.
            if ((grantResults.length == 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Denied", Toast.LENGTH_SHORT).show();
                openHomeWithStatus("Denied");
            } else {
                Toast.makeText(this, "Granted", Toast.LENGTH_SHORT).show();
                openHomeWithStatus("Granted");
            }
        }
    }
}
