package com.bridelix.nameonbirthdaycake.main;

import androidx.appcompat.app.AppCompatActivity;

import com.sd.birthday.cake.editor.R;

/**
 * The birthday card picker. Tapping a card opens the editor in card mode with that card.
 */
public class CardListActivity extends AppCompatActivity {

    /** The card backgrounds, in list order. */
    public static final int[] CARDS = {
            R.drawable.card_1, R.drawable.card_2, R.drawable.card_3, R.drawable.card_4,
            R.drawable.card_5, R.drawable.card_6, R.drawable.card_7, R.drawable.card_8
    };
}
