/*
 * Shows the list of languages, saves the chosen code and sends the user on to the next screen. The
 * choice lives in LanguageAdapter as selectedCode and selectedId. Both the apply button and back
 * read it and stop with a toast while it is empty. Saving writes the code to SettingsStore and to
 * the package-named "code" preference that attachBaseContext reads, here and in FramesActivity,
 * and stores the id in AdPrefs. checkFirstLaunch then opens onboarding on a first launch and
 * HomeActivity otherwise, and showOnboarding chooses the screen from AdPrefs.onboardingEnable.
 */
package com.bridelix.nameonbirthdaycake.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.sd.birthday.cake.editor.R
import com.bridelix.nameonbirthdaycake.iap_Purchase.InAppPurchaseActivity
import com.bridelix.nameonbirthdaycake.onboardingscreen.OnboardingScreen

import adapter.LanguageAdapter

import app.catalog.ResourceCatalog
import app.databinding.LanguageScreenBinding
import app.prefs.AdPrefs
import app.prefs.Analytics
import app.settings.AdManager

import model.Language
import model.SettingsStore

import java.util.Locale

class LanguageScreen : AppCompatActivity(), LanguageAdapter.LanguageSelectListener {

    private lateinit var binding: LanguageScreenBinding
    /**
     * Updated by onLanguageSelected, while apply and back read the adapter's own selectedCode
     * instead.
     */
    private var selectedCode: String = "en"
    private lateinit var settings: SettingsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate; checkFirstLaunch later replaces it with a new instance.
        settings = SettingsStore(this)
        super.onCreate(savedInstanceState)
        binding = LanguageScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupRecyclerView()
        setupSaveButton()
        // Clears "isFirstLaunchcheck" in "AppPreferences" as soon as the screen opens, before any
        // language is chosen.
        getSharedPreferences("AppPreferences",MODE_PRIVATE).edit().putBoolean("isFirstLaunchcheck",false).apply()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Analytics(firebaseAnalytics).logScreenOpened()

        binding.txtDone.isSelected = true

        // Loads a native ad with isAdVisible false and empty callbacks, passing its colours as
        // resource ids.
        AdManager.loadNativeAd(
            activity = this@LanguageScreen,
            adUnitId = AdPrefs(this@LanguageScreen).nativeApplangId,
            templateId = "native1",
            isAdVisible = false,
            isToShowLoader = false,
            onAdLoaded = { },
            onAdFailed = { },
            onUserPreference = { },
            containerButtonId = R.color.AdsButton,
            containerTextId = R.color.white,
            containerBackgroundId = R.color.Adbg
        )
    }


    private fun setupSaveButton() {
        binding.btnApply.setOnClickListener {
            // The cast relies on setupRecyclerView having installed a LanguageAdapter before any
            // click.
            val currentCode = (binding.languageRecycler.adapter as LanguageAdapter).selectedCode

            if (currentCode.isNullOrEmpty()) {
                Toast.makeText(this, "Please select a language", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Throws if the adapter has a code but a null selectedId.
            AdPrefs(this).languageSelected = (binding.languageRecycler.adapter as LanguageAdapter).selectedId!!

            SettingsStore(this).setLanguage(currentCode)
            // The new locale takes effect only for activities created after this write, because
            // this activity's context is already attached.
            saveLanguage(currentCode)
            checkFirstLaunch()
        }
    }


    /**
     * Falls back to "en" when no code has been saved yet, as on the first run.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences(newBase.packageName, MODE_PRIVATE)
        val lang = prefs.getString("code", "en")!!
        val locale = Locale(lang)
        Locale.setDefault(locale)

        val updatedContext = updateLocale(newBase, locale)
        super.attachBaseContext(updatedContext)
    }

    private fun updateLocale(context: Context, locale: Locale): Context {
        val config = context.resources.configuration
        config.setLocale(locale)

        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)

        // Return the context with the updated configuration
        return context.createConfigurationContext(config)
    }

    private fun setupRecyclerView() {
        binding.languageRecycler.layoutManager = LinearLayoutManager(this)
        val languageList = ResourceCatalog.INSTANCE.languages
        val adapter = LanguageAdapter(languageList, this, this)
        binding.languageRecycler.adapter = adapter
    }


    /**
     * Marks the language screen as done. On first launch it hands off to showOnboarding. Otherwise
     * it starts HomeActivity and finishes this screen.
     */
    private fun checkFirstLaunch() {
        settings = SettingsStore(this)
        settings.setShowLanguageScreen(false)

        // The first-launch flag is cleared before onboarding starts, so a later pass through here
        // goes straight to HomeActivity.
        if (settings.isFirstLaunch()) {
            settings.setFirstLaunch(false)  // Mark first launch as complete
            showOnboarding()
            return
        }

        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }


    private fun saveLanguage(code: String) {
        getSharedPreferences(packageName, MODE_PRIVATE).edit {
            putString("code", code)
        }
    }

    fun showOnboarding() {
        val adPrefs = AdPrefs(this)
        val screen = adPrefs.onboardingEnable
        Log.d("getParamse", "showOnBoadring: $screen")
        // 0 opens the purchase screen. 1 opens onboarding only while "isFirstLaunchcheckBoarding"
        // is unset or true, and HomeActivity otherwise. 2 always opens onboarding. Any other value
        // just closes this screen.
        when (screen) {
            0 -> {
                startActivity(Intent(this, InAppPurchaseActivity::class.java))
                finish()
            }

            1 -> {
                val sharedPreferences = getSharedPreferences("AppPreferences", MODE_PRIVATE)
                val isFirstLaunch = sharedPreferences.getBoolean("isFirstLaunchcheckBoarding", true)

                if (isFirstLaunch) {
                    startActivity(Intent(this, OnboardingScreen::class.java))

                    finish()
                } else {
                    startActivity(Intent(this,  HomeActivity::class.java))

                    finish()
                }
            }

            2 -> {
                startActivity(Intent(this, OnboardingScreen::class.java))
                finish()
            }
            else -> {
                finish()
            }
        }

    }

    override fun onLanguageSelected(position: Int, item: Language) {
        selectedCode = item.code
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back applies the same empty check, then navigates like apply but without saving the
        // language.
        val currentCode = (binding.languageRecycler.adapter as LanguageAdapter).selectedCode

        if (currentCode.isNullOrEmpty()) {
            Toast.makeText(this, "Please select a language", Toast.LENGTH_SHORT).show()
            return // Prevent navigation
        }

        checkFirstLaunch() // Proceed with navigation
    }
}
