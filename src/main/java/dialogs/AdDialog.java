/*
 * Builds a dialog whose display values live in a Bundle and whose three button actions live in
 * fields. Builder.create, reached as AdDialog.Companion.create from Java, fills both; onCreateView
 * reads the Bundle back, wires each button to runAndDismiss with its callback, and asks AdManager
 * for a banner in the dialog's slot. Because requireArguments throws when no arguments are set,
 * the dialog must come from create, not from new AdDialog().
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding.RateAppBinding;
import app.settings.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The rate/exit dialog: an image, a title, and three buttons (the first one's text is given), each
 * running its callback and closing the dialog. Its banner slot is filled only when a banner loads.
 */
public final class AdDialog extends DialogFragment {
    /**
     * The only Builder instance, since its constructor is private; Java callers reach create
     * through it.
     */
    @NonNull
    public static final Builder Companion = new Builder();

    /**
     * Bundle keys shared by create, which writes them, and onCreateView, which reads them back.
     */
    private static final String ARG_IMAGE = "image";
    private static final String ARG_TITLE = "title";
    private static final String ARG_BUTTON_TEXT = "button_text";
    private static final String ARG_AD_UNIT_ID = "ad_unit_id";
    private static final String ARG_REWARD_TYPE = "reward_type";

    @Nullable
    private Function0<Unit> onExit;
    @Nullable
    private Function0<Unit> onFeedback;
    @Nullable
    private Function0<Unit> onRate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RateAppBinding binding = RateAppBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        binding.imgRateIcon.setImageResource(args.getInt(ARG_IMAGE));
        binding.txtRate.setText(args.getString(ARG_TITLE));
        binding.btnExit.setText(args.getString(ARG_BUTTON_TEXT));
        binding.btnExit.setOnClickListener(v -> runAndDismiss(onExit));
        binding.btnFeedback.setOnClickListener(v -> runAndDismiss(onFeedback));
        binding.btnRateUs.setOnClickListener(v -> runAndDismiss(onRate));
        // A missing ad unit id reads as an empty string instead of null.
        AdManager.loadBanner(requireActivity(), args.getString(ARG_AD_UNIT_ID, ""), binding.bannerAdLayout);
        return binding.getRoot();
    }

    private void runAndDismiss(@Nullable Function0<Unit> callback) {
        // The callbacks are not kept when the dialog is recreated; then the button only closes it.
        if (callback != null) {
            // The callback runs before dismiss, while the dialog is still attached.
            callback.invoke();
        }
        dismiss();
    }

    public static final class Builder {
        private Builder() {
        }

        @NonNull
        public AdDialog create(@DrawableRes int image, @NonNull String title, @NonNull String buttonText,
                               @NonNull String adUnitId, @NonNull String rewardType,
                               @NonNull Function0<Unit> onExit, @NonNull Function0<Unit> onFeedback,
                               @NonNull Function0<Unit> onRate) {
            // The display values go in the Bundle that setArguments attaches; the callbacks are
            // plain fields set on this instance.
            AdDialog dialog = new AdDialog();
            Bundle args = new Bundle();
            args.putInt(ARG_IMAGE, image);
            args.putString(ARG_TITLE, title);
            args.putString(ARG_BUTTON_TEXT, buttonText);
            args.putString(ARG_AD_UNIT_ID, adUnitId);
            args.putString(ARG_REWARD_TYPE, rewardType);
            dialog.setArguments(args);
            dialog.onExit = onExit;
            dialog.onFeedback = onFeedback;
            dialog.onRate = onRate;
            return dialog;
        }
    }
}
