/*
 * Shows the wishes of one string array in a RecyclerView through ItemAdapter and handles a tapped
 * row in the mode set in the shared ActionSelector. onAttach stores the context before
 * onCreateView uses it to build the list, the adapter and the AdManager store. onItemAction then
 * reads the adapter and adManager, so it relies on onCreateView having run. Subclasses override
 * only quotes() to list another relation's array.
 */
package app.relations;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import state.ActionSelector;
import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.main.ItemAdapter;
import com.bridelix.nameonbirthdaycake.main.TranslateActivity;
import app.settings.AdManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists friend messages; a tapped row is copied, shared or translated according to the mode
 * held by the shared ActionSelector.
 */
public class FriendsQuotesFragment extends Fragment implements ItemAdapter.OnItemActionListener {
    /**
     * A modifiable copy of the resource array, rebuilt on each onCreateView; the adapter takes its
     * rows from it.
     */
    ArrayList items;
    ItemAdapter adapter;
    int count;
    /**
     * Set in onAttach, which runs before onCreateView, so the list, adapter and store are built
     * with the host activity.
     */
    Context context;
    AdManager adManager;

    /** The wishes this tab lists; the other relations' tabs of this kind name their own array. */
    protected int quotes() {
        return R.array.category_forfriend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_friends,container,false);
        RecyclerView rv = v.findViewById(R.id.my_recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // quotes() is read only here, so a subclass's override decides where every row comes from.
        items = new ArrayList (Arrays.asList(getResources().getStringArray(quotes())));
        adapter = new ItemAdapter(context,items);
        adapter.setListener(this);
        rv.setAdapter(adapter);
        adManager = AdManager.getInstance(context);
        // Reads the persisted click counter once, each time the view is created.
        count = adManager.getClickCount();
        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onItemAction(View view, int position) {
        ActionSelector selector = ActionSelector.INSTANCE;
        // 1 = copy, 2 = share, 3 = translate
        if (selector.getAction()==1){
            // Only copy mode asks for an interstitial, and the copy still happens without one:
            // showInterstitial returns early unless the context is an Activity and an interstitial
            // is loaded.
            adManager.showInterstitial();
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label",adapter.getItem(position));
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "Text Copied!", Toast.LENGTH_SHORT).show();
        }else if (selector.getAction()==2){
            Intent share_intent = new Intent(Intent.ACTION_SEND);
            share_intent.setType("text/plain");
            share_intent.putExtra(Intent.EXTRA_TEXT,adapter.getItem(position));
            startActivity(Intent.createChooser(share_intent, "Share"));
        }else if (selector.getAction()==3){
            // TranslateActivity gets the tapped wish under the extra key "ENTITY".
            Intent translateIntent = new Intent(getActivity(), TranslateActivity.class);
            translateIntent.putExtra("ENTITY",adapter.getItem(position));
            startActivity(translateIntent);
        }
    }
}
