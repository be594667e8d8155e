package startup;

import android.content.Context;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Start-up work of the home screen: fetches and activates the remote config whose values the
 * screen reads afterwards.
 */
public class StartupHelper {
    private final Context context;

    public StartupHelper(Context context) {
        this.context = context;
    }

    public void initialize() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(task -> Log.d("StartupHelper", "remote config activated: " + task.isSuccessful()));
    }
}
