/*
 * Activity that only shows the activity_creation layout; it holds no state and handles no input of
 * its own.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sd.birthday.cake.editor.R;

public final class CreationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_creation);

    }
}
