/*
 * Collects a title, an email and a description, then opens an email app through a mailto intent
 * whose body adds the device model, SDK level and app version. The language saved in shared
 * preferences is applied in attachBaseContext, before any layout or string is loaded. When the
 * activity is started with extras, the title is prefilled and a note shown; otherwise the note
 * stays invisible. The back button just finishes the activity.
 */
package com.bridelix.nameonbirthdaycake.main;

import util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sd.birthday.cake.editor.R;

import java.util.Locale;

public class FeedBack extends Activity {

    /**
     * Reads "code" from the preferences file named after the package, defaulting to "en", and sets
     * it as the JVM default locale before building the localized context.
     */
    private Context applyStoredLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String languageCode = prefs.getString("code", "en");
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        return createLocaleContext(context, locale);
    }

    /**
     * Changes the resources' configuration, sets the process-wide LocaleList default, and returns
     * a new context built from that configuration.
     */
    private Context createLocaleContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so setContentView and getString already use the stored language.
        super.attachBaseContext(applyStoredLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        titleInput=findViewById(R.id.title);
        feedbackInput=findViewById(R.id.feedback);
        backButton = findViewById(R.id.backBtn);

        send = findViewById(R.id.send_us);
        ageNote = findViewById(R.id.age_note);
        ageNote.setVisibility(View.INVISIBLE);
        emailInput = findViewById(R.id.email);
        intent = getIntent();
        // getExtras returns null when the activity is started without extras, which skips the
        // prefill below.
        Bundle ageBundle = intent.getExtras();


        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim();
                String feedback = feedbackInput.getText().toString().trim();


                // The fields are checked in order title, email, description; the first empty one
                // gets focus and an error, and nothing is sent. Because of trim, text made only of
                // spaces counts as empty.
                if (TextUtils.isEmpty(title)) {
                    titleInput.requestFocus();
                    titleInput.setError("Enter title");
                    return;
                }

                if (TextUtils.isEmpty(email)) {
                    emailInput.requestFocus();
                    emailInput.setError("Enter email");
                    return;
                }


                if (TextUtils.isEmpty(feedback)) {
                    feedbackInput.requestFocus();
                    feedbackInput.setError("Enter description");
                    return;
                }

                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:support@mail.example"));
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "App Name :: " + getString(R.string.app_name));
                // The body reads the fields again as typed, not the trimmed copies checked above.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Title: " + titleInput.getText() +
                        "\n" +
                        "E-mail" + emailInput.getText() + "\n\n" +
                        feedbackInput.getText() + "\n\n--Device info--\n" + "Phone model: " + android.os.Build.MODEL + "\n Android Version: " + Build.VERSION.SDK_INT + "\nApp Version: " + AppUtils.getAppVersion(getApplicationContext()));
                // Any exception from startActivity, such as no app handling mailto, is caught and
                // shown in a toast.
                try {
                    startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(FeedBack.this, "No email app found", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Any extras bundle shows the note; a missing key gives null, which setText shows as empty
        // text.
        if (ageBundle != null) {

            ageNote.setVisibility(View.VISIBLE);
            ageFeedbackTitle = ageBundle.getString("agefeedbacktitle");
            ageFeedback = ageBundle.getString("agefeedback");
            titleInput.setText(ageFeedbackTitle);
            ageNote.setText(ageFeedback);
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private TextView send;
    private EditText titleInput;
    private EditText feedbackInput;
    private ImageView backButton;

    private TextView ageNote;
    private EditText emailInput;
    private String ageFeedbackTitle;
    private String ageFeedback;


    private Intent intent;
}
