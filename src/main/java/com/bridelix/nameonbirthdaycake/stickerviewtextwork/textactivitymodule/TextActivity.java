package com.bridelix.nameonbirthdaycake.stickerviewtextwork.textactivitymodule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sd.birthday.cake.editor.R;

import utils.EditorUtils;

/**
 * The text of a text layer. Started by the editor (request 908) with the layer's settings; Done
 * returns RESULT_OK with the same settings and the typed text, back cancels.
 */
public class TextActivity extends AppCompatActivity {
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        input = findViewById(R.id.text_input);
        Intent intent = getIntent();
        input.setText(intent.getStringExtra("text"));
        String fontName = intent.getStringExtra("fontName");
        if (fontName != null && !fontName.isEmpty()) {
            input.setTypeface(EditorUtils.loadTypeface(this, fontName));
        }
        findViewById(R.id.text_back).setOnClickListener(v -> finish());
        findViewById(R.id.text_done).setOnClickListener(v -> done());
    }

    private void done() {
        Intent result = new Intent();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            result.putExtras(extras);
        }
        result.putExtra("text", input.getText().toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
