package model

import android.content.Context

/** The language screen's own settings, kept in the preferences file "settings_store". */
class SettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("settings_store", Context.MODE_PRIVATE)

    fun setLanguage(code: String) = prefs.edit().putString("language", code).apply()

    fun setShowLanguageScreen(show: Boolean) = prefs.edit().putBoolean("showLanguageScreen", show).apply()

    /** True until setFirstLaunch(false) is stored. */
    fun isFirstLaunch(): Boolean = prefs.getBoolean("firstLaunch", true)

    fun setFirstLaunch(firstLaunch: Boolean) = prefs.edit().putBoolean("firstLaunch", firstLaunch).apply()
}
