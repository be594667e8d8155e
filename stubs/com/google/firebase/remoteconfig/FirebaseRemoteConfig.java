/* Stand-in for Firebase Remote Config (not served). The server is replaced by a local properties file named by the
 * system property "remoteconfig.values" (stubs/remote-config.properties ships every key the app reads).
 * fetchAndActivate() completes with that file's values, or fails when no file is named or it can't be read; until
 * values are activated every getter answers its type's default ("", false, 0). */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("remoteconfig.values");
        if (file == null) {
            return Tasks.forException(new IOException("no remote config values named (remoteconfig.values)"));
        }
        Properties fetched = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key, "false").trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(active.getProperty(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
