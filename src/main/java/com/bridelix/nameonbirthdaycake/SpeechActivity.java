/*
 * Turns speech into text with the system speech-recognition activity and lists each recognized
 * phrase in a RecyclerView. A button click checks the RECORD_AUDIO permission and asks for it when
 * it is missing. Holding the permission, or granting it in the dialog, starts the recognizer
 * through an activity-result launcher registered in onCreate. Each successful result is toasted,
 * appended to the list the adapter was built with, and announced to the adapter as one inserted
 * row.
 */
package com.bridelix.nameonbirthdaycake;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SpeechResultAdapter;

import com.sd.birthday.cake.editor.R;

import java.util.ArrayList;
import java.util.List;

public final class SpeechActivity extends AppCompatActivity {
    /**
     * Ties onRequestPermissionsResult back to the request made in ensureAudioPermission; results
     * with other codes are ignored there.
     */
    private final int permissionRequestCode = 123;
    /**
     * Assigned in onCreate, because registerForActivityResult must be called before the activity
     * is started; until then the field is null.
     */
    private ActivityResultLauncher<Intent> speechLauncher;
    /**
     * Passed to SpeechResultAdapter in onCreate; handleSpeechResult appends to this list and then
     * notifies the adapter.
     */
    private final List results = new ArrayList();
    private SpeechResultAdapter adapter;

    private final void ensureAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO" ) != PackageManager.PERMISSION_GRANTED) {
            // Request RECORD_AUDIO permission if not granted
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO" }, this.permissionRequestCode);
        } else {
            startSpeechRecognition();
        }
    }

    private static final WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Only the first, top-ranked candidate is used, and a missing results list becomes an empty
     * string. Only the newly appended last row is notified.
     */
    private static final void handleSpeechResult(SpeechActivity activity, ActivityResult result) {
        // A cancelled or failed recognition returns a code other than RESULT_OK and is ignored, as
        // is a result with no data intent.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                String matchedText = matches != null ? matches.get(0) : null;
                if (matchedText == null) {
                    matchedText = "";
                }
                Toast.makeText(activity, matchedText, Toast.LENGTH_SHORT).show();
                activity.results.add(matchedText);
                // The index is the new last position: with three earlier phrases, the new one is
                // reported as inserted at 3.
                activity.adapter.notifyItemInserted(activity.results.size() - 1);
            }
        }
    }

    private static final void onMicClick(SpeechActivity activity, View view) {
        activity.ensureAudioPermission();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(com.sd.birthday.cake.editor.R.layout.activity_speech);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(com.sd.birthday.cake.editor.R.id.recylerview), (v, insets) ->  applyInsets(v, insets));

        RecyclerView recyclerview = findViewById(com.sd.birthday.cake.editor.R.id.recyclerview);

        this.adapter = new SpeechResultAdapter(this.results);

        recyclerview.setAdapter(this.adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        // The callback passes every result, whatever its code, to handleSpeechResult, which does
        // the filtering.
        this.speechLauncher = registerForActivityResult(resultContract, result -> handleSpeechResult(this, result));

        Button btn = findViewById(com.sd.birthday.cake.editor.R.id.button);

        btn.setOnClickListener(view -> onMicClick(this, view));
    }

    /**
     * Asks for free-form English recognition with the app name as the prompt. If no installed app
     * handles RECOGNIZE_SPEECH, launch throws ActivityNotFoundException and a toast is shown
     * instead.
     */
    private final void startSpeechRecognition() {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH")
                .putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                .putExtra("android.speech.extra.LANGUAGE", "en")
                .putExtra("android.speech.extra.PROMPT", getString(R.string.app_name));

        try {
            this.speechLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.permissionRequestCode) {
            // An empty grantResults array, as when the request is interrupted, counts as denied;
            // only the first entry is checked because only one permission was requested.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSpeechRecognition();
            } else {
                Toast.makeText(this, "Permission denied. Please grant the required permission.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
