/*
 * Lists the images whose paths WorkStorage has saved in a three-column grid, in reverse of the
 * stored order, or shows an empty-state icon and two texts when there are none. Tapping an image
 * opens FullScreen through ImageAdapter. The on-screen back arrow only finishes, while the system
 * back key starts HomeActivity first.
 */
package com.bridelix.nameonbirthdaycake.main.mywork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import storage.WorkStorage;

import com.google.android.material.textview.MaterialTextView;
import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.MyCreationActivity;
import com.bridelix.nameonbirthdaycake.main.HomeActivity;

import app.prefs.PurchasePrefs;
import app.settings.AdManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyWork extends Activity
{

    RecyclerView recyclerView;
    AdManager adManager;
    private ConstraintLayout savedSongsButton;
    private WorkStorage workStorage;
    private ImageAdapter adapter;
    private PurchasePrefs purchasePrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; the platform throws if a window
        // feature is requested after content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.mywork);
        adManager = AdManager.getInstance(this);
        purchasePrefs = new PurchasePrefs(this);
        workStorage = new WorkStorage(getApplicationContext());

        ImageView backButton = findViewById(R.id.backmain);
        recyclerView = findViewById(R.id.recyclerview);
        savedSongsButton = findViewById(R.id.savedSongs);


        GridLayoutManager layoutManager = new GridLayoutManager(MyWork.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The list is read once here, so paths saved while this screen stays open appear only
        // after it is recreated; the grid and the empty check below share this one reversed copy.
        ArrayList mylist = reverseList(workStorage.getSavedPaths());
        adapter = new ImageAdapter(this, mylist);
        recyclerView.setAdapter(adapter);

        ImageView folderIcon = findViewById(R.id.folder_icon);
        MaterialTextView t1 = findViewById(R.id.txt1);
        MaterialTextView t2 = findViewById(R.id.txt2);

        // This screen finishes after opening My creations, so backing out of it does not return
        // here.
        savedSongsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWork.this, MyCreationActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Exactly one of the grid and the empty-state views is visible, chosen by whether any path
        // was found.
        if (mylist.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            folderIcon.setVisibility(View.VISIBLE);
            t1.setVisibility(View.VISIBLE);
            t2.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            folderIcon.setVisibility(View.GONE);
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Walks temp from the front and inserts each element at index 0, so [a, b, c] becomes [a],
     * then [b, a], then [c, b, a]. Each element is also removed from temp through the iterator, so
     * the list passed in is drained, and a list that does not support removal throws here.
     */
    private ArrayList reverseList(List temp) {

        Iterator i = temp.iterator();
        ArrayList listResult = new ArrayList();

        while (i.hasNext()) {

            listResult.add(0, (String) i.next());
            i.remove();
        }
        return listResult;
    }

    /**
     * The system back key opens HomeActivity before finishing, unlike the backmain arrow, which
     * only finishes and returns to whatever activity is underneath.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MyWork.this, HomeActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
