package prefs;

import android.content.Context;

/** The app's preference helper; its only caller (SaveActivity) creates it and reads nothing. */
public class AppPrefs {
    public AppPrefs(Context context) {
    }
}
