/*
 * Shows one cake list as a two-column grid and sends taps to the birthday editor screen.
 * newInstance stores a list index as the "position" argument, and onCreate reads it back.
 * onViewCreated then picks the matching CakeLists array, gets the AdManager and wires an adapter
 * whose clicks call onItemClick. Rewarded items stay locked unless premium is on or their key is
 * already in the shared rewarded set. A tap on a locked item opens a dialog offering a purchase or
 * a rewarded ad, and requestRewardedAd and onRewardedAdLoaded then unlock the item and open the
 * editor.
 */
package app.cakes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.CakeListAdapter;

import app.settings.AdManager;

import com.sd.birthday.cake.editor.R;
import com.bridelix.nameonbirthdaycake.iap_Purchase.InAppPurchaseActivity;
import com.bridelix.nameonbirthdaycake.main.ImageBirthdayActivity;

import data.CakeLists;

import app.databinding.OfflineBinding;
import app.databinding.WatchVideoBinding;

import listener.CategoryClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.AdPrefs;
import app.prefs.PurchasePrefs;

import state.ActionSelector;

import app.settings.AppSettings;

import kotlin.Unit;

public final class CakeListFragment extends Fragment implements CategoryClickListener {

    /**
     * Factory instance behind newInstance; its create method writes the "position" argument that
     * onCreate reads back.
     */
    public static final Factory Companion = new Factory(null);
    private String title;
    private String subtitle;
    private Context context;
    private AdManager adManager;

    /**
     * Index of the cake list shown, taken from the "position" argument and 0 when absent. It picks
     * the array in onViewCreated and the key prefix in getListName, and it is also what the editor
     * intents carry as "post".
     */
    private int position;

    public int[] cakeIds;
    private final int[] backgroundResIds = new int[]{R.drawable.bg_40};

    /**
     * This returns the ids set in onViewCreated. Before setCakeIds runs, the field is null, so
     * this path throws UninitializedPropertyAccessException.
     */
    public final int[] getCakeIds() {
        int[] ids = this.cakeIds;
        if (ids != null) {
            return ids;
        }
        Intrinsics.throwUninitializedPropertyAccessException("anniversaryList");
        return null;
    }

    public final void setCakeIds(int[] ids) {
        this.cakeIds = ids;
    }

    /**
     * Built on the first getBinding call, which onCreateView makes, so inflation waits until the
     * fragment's layout inflater is available and then happens once per fragment instance.
     */
    private final kotlin.Lazy binding;

    private PurchasePrefs purchasePrefs;
    private SharedPreferences preferences;

    public CakeListFragment() {
        binding = kotlin.LazyKt.lazy(() -> {
            return inflateBinding(this);
        });
    }

    private static final OfflineBinding inflateBinding(CakeListFragment fragment) {
        return OfflineBinding.inflate(fragment.getLayoutInflater());
    }

    private final OfflineBinding getBinding() {
        return (OfflineBinding) binding.getValue();
    }

    /**
     * Holds the most recent reward dialog so the click handlers made in showRewardDialog can
     * dismiss it; each call to showRewardDialog replaces it.
     */
    private AlertDialog loadingDialog; // Declare loadingDialog at the class level

/**
 * The dialog is not cancelable, so back presses and outside taps leave it open. Only the close
 * icon or the watch button dismisses it; the premium button opens the purchase screen and leaves
 * the dialog showing.
 */
private void showRewardDialog(final int position) {
    // Create the AlertDialog
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.TransparentDialog);

    // Setup the Dialog Layout
    WatchVideoBinding dialogBinding = WatchVideoBinding.inflate(getLayoutInflater());
    builder.setView(dialogBinding.getRoot());

    CakeListFragment fragment = this;

    // Button to navigate to Purchase Screen
    dialogBinding.goPremium.setOnClickListener((view) -> {
        openPurchase(fragment, view);
    });

    // Button to watch a rewarded ad
    dialogBinding.btnWatchVideo.setOnClickListener((view) -> {
        watchAdOrRetry(fragment, position, view);
    });

