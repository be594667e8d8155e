/*
 * Connects to Google Play Billing, loads two subscription products, and keeps the ad-free premium
 * flag and the displayed prices in step with what the user owns. Construction starts the
 * connection; once setup reports OK, product details are fetched into an in-memory list and their
 * prices saved to PurchasePrefs, while owned subscriptions are queried and mirrored into
 * AdManager. launchPurchaseFlow reads that list, so it only works after product details have
 * arrived. Completed purchases from either path go through acknowledgement, and a successful
 * acknowledgement re-queries purchases and restarts the app at the Splash screen.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bridelix.nameonbirthdaycake.main.Splash

import app.settings.AdManager

import app.prefs.PurchasePrefs

/**
 * Registers itself as the billing client's purchase listener, so every result of a launched
 * purchase flow comes back through onPurchasesUpdated.
 */
class BillingManager(private val context: Context) : PurchasesUpdatedListener {

    /**
     * Replaced on each startConnection call, including reconnects, so later calls use the most
     * recently built client.
     */
    private lateinit var billingClient: BillingClient
    private val tag = "BillingLogger:"
    /**
     * Filled only by a successful, non-empty product details query; launchPurchaseFlow looks
     * products up here, and while it is empty every launch is a logged no-op.
     */
    private val productDetailsList = ArrayList<ProductDetails>()

    init {
        startConnection()
        Log.e(tag, "initBillingClient")
    }

