package com.bridelix.nameonbirthdaycake.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sd.birthday.cake.editor.R;

import app.databinding.CardListBinding;
import cake.adapter.CardAdapter;

/**
 * The birthday card picker. Tapping a card opens the editor in card mode with that card.
 */
public class CardListActivity extends AppCompatActivity implements CardAdapter.CardClickListener {

    /** The card backgrounds, in list order. */
    public static final int[] CARDS = {
            R.drawable.card_1, R.drawable.card_2, R.drawable.card_3, R.drawable.card_4,
            R.drawable.card_5, R.drawable.card_6, R.drawable.card_7, R.drawable.card_8
    };

    private static final int COLUMNS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardListBinding binding = CardListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIcon.setOnClickListener(view -> finish());

        // No native ad is loaded on this screen, so the adapter keeps every card.
        CardAdapter adapter = new CardAdapter(this, this);
        adapter.setItems(false, CARDS, COLUMNS);
        binding.stickerBdayrecyclerview.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        binding.stickerBdayrecyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, int imageResId) {
        Intent intent = new Intent(this, ImageBirthdayActivity.class);
        intent.putExtra("cards", "card");
        intent.putExtra("resId", imageResId);
        startActivity(intent);
    }
}
