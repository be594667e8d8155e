/*
 * Shows a three-column grid of promoted apps and opens a store page when one is tapped. onCreate
 * builds the grid from the titles and icons, and the touch listener maps a tapped position back
 * into storeUrls, so the three arrays act as one table indexed by position.
 */
package com.bridelix.nameonbirthdaycake.main.adspkg;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.sd.birthday.cake.editor.R;

public class AdsActivity extends Activity {
    RecyclerAdapter adapter;

    /**
     * iconIds, titles and storeUrls are parallel arrays: entry i in each describes the same tile,
     * so all three must keep the same order and the same length of seven, or a tap can open the
     * wrong page or index past the end of storeUrls.
     */
    int[] iconIds = {
            R.mipmap.landmeasurement,
            R.mipmap.photoeditor,
            R.mipmap.blur,
            R.mipmap.birthday,
            R.mipmap.arabi,
            R.mipmap.galaxyicon,
            R.mipmap.glaxywallpaper,


    };
    String[] titles = {
            "Land meassurement",
            "Photo Editor",
            "Blur Editor",
            "Happy Birthday",
            "Arabic Keyboard",
            "Galaxy Wallpaper",
            "HD Wallpaper",

    };

    String[] storeUrls = {
            "https://play.google.com/store/apps/details?id=org.example.listing1",
            "https://play.google.com/store/apps/details?id=org.example.listing2",
            "https://play.google.com/store/apps/details?id=org.example.listing3",
            "https://play.google.com/store/apps/details?id=org.example.listing4",
            "https://play.google.com/store/apps/details?id=org.example.listing5",
            "https://play.google.com/store/apps/details?id=org.example.listing6",
            "https://play.google.com/store/apps/details?id=org.example.listing7",

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity);
        RecyclerView recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerAdapter(this, titles, iconIds);
        recyclerView.setAdapter(adapter);


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes storeUrls directly, so tapping the fifth tile (position 4)
                // opens the fifth URL; the ACTION_VIEW intent lets the system choose which
                // installed app handles the link.
                String url = storeUrls[position];
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }
}
