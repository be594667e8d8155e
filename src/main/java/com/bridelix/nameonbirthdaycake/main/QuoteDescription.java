/*
 * Builds a vertical list of quotes from one string array resource chosen by an integer extra,
 * gives it to ItemAdapter with this activity as listener, and reacts to row taps. onCreate must
 * run first, because it sets adManager, quotes and adapter, which onItemAction reads. A tap copies
 * the requested action from the shared ActionSelector singleton into the static mode field. It
 * then either puts the row's text on the clipboard while advancing a copy counter kept by
 * AdManager, or opens a share chooser. The back button only finishes the activity.
 */
package com.bridelix.nameonbirthdaycake.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.birthday.cake.editor.R;

import app.settings.AdManager;

import java.util.ArrayList;
import java.util.Arrays;

import state.ActionSelector;

/**
 * Shows the quotes of one category, picked by the "categoryName" extra (1 to 9), and copies or
 * shares a tapped quote according to the action its row button recorded in ActionSelector.
 */
public class QuoteDescription extends Activity implements ItemAdapter.OnItemActionListener {
    TextView titleView;
    ArrayList quotes;
    ItemAdapter adapter;
    int clickCount;
    AdManager adManager;
    // Action for a clicked quote: 1 copies it, 2 shares it.
    public static int mode;

    @Override
    public void onItemAction(View view, int position) {

        // The row button records its action before calling here. Any value other than 1 or 2
        // (3 is translate) makes a tap do nothing.
        mode = ActionSelector.INSTANCE.getAction();
        if(mode==1){
            // The copy counter cycles through four values: stored 0 becomes 1, 1 becomes 2, 2
            // becomes 3, and on the next copy 3 is above 2, so it is reset to 0.
            int count =adManager.getCopyCount();
            if(count>2){
                count=0;
                adManager.setCopyCount(count);
            }else {
                adManager.setCopyCount(++count);
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "label" is only the clip's description; the copied text is the adapter item at the
            // tapped position.
            ClipData clip = ClipData.newPlainText("label", adapter.getItem(position) );
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Text Copied!", Toast.LENGTH_SHORT).show();
        }else if(mode==2){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, adapter.getItem(position));
            sendIntent.setType("text/plain");
            // Wrapping the send intent in a chooser makes the system show its app picker on every
            // share instead of going straight to a remembered default app.
            Intent shareIntent = Intent.createChooser(sendIntent, "Share");
            startActivity(shareIntent);
        }



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qoute_description);



        adManager=AdManager.getInstance(this);
        clickCount=adManager.getClickCount();

       titleView=findViewById(R.id.yourQuotations);
        // With no extra, or any value outside 1 to 9, none of the branches below runs. The title
        // keeps its layout text, and quotes is still null when it is passed to the adapter.
        int category= getIntent().getIntExtra("categoryName",0);


        if (category == 1) {
            titleView.setText(getResources().getString(R.string.forfriend));
            // Arrays.asList gives a fixed-size view of the resource array, and copying it into an
            // ArrayList gives the adapter a list that can grow or shrink.
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_forfriend)));

        }else if (category==2){
            titleView.setText(getResources().getString(R.string.forboyfriend));
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_forboyfriend)));

        }else if (category==3){
            titleView.setText(getResources().getString(R.string.forhusband));
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_forhusband)));
        }else if (category==4){
            titleView.setText(getResources().getString(R.string.forgirlfriend));
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_forgirlfriend)));

        }else if (category==5){
            titleView.setText(getResources().getString(R.string.forwife));
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_forwife)));
        }else if (category==6){
            titleView.setText(getResources().getString(R.string.formother));
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_formother)));
        }else if (category==7){
            titleView.setText(getResources().getString(R.string.forfather));
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_forfather)));
        }else if (category==8){
            titleView.setText(getResources().getString(R.string.forbrother));
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_forbrother)));
        }else if (category==9){
            titleView.setText(getResources().getString(R.string.forsister));
            quotes=new ArrayList(Arrays.asList(getResources().getStringArray(R.array.category_forsister)));
        }


        RecyclerView rv= findViewById(R.id.my_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only after the branch above has chosen quotes. The listener is
        // set before the adapter is attached, so taps reach onItemAction from the first bind.
        adapter = new ItemAdapter(this, quotes);
        adapter.setListener(this);
        rv.setAdapter(adapter);



        findViewById(R.id.btn_backQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
