/*
 * Shows the twelve stickers in a four-column grid and hands the tapped one back to the activity
 * that started this one for a result.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;

import cake.adapter.BirthdayStickerAdapter;

/**
 * The sticker grid. Started by the editor (request 3000); a tap returns RESULT_OK with the
 * sticker's drawable id as the Int extra "stickerResult", back cancels.
 */
public class StickerListActivity extends AppCompatActivity implements BirthdayStickerAdapter.OnCardClickListener {
    /**
     * Order here is only the grid order; the caller receives the drawable id itself, not its
     * index, so reordering does not change what a given sticker returns.
     */
    public static final int[] STICKERS = {
            R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4,
            R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8,
            R.drawable.sticker_9, R.drawable.sticker_10, R.drawable.sticker_11, R.drawable.sticker_12,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_list);
        RecyclerView list = findViewById(R.id.sticker_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        BirthdayStickerAdapter adapter = new BirthdayStickerAdapter(this, this);
        adapter.setItems(false, STICKERS, 0);
        list.setAdapter(adapter);
        // finish without setResult leaves the result as RESULT_CANCELED.
        findViewById(R.id.sticker_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onItemClick(int position, int imageResId) {
        // position is not used; setResult must come before finish for the caller to receive the
        // id.
        setResult(RESULT_OK, new Intent().putExtra("stickerResult", imageResId));
        finish();
    }
}