    /**
     * Only an OK result with a non-null list is processed, and each purchase is handed to
     * acknowledgePurchase, which skips pending or already acknowledged ones. Cancellations,
     * already-owned and other codes are only logged and leave the premium flag unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                Log.d(tag, "onPurchases Successfully Purchased : ${purchase.orderId}")
                acknowledgePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(tag, "Google Billing Cancelled")
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.d(tag, "Google Billing Purchased Already")
        } else {
            Log.d(tag, "Google billing other error ${billingResult.responseCode}")
        }
    }

    private fun startConnection() {
        // A fresh client is built every time, with pending purchases enabled for one-time products
        // and prepaid plans, so a purchase can arrive in a pending state before it is paid.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build()
            )
            .setListener(this)
            .build()

        // Once connected, load products and purchases; reconnect when the service drops
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Non-OK setup results are ignored without a retry; only a disconnect triggers
                // reconnection.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(tag, "Google Billing is Connected")
                    queryProductDetails()
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(tag, "Google Billing is Disconnected")
                // Rebuilds and reconnects the client from scratch, with no delay or retry limit.
                startConnection()
            }
        })
    }

    private fun queryProductDetails() {
        // Both IDs are requested as subscriptions; the same IDs are matched in the when below to
        // decide which price preference is written.
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("weekly_sub")
                .setProductType("subs")
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("ads_premium")
                .setProductType("subs")
                .build()
        )

        Log.d(tag, ":productList: $productList")

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // This local name shadows the field, so the field is reached through this. in the
                // lines below.
                val productDetailsList = productDetailsResult
                if (productDetailsList.isNotEmpty()) {
                    // The cached list is replaced as a whole, so a repeated query after a
                    // reconnect does not duplicate entries.
                    this.productDetailsList.clear()
                    this.productDetailsList.addAll(productDetailsList)
                    for (productDetails in productDetailsList) {
                        Log.d(tag, ":onProductDetailsResponse: $productDetails")
                        when (productDetails.productId) {
                            "ads_premium" -> {
                                // Only the first offer is used for display, the same offer whose
                                // token launchPurchaseFlow selects.
                                val premiumOffer =
                                    productDetails.subscriptionOfferDetails?.let { it.firstOrNull() }
                                val premiumPrice =
                                    premiumOffer?.let { phase ->
                                        val pricingPhases = phase.pricingPhases.pricingPhaseList
                                        // Prefers the first phase with a nonzero price, so an
                                        // offer with a free trial phase followed by a paid phase
                                        // shows the paid price; if every phase is free, the first
                                        // phase's price is shown.
                                        pricingPhases.firstOrNull { it.priceAmountMicros > 0 }?.formattedPrice
                                            ?: pricingPhases.first().formattedPrice
                                    }
                                if (premiumPrice != null) {
                                    PurchasePrefs(context).setNameOfCakePrice(premiumPrice)
                                }
                            }
                            "weekly_sub" -> {
                                // Same price choice as for ads_premium, stored as the weekly price
                                // instead.
                                val weeklyOffer = productDetails.subscriptionOfferDetails?.let { it.firstOrNull() }
                                val weeklyPrice = weeklyOffer?.let { phase ->
                                    val phases = phase.pricingPhases.pricingPhaseList
                                    phases.firstOrNull { it.priceAmountMicros > 0 }?.formattedPrice
                                        ?: phases.first().formattedPrice
                                }
                                if (weeklyPrice != null) {
                                    PurchasePrefs(context).setWeeklyPrice(weeklyPrice)
                                }
                            }
                        }
                    }
                } else {
                    Log.e(tag, "No products available for this application")
                    // An empty product result clears the premium flag, even though purchases are
                    // queried separately.
                    AdManager.getInstance(context).setPremium(false)
                }
            } else {
                Log.e(tag, "Failed to query product details: ${billingResult.responseCode}")
            }
        }
    }

    fun launchPurchaseFlow(productId: String) {
        Log.d(tag, ":Going to purchase subscription for $productId")
        // Requires that queryProductDetails has already filled the list; otherwise the launch is
        // abandoned with a log entry.
        val productDetails = productDetailsList.find { it.productId == productId }
        if (productDetails == null) {
            Log.e(tag, "Product with ID $productId not found in the productDetailsList.")
            return
        }

        try {
            // Uses the first offer's token, matching the offer whose price was stored for display.
            val selectedOfferToken =
                productDetails.subscriptionOfferDetails?.let { it.firstOrNull()?.offerToken }
                    ?: ""
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(selectedOfferToken)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The context must be an Activity here; any other context throws a ClassCastException,
            // which the catch below only logs.
            val billingResponse = billingClient.launchBillingFlow(context as Activity, billingFlowParams)
            Log.d(tag, ":Google Billing Response: ${billingResponse?.responseCode}")
        } catch (e: Exception) {
            Log.e(tag, "Error launching billing flow: $e")
        }
    }


    /**
     * Public so callers can refresh ownership; it also runs after setup and after each successful
     * acknowledgement.
     */
    fun queryPurchases() {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()
        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchasesList.isNotEmpty()) {
                    // setPremium is called once per purchase, so the last purchase in the list
                    // decides the flag: for a purchased subscription followed by a pending one,
                    // the final value is false.
                    for (purchase in purchasesList) {
                        // Check subscription status for each product
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            Log.e(tag, "Product Purchased: ${purchase.products}")
                            AdManager.getInstance(context).setPremium(true)
                            // Purchases made while the app was closed are acknowledged here as
                            // well.
                            if (!purchase.isAcknowledged) {
                                acknowledgePurchase(purchase)
                            }
                        } else {
                            AdManager.getInstance(context).setPremium(false)
                        }
                    }
                } else {
                    Log.e(tag, "No purchases found")
                    AdManager.getInstance(context).setPremium(false)
                }
            } else {
                // A failed query leaves the existing premium flag untouched.
                Log.e(tag, "Billing Checker Failed: ${billingResult.responseCode}")
            }
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Pending and already acknowledged purchases are skipped, so only completed, unconfirmed
        // purchases reach the billing client.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            Log.d(tag, "Process acknowledging: ${purchase.orderId}")
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener)
        }
    }

    // After a successful acknowledgement, refresh purchases and restart from the splash screen
    private val acknowledgeListener = AcknowledgePurchaseResponseListener { billingResult ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryPurchases()
            // CLEAR_TASK together with NEW_TASK removes the task's existing activities before
            // Splash starts, so the app restarts with the updated premium state; NEW_TASK also
            // allows starting from a non-Activity context.
            val intent = Intent(context, Splash::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            // finish is only called when the context is an Activity; with any other context Splash
            // is just launched.
            if (context is Activity) {
                (context as Activity).finish()
            }
        } else {
            // A failed acknowledgement is only logged; the purchase stays unacknowledged and is
            // sent again the next time queryPurchases finds it.
            Log.e(tag, "Failed to acknowledge purchase: ${billingResult.responseCode}")
        }
    }
}