    // Close Icon
    dialogBinding.closeIcon.setOnClickListener((view) -> {
        dismissDialog(fragment, view);
    });
    this.loadingDialog = builder.create();
    this.loadingDialog.setCancelable(false);
    this.loadingDialog.show();
}

    private static final void openPurchase(CakeListFragment fragment, View view) {
        Intent intent = new Intent(fragment.requireActivity(), InAppPurchaseActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * The dialog is dismissed before the network check, so with no connection the user only sees a
     * toast and must tap the item again to retry.
     */
    private static final void watchAdOrRetry(CakeListFragment fragment, int position, View view) {
        fragment.loadingDialog.dismiss();
        if (AdManager.isNetworkAvailable(fragment.requireContext())) {
            fragment.requestRewardedAd(position);
        } else {
            Toast.makeText(fragment.requireContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private static final void dismissDialog(CakeListFragment fragment, View view) {
        fragment.loadingDialog.dismiss();
    }

    public static final CakeListFragment newInstance(int position) {
        return Companion.create(position);
    }

    /**
     * Receives the rewarded-ad load result. When the ad loaded, it is shown, and its first
     * callback records the key getListName() plus currentPos in the shared rewarded set, so later
     * taps on that item pass the check in onItemClick, then opens the editor with rewardedShown
     * set. A failed load and the second callback both show the same toast.
     */
    private static final Unit onRewardedAdLoaded(FragmentActivity activity, CakeListFragment fragment, int currentPos, boolean loaded) {
        if (loaded) {
            AdPrefs adPref = new AdPrefs(fragment.requireContext());
            AdManager.showRewardedAd(activity, false, 1000L, adPref.getRewardedId(), false, false,
                    () -> {
                Log.d("dsfdhgf", "showRewardedads: " + fragment.getListName() + currentPos);
                ActionSelector.INSTANCE.getRewardedItems().add(fragment.getListName() + currentPos);
                // Resets the "offline" category, which onItemClick changed to "n/a" before showing
                // the reward dialog.
                fragment.adManager.setCategory("offline");
                fragment.adManager.registerClick(currentPos);
                Intent intent = new Intent(fragment.getActivity(), ImageBirthdayActivity.class);
                intent.putExtra("cakes", "cake");
                // The "post" extra carries the list index (this.position); the unlocked item's
                // position is stored again above, as a tap made while the ad loaded replaces it.
                intent.putExtra("post", fragment.position);
                intent.putExtra("rewardedShown", true);
                fragment.requireActivity().startActivity(intent);
                return Unit.INSTANCE;
            },
                    () -> {
                Toast.makeText(fragment.requireContext(), "Currently Reward is not Available. Try again", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        } else {
            Toast.makeText(fragment.requireContext(), "Currently Reward is not Available. Try again", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called by the adapter for each tapped cake. Both branches register the tapped position with
     * adManager first. Any exception, including a failed activity start, is only logged, so the
     * tap then does nothing visible.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        try {
            adManager.setCategory("offline");

            if (position == 0) {
                adManager.registerClick(position);
            } else {
                adManager.registerClick(position);
            }

            // Positions 5, 6, 7 form a repeating rewarded pattern
            if (isRewardedPosition(position)) {
                // The key joins the list name and the item position, for example "loveList13" for
                // item 13 in list 7. onRewardedAdLoaded adds the same string after a reward.
                String cakeListName = getListName() + position;
                Log.d("dsfdhgf", "showRewardedads: " + cakeListName);

                boolean isNotFreePremium = !ActionSelector.INSTANCE.getRewardedItems().contains(cakeListName) && !AppSettings.INSTANCE.getPremiumState();
                if (isNotFreePremium) {
                    Log.d("dsfdhgf", "failed: " + cakeListName);
                    // A locked cake is not handed to an editor until the reward unlocks it.
                    adManager.setCategory("n/a");
                    showRewardDialog(position);
                } else {
                    Log.d("dsfdhgf", "preseny: " + cakeListName);
                    intent = new Intent(getActivity(), ImageBirthdayActivity.class);
                    intent.putExtra("cakes", "cake");
                    intent.putExtra("post", this.position);
                    requireActivity().startActivity(intent);
                }
            } else {
                intent = new Intent(getActivity(), ImageBirthdayActivity.class);
                intent.putExtra("cakes", "cake");
                intent.putExtra("post", this.position);
                requireActivity().startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("TAG", "Exception: " + e);
        }
    }

    /**
     * Maps the list index to the prefix for rewarded keys, in the same order as the switch in
     * onViewCreated. Any index outside 0 to 9, including a negative one, gives "anniversaryList".
     */
    public final String getListName() {
        switch (this.position) {
            case 0: return "sampleList";
            case 1: return "babyList";
            case 2: return "bossList";
            case 3: return "familyList";
            case 4: return "friendList";
            case 5: return "generalList";
            case 6: return "husbandList";
            case 7: return "loveList";
            case 8: return "teacherList";
            case 9: return "wifeList";
            default: return "anniversaryList";
        }
    }

    /**
     * Java's % keeps the sign of the dividend, so positions 0 to 4 give negative remainders and
     * fail the first test. Positions 5, 6 and 7 give 0, 1 and 2 and match, 8 to 12 give 3 to 7 and
     * fail, and 13 to 15 match again.
     */
    public final boolean isRewardedPosition(int position) {
        return (position - 5) % 8 >= 0 && (position - 5) % 8 < 3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments can be absent when the fragment is built without the factory, which leaves
        // position at 0. Factory.create never writes "param1" or "param2", so title and subtitle
        // stay null for fragments made through newInstance.
        if (getArguments() != null) {
            this.title = requireArguments().getString("param1");
            this.subtitle = requireArguments().getString("param2");
            this.position = requireArguments().getInt("position", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.purchasePrefs = new PurchasePrefs(requireContext());
        // onItemClick reads adManager, and this is the only place it is assigned.
        this.adManager = AdManager.getInstance(getContext());

        this.preferences = requireContext().getSharedPreferences("CAKE", Context.MODE_PRIVATE);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        getBinding().cakeRecyclerView.setLayoutManager(gridLayoutManager);

        int[] intCakes;
        switch (this.position) {
            case 0: intCakes = CakeLists.INSTANCE.getSampleList(); break;
            case 1: intCakes = CakeLists.INSTANCE.getBabyList(); break;
            case 2: intCakes = CakeLists.INSTANCE.getBossList(); break;
            case 3: intCakes = CakeLists.INSTANCE.getFamilyList(); break;
            case 4: intCakes = CakeLists.INSTANCE.getFriendList(); break;
            case 5: intCakes = CakeLists.INSTANCE.getGeneralList(); break;
            case 6: intCakes = CakeLists.INSTANCE.getHusbandList(); break;
            case 7: intCakes = CakeLists.INSTANCE.getLoveList(); break;
            case 8: intCakes = CakeLists.INSTANCE.getTeacherList(); break;
            case 9: intCakes = CakeLists.INSTANCE.getWifeList(); break;
            default: intCakes = CakeLists.INSTANCE.getAnniversaryList(); break;
        }

        // This must run before the adapter is built, because getCakeIds throws until it
        // does.
        setCakeIds(intCakes);

        int[] ids = getCakeIds();
        CakeListAdapter cakeListAdapter = new CakeListAdapter(ids, getContext());
        // The adapter reaches onItemClick through this listener, so clicks only arrive here once
        // adManager and cakeIds have been set above.
        cakeListAdapter.setClickListener(this);
        getBinding().cakeRecyclerView.setAdapter(cakeListAdapter);
    }

/**
 * Does nothing when getActivity returns null because the fragment is detached. Otherwise it loads
 * a rewarded ad with the id from AdPrefs and passes the boolean load result, with the tapped
 * position, to onRewardedAdLoaded.
 */
public final void requestRewardedAd(int currentPos) {
    final FragmentActivity activity = getActivity();
    if (activity != null) {
        AdPrefs adPref = new AdPrefs(requireContext());
        AdManager.loadRewardedAd(activity, activity, adPref.getRewardedId(), true,
                (loaded) -> {
            return onRewardedAdLoaded(activity, CakeListFragment.this, currentPos, loaded);
        });
    }
}

/**
 * Builds fragments with the list index stored in the argument bundle, which Android restores when
 * it recreates the fragment.
 */
public static final class Factory {
    private Factory() {
    }

    /**
     * The marker only routes to the private constructor; the Companion field is created through
     * this path with null.
     */
    public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final CakeListFragment create(int position) {
        CakeListFragment fragment = new CakeListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
}
}
