/*
 * Fills three lists on the editor screen, each backed by a BirthdayStickerAdapter: the categories,
 * the cakes of the current category and the cards. The current category starts from the intent's
 * "post" extra and changes when a category is tapped. It selects both the thumbnail list from
 * CakeLists and the full-size list from ImageCatalog, and the two lists are read at the same
 * index. A chosen image is decoded and passed to ImageBirthdayActivity.showBitmap.
 */
package utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.nameonbirthdaycake.main.CardListActivity;
import com.bridelix.nameonbirthdaycake.main.ImageBirthdayActivity;
import com.sd.birthday.cake.editor.R;

import app.settings.AppSettings;
import cake.adapter.BirthdayStickerAdapter;
import catalog.ImageCatalog;
import data.CakeLists;
import state.ActionSelector;

/**
 * Fills the editor's background lists from the pickers' lists: the cake categories, the cakes of
 * the chosen category and the cards. A tapped cake or card becomes the background. Cakes that the
 * cake list unlocks with a rewarded ad stay locked here in the same way.
 */
public class EditorHelper {
    /** The cake list names in "post" order, as the cake list keys its unlocked items. */
    private static final String[] LIST_NAMES = {"sampleList", "babyList", "bossList", "familyList",
            "friendList", "generalList", "husbandList", "loveList", "teacherList", "wifeList",
            "anniversaryList"};

    private final Activity activity;
    /**
     * Index into LIST_NAMES, thumbnails and fullSize; it stays within 0..10.
     */
    private int category;

    public EditorHelper(Activity activity) {
        this.activity = activity;
        int post = activity.getIntent().getIntExtra("post", 0);
        // Any post outside 0..10, such as -1 or 11, falls back to 10, the anniversary list.
        category = post >= 0 && post < LIST_NAMES.length ? post : LIST_NAMES.length - 1;

        BirthdayStickerAdapter cakes = new BirthdayStickerAdapter(activity, (position, id) -> onCakeTapped(position));
        cakes.setItems(false, thumbnails(category), 0);
        ((RecyclerView) activity.findViewById(R.id.cakes_recycler)).setAdapter(cakes);

        // Each category is shown by its first cake, so every thumbnail list needs at least one
        // item.
        int[] firstCakes = new int[LIST_NAMES.length];
        for (int i = 0; i < firstCakes.length; i++) {
            firstCakes[i] = thumbnails(i)[0];
        }
        BirthdayStickerAdapter categories = new BirthdayStickerAdapter(activity, (position, id) -> {
            // Later cake taps use this category both for the unlock key and for the full-size
            // list.
            category = position;
            cakes.setItems(false, thumbnails(position), 0);
            // Redraws the cake list after its items are swapped for the new category's thumbnails.
            cakes.notifyDataSetChanged();
        });
        categories.setItems(false, firstCakes, 0);
        ((RecyclerView) activity.findViewById(R.id.category_recycler)).setAdapter(categories);

        // For cards, the adapter's second argument is used directly as the drawable to show.
        BirthdayStickerAdapter cards = new BirthdayStickerAdapter(activity, (position, id) -> show(id));
        cards.setItems(false, CardListActivity.CARDS, 0);
        ((RecyclerView) activity.findViewById(R.id.cards_recycler)).setAdapter(cards);
    }

    private void onCakeTapped(int position) {
        // Java's % keeps the sign, so positions 0 to 4 give negative remainders and stay open.
        // Positions 5, 6 and 7 are locked, then 13, 14 and 15, and so on every 8.
        boolean rewarded = (position - 5) % 8 >= 0 && (position - 5) % 8 < 3;
        // A locked cake opens only if this process has recorded its key, for example "loveList13",
        // or if premium is on.
        if (rewarded && !ActionSelector.INSTANCE.getRewardedItems().contains(LIST_NAMES[category] + position)
                && !AppSettings.INSTANCE.getPremiumState()) {
            Toast.makeText(activity, R.string.editor_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        // The thumbnail's index is used directly in the full-size list, so both lists must be in
        // the same order.
        show(fullSize(category)[position]);
    }

    /** Scales the picked background into the canvas as the editor does its first one. */
    private void show(int drawable) {
        ((ImageBirthdayActivity) activity).showBitmap(BitmapFactory.decodeResource(activity.getResources(), drawable));
    }

    /**
     * Category numbers follow the order of LIST_NAMES, and any number above 9 means the
     * anniversary list.
     */
    private static int[] thumbnails(int category) {
        switch (category) {
            case 0: return CakeLists.INSTANCE.getSampleList();
            case 1: return CakeLists.INSTANCE.getBabyList();
            case 2: return CakeLists.INSTANCE.getBossList();
            case 3: return CakeLists.INSTANCE.getFamilyList();
            case 4: return CakeLists.INSTANCE.getFriendList();
            case 5: return CakeLists.INSTANCE.getGeneralList();
            case 6: return CakeLists.INSTANCE.getHusbandList();
            case 7: return CakeLists.INSTANCE.getLoveList();
            case 8: return CakeLists.INSTANCE.getTeacherList();
            case 9: return CakeLists.INSTANCE.getWifeList();
            default: return CakeLists.INSTANCE.getAnniversaryList();
        }
    }

    /**
     * Uses the same numbering as thumbnails, so a category's thumbnails and full-size images come
     * from matching lists.
     */
    private static int[] fullSize(int category) {
        switch (category) {
            case 0: return ImageCatalog.firstPostImages();
            case 1: return ImageCatalog.secondPostImages();
            case 2: return ImageCatalog.thirdPostImages();
            case 3: return ImageCatalog.fourthPostImages();
            case 4: return ImageCatalog.fifthPostImages();
            case 5: return ImageCatalog.sixthPostImages();
            case 6: return ImageCatalog.seventhPostImages();
            case 7: return ImageCatalog.eighthPostImages();
            case 8: return ImageCatalog.ninthPostImages();
            case 9: return ImageCatalog.tenthPostImages();
            default: return ImageCatalog.defaultPostImages();
        }
    }
}
