package com.bridelix.nameonbirthdaycake.iap_Purchase;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManager;
import app.databinding.PremiumScreenBinding;
import app.prefs.PurchasePrefs;

import com.bridelix.nameonbirthdaycake.onboardingscreen.PermissionScreen;

/**
 * The premium screen: the weekly plan and the other plan with the prices the billing manager
 * stored. Subscribe starts the store's purchase flow for the chosen plan; close goes on to
 * PermissionScreen, which routes to the notification screen or Home.
 */
public final class InAppPurchaseActivity extends AppCompatActivity {
    private PremiumScreenBinding binding;
    private BillingManager billingManager;
    private String selectedProduct = "weekly_sub";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PremiumScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Built with this activity: the purchase flow needs an Activity to show over.
        billingManager = new BillingManager(this);

        PurchasePrefs prices = new PurchasePrefs(this);
        binding.priceWeekly.setText(prices.getWeeklyPrice());
        binding.priceMonthly.setText(prices.getNameOfCakePrice());

        binding.weeklyLayout.setOnClickListener(view -> selectPlan("weekly_sub"));
        binding.monthlyLayout.setOnClickListener(view -> selectPlan("ads_premium"));
        binding.btnSubscribe.setOnClickListener(view -> billingManager.launchPurchaseFlow(selectedProduct));
        binding.btnClose.setOnClickListener(view -> close());
        selectPlan(selectedProduct);
    }

    private void selectPlan(String productId) {
        selectedProduct = productId;
        binding.weeklyLayout.setSelected("weekly_sub".equals(productId));
        binding.monthlyLayout.setSelected("ads_premium".equals(productId));
    }

    private void close() {
        Intent intent = new Intent(this, PermissionScreen.class);
        intent.putExtra("fromPremium", "fromPremium");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
