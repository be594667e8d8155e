/*
 * Runs an age calculator screen where the user enters a current date and a birth date, by typing
 * into six day, month and year fields or through a calendar picker. The code checks both dates,
 * shows each date's weekday and fills a full-screen result dialog from DateDifference. Text
 * watchers on the fields pad, clamp and move focus while typing, and reset the dialog values on
 * every edit. Calculate goes through AdManager.showInterstitialAd, whose callbacks call
 * runCalculate, unless the ActionSelector skip flag is set. Views and date numbers are static, so
 * the static DatePickerFragment can write picked dates into the fields, which then fire the
 * watchers.
 */
package com.bridelix.nameonbirthdaycake.AgeCalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sd.birthday.cake.editor.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.TimeZone;

import state.ActionSelector;

import app.settings.AdManager;

import app.calendar.DateDifference;
import app.calendar.DateValidator;
import app.calendar.MonthName;
import app.calendar.TodayDate;
import app.calendar.WeekdayName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.prefs.AdPrefs;
import app.prefs.PurchasePrefs;

/**
 * An AppCompatActivity; onCreate must run before any other method, since every view field is
 * looked up there or in setupAgeDialog, which it calls.
 */
public class CalculationFragment extends AppCompatActivity {

    /**
     * Static so the nested static DatePickerFragment can write to them; each onCreate overwrites
     * them with the views of the newest instance.
     */
    public static EditText curDayEdit, curMonthEdit, curYearEdit, bdDayEdit, bdMonthEdit, bdYearEdit;
    public static TextView birthDateText, currentDateText;
    public static ConstraintLayout calculateLayout;
    /**
     * Written by onCurrentDateClick and onBirthDateClick; DatePickerFragment takes its starting
     * date from Calendar, not from these.
     */
    public static int pickerDay, pickerMonth, pickerYear;
    public static Context appContext;
    /**
     * Boxed Booleans: only pendingResult gets an initial false, and pickingCurrentDate stays null
     * until a date card is tapped.
     */
    public static Boolean pickingCurrentDate, pendingResult = false;
    /**
     * Tells onDateSet which date a picked value belongs to: 1 for the current date, 2 for the
     * birth date.
     */
    public static int pickerTarget;
    /**
     * Dates as whole numbers; seeded with today in onCreate and onResetClick, replaced by
     * onDateSet and by calculate, and used as the picker fallback when a day field is empty.
     */
    public static int curDay, curMonth, curYear, bdDay, bdMonth, bdYear;
    /**
     * Static so the nested picker can reach it through getResetImage.
     */
    private static ImageView resetImage;
    public TextView calculateButton;
    public ConstraintLayout resetButton;
    private ImageView headerBackImage;
    public InputMethodManager inputMethodManager;
    /**
     * These result views live inside ageDialog, not the activity layout, so they are null until
     * setupAgeDialog has run.
     */
    public TextView currentResult, birthResult, currentDateDay, currentDateMonth, currentDateYear, nextBirthdayDay, nextBirthdayMonth, yearValue, monthValue, weekValue, weekValueN, dayValue, hourValue, hourValueN, minutesValue, minutesValueN, secondsValue, secondsValueN;
    public TodayDate today;
    public TextView ageHeading;
    public LinearLayout upcomingHolder;
    public LinearLayout nextBirthdayHolder;
    private TextView up1Text, up2Text, up3Text, up4Text, up5Text, up6Text, up7Text;
    private TextView up1DayText, up2DayText, up3DayText, up4DayText, up5DayText, up6DayText, up7DayText;
    private Dialog ageDialog;
    private ImageView closeImage;
    private ConstraintLayout car2Layout;
    FirebaseRemoteConfig remoteConfig;
    private PurchasePrefs purchasePrefs;
    AdManager adManager;
    public TextView dayValueN;
    private FirebaseAnalytics analytics;
    AdPrefs adPrefs;
    /**
     * Set to true only by AgeAdLoadedCallback; while it is false, leaving the screen goes through
     * an interstitial first.
     */
    Boolean adShown = false;

    @Override
    public void onBackPressed() {
        // Once an interstitial has shown from Calculate, leaving the screen skips a second ad.
        if (!adShown) {
            // Both callbacks finish the activity, so the screen closes whichever of them the ad
            // call invokes.
            AdManager.showInterstitialAd(this, true, adPrefs.getIntersAgecalId(), true, 0, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    finish();

                    System.out.println("Ad loaded successfully");
                    return Unit.INSTANCE;
                }
            }, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean value) {
                    finish();

                    System.out.println("Ad loaded successfully");
                    return Unit.INSTANCE;
                }
            });

        } else {
            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_calculator);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        purchasePrefs = new PurchasePrefs(this);
        adManager = AdManager.getInstance(this);
        analytics = FirebaseAnalytics.getInstance(this);
        car2Layout = findViewById(R.id.car2);
        resetImage = findViewById(R.id.imgReset);
        // adPrefs must exist before setupAgeDialog, which reads the native ad id from it.
        adPrefs = new AdPrefs(this);
        AdManager.loadInterstitial(this, adPrefs.getIntersAgecalId());
        AdManager.loadBanner(this, adPrefs.getBannerAgecalId());
        appContext = getApplicationContext();
        // Must come before the upcomingHolder call and updateCurrentResult below, because they use
        // views found in the dialog.
        setupAgeDialog(this);
        currentDateText = findViewById(R.id.dateValueTvN);
        // currentDateText has to be found first, as this writes today's date into it.
        setCurrentDateText();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        birthDateText = findViewById(R.id.dateValueTv);
        calculateLayout = findViewById(R.id.calculate_but);
        curDayEdit = findViewById(R.id.cday_of_date);
        curMonthEdit = findViewById(R.id.c_mm);
        curYearEdit = findViewById(R.id.curent_yyyy);
        bdDayEdit = findViewById(R.id.bd_dd);
        bdMonthEdit = findViewById(R.id.bd_mm);
        bdYearEdit = findViewById(R.id.bd_yyyy);
        ImageView currentDateCalendarIcon = findViewById(R.id.current_date_caleder);
        ImageView birthDateCalendarIcon = findViewById(R.id.dB_date_calender);
        ConstraintLayout birthDateCard = findViewById(R.id.card);
        ConstraintLayout currentDateCard = findViewById(R.id.car2);
        headerBackImage = findViewById(R.id.hed_backimg);
        calculateButton = findViewById(R.id.btnCalculate);
        resetButton = findViewById(R.id.btnReset);
        currentResult = findViewById(R.id.tvFDayOrError);
        birthResult = findViewById(R.id.tvTDayOrError);
        currentResult.setText("");
        currentResult.setTextColor(getResources().getColor(R.color.colorText));
        birthResult.setText("");
        birthResult.setTextColor(getResources().getColor(R.color.colorText));
        TypedValue outValue = new TypedValue();
        // The second lookup overwrites outValue, so the borderless ripple is the background given
        // to both calendar icons.
        getApplicationContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        getApplicationContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        currentDateCalendarIcon.setClickable(true);
        birthDateCalendarIcon.setClickable(true);
        currentDateCalendarIcon.setBackgroundResource(outValue.resourceId);
        birthDateCalendarIcon.setBackgroundResource(outValue.resourceId);
        // Both dates start at today, so the picker fallback has numbers before any input.
        today = new TodayDate();
        curDay = today.getDay();
        curMonth = today.getMonth();
        curYear = today.getYear();
        bdDay = today.getDay();
        bdMonth = today.getMonth();
        bdYear = today.getYear();
        // "00" pads to at least two digits, e.g. 7 becomes "07".
        NumberFormat df = new DecimalFormat("00");
        upcomingHolder.setVisibility(View.GONE);
        // These setText calls happen before addTextWatchers, so no watcher fires;
        // updateCurrentResult is therefore called by hand.
        curDayEdit.setText(df.format(today.getDay()));
        curMonthEdit.setText(df.format(today.getMonth()));
        curYearEdit.setText("" + today.getYear());
        updateCurrentResult();
        bdDayEdit.requestFocus();
        addTextWatchers();

        currentDateCard.setOnClickListener(this::onCurrentDateClick);
        birthDateCard.setOnClickListener(this::onBirthDateClick);
        resetButton.setOnClickListener(this::onResetClick);
        calculateButton.setOnClickListener(this::onCalculateClick);
        headerBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus returns to the birth day field each time the screen comes back.
        bdDayEdit.requestFocus();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every gain of focus, such as when the result dialog or the date picker
        // closes.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    private void hideSystemUi() {
        // Immersive sticky mode with the navigation and status bars hidden.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(flags);
    }
    private void setupAgeDialog(CalculationFragment activity) {
        // Translucent, title-less, full-screen dialog built once per activity and shown again by
        // each calculate.
        ageDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        ageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ageDialog.setContentView(R.layout.find_age_layout_new);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes, so only width, height and gravity change.
        lp.copyFrom(ageDialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        ageDialog.getWindow().setAttributes(lp);
        upcomingHolder = ageDialog.findViewById(R.id.llUpcomingBHolder);
        nextBirthdayHolder = ageDialog.findViewById(R.id.llNextBDHolder);
        ageHeading = ageDialog.findViewById(R.id.tvAgeHeading);
        currentDateDay = ageDialog.findViewById(R.id.cdate_textview);
        currentDateMonth = ageDialog.findViewById(R.id.cmonth_textview);
        currentDateYear = ageDialog.findViewById(R.id.cyear_textview);
        nextBirthdayDay = ageDialog.findViewById(R.id.tvNBRday);
        nextBirthdayMonth = ageDialog.findViewById(R.id.tvNBRmonth);
        yearValue = ageDialog.findViewById(R.id.year_value);
        monthValue = ageDialog.findViewById(R.id.month_value);
        weekValue = ageDialog.findViewById(R.id.week_value);
        weekValueN = ageDialog.findViewById(R.id.week_value_n);
        dayValue = ageDialog.findViewById(R.id.day_value);
        dayValueN = ageDialog.findViewById(R.id.day_value_n);
        hourValue = ageDialog.findViewById(R.id.hour_value);
        hourValueN = ageDialog.findViewById(R.id.hour_value_n);
        minutesValue = ageDialog.findViewById(R.id.minuts_value);
        minutesValueN = ageDialog.findViewById(R.id.minuts_value_n);
        secondsValue = ageDialog.findViewById(R.id.seconds_value);
        secondsValueN = ageDialog.findViewById(R.id.seconds_value_n);
        up1Text = ageDialog.findViewById(R.id.up_1);
        up2Text = ageDialog.findViewById(R.id.up_2);
        up3Text = ageDialog.findViewById(R.id.up_3);
        up4Text = ageDialog.findViewById(R.id.up_4);
        up5Text = ageDialog.findViewById(R.id.up_5);
        up6Text = ageDialog.findViewById(R.id.up_6);
        up7Text = ageDialog.findViewById(R.id.up_7);
        up1DayText = ageDialog.findViewById(R.id.up_day1);
        up2DayText = ageDialog.findViewById(R.id.up_day_2);
        up3DayText = ageDialog.findViewById(R.id.up_day_3);
        up4DayText = ageDialog.findViewById(R.id.up_day_4);
        up5DayText = ageDialog.findViewById(R.id.up_day_5);
        up6DayText = ageDialog.findViewById(R.id.up_day_6);
        up7DayText = ageDialog.findViewById(R.id.up_day_7);
        closeImage = ageDialog.findViewById(R.id.close_age);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismissed, not discarded, so later calculations reuse the same dialog and
                // views.
                ageDialog.dismiss();
            }
        });
          // Loads a small native ad into the dialog's ad container; all three callbacks do
          // nothing.
          AdManager.loadNativeAd(this, adPrefs.getNativeAgecalId(), "small", R.layout.native6, ageDialog.findViewById(R.id.ad_root), ageDialog.findViewById(R.id.bannerAdLayoutsd), ageDialog.findViewById(R.id.shimmerBanner), false, true, new Function0<Unit>() {
              @Override
              public Unit invoke() {
                  return Unit.INSTANCE;
              }
          }, new Function0<Unit>() {
              @Override
              public Unit invoke() {
                  return Unit.INSTANCE;
              }
          }, new Function1<Boolean, Unit>() {
              @Override
              public Unit invoke(Boolean value) {
                  return Unit.INSTANCE;
              }
          }, com.sd.birthday.cake.editor.R.color.AdsButton, com.sd.birthday.cake.editor.R.color.white, com.sd.birthday.cake.editor.R.color.Adbg);


    }

    // Entry point for the interstitial callbacks to run the age calculation.
    static void runCalculate(CalculationFragment activity) {
        activity.calculate();
    }

    /**
     * Lets the static DatePickerFragment reach the private static reset image.
     */
    static ImageView getResetImage(){
        return resetImage;
    }
    /**
     * A static nested class with no link to an activity instance, so picked dates reach the screen
     * only through the static fields.
     */
    public static class DatePickerFragment
            extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final FragmentActivity activity = getActivity();
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            // Starts on the device's current date from Calendar in the default time zone.
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.CustomDatePickerDialog,this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            // show() comes before getButton because the dialog's buttons exist only once it is
            // shown.
            datePickerDialog.show();
            Button positiveButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE);
            Button negativeButton = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);
            positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            negativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            DecimalFormat df = new DecimalFormat("00");
            // Writing the edit texts fires their text watchers, which wipe the dialog values and
            // recompute the weekday label.
            if (pickerTarget == 1) {
                curDay = day;
                curMonth = month + 1;
                curYear = year;
                curDayEdit.setText("" + df.format(curDay) + "");
                curMonthEdit.setText("" + df.format(curMonth) + "");
                curYearEdit.setText("" + curYear + "");
                // Shown as dd/mm/yyyy, with day and month padded.
                currentDateText.setText(df.format(curDay) + "/" + df.format(curMonth) + "/" + curYear);
                // Switches Calculate and Reset to their active look.
                calculateLayout.setBackgroundResource(R.drawable.btn_done_shape_new);
                getResetImage().setImageResource(R.drawable.grey_btn_shape_active);
            } else if (pickerTarget == 2) {
                bdDay = day;
                bdMonth = month + 1;
                bdYear = year;
                bdDayEdit.setText("" + df.format(bdDay) + "");
                bdMonthEdit.setText("" + df.format(bdMonth) + "");
                bdYearEdit.setText("" + bdYear + "");
                // This is the label onCalculateClick checks for a picked birth date.
                birthDateText.setText(df.format(bdDay) + "/" + df.format(bdMonth) + "/" + bdYear);
                calculateLayout.setBackgroundResource(R.drawable.btn_done_shape_new);
                getResetImage().setImageResource(R.drawable.grey_btn_shape_active);
            }
        }
    }

    /**
     * One watcher per field, all on the same pattern: before a change the field's weekday label
     * and all dialog values are cleared; during it, a full field moves focus on; after it, the
     * value is padded or clamped and the weekday recomputed.
     */
    private void addTextWatchers() {
        curDayEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length 2 means the day is complete, so focus moves to the month.
                if (curDayEdit.getText().toString().length() == 2) {
                    curMonthEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentResult.setText("");
                currentResult.setTextColor(getResources().getColor(R.color.colorText));
                clearResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or two-digit entries are clamped: "45" becomes "31"; prefixing "0" makes
                // an empty text parse as 0 instead of failing.
                if (curDayEdit.getText().toString().length() != 1) {
                    if (Integer.parseInt("0" + (curDayEdit.getText().toString())) > 31) {
                        curDayEdit.setText("31");
                    }
                } else if (Integer.parseInt(curDayEdit.getText().toString()) > 3) {
                    curDayEdit.setText("0" + curDayEdit.getText().toString());
                }
                updateCurrentResult();
            }
        });
        curMonthEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (curMonthEdit.getText().toString().length() == 2) {
                    curYearEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentResult.setText("");
                currentResult.setTextColor(getResources().getColor(R.color.colorText));
                clearResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (curMonthEdit.getText().toString().length() != 1) {
                    // Two digits above 12 clamp, so "15" becomes "12".
                    if (Integer.parseInt("0" + (curMonthEdit.getText().toString())) > 12) {
                        curMonthEdit.setText("12");
                    }
                } else if (Integer.parseInt(curMonthEdit.getText().toString()) > 1) {
                    curMonthEdit.setText("0" + curMonthEdit.getText().toString());
                }
                updateCurrentResult();
            }
        });
        curYearEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Four digits finish the current year and move focus to the birth day field.
                if (curYearEdit.getText().toString().length() == 4) {
                    bdDayEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                currentResult.setText("");
                currentResult.setTextColor(getResources().getColor(R.color.colorText));
                clearResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Years get no clamping; updateCurrentResult treats anything under 1000 as
                // incomplete.
                updateCurrentResult();
            }
        });
        bdDayEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bdDayEdit.getText().toString().length() == 2) {
                    bdMonthEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Birth edits clear only the birth weekday label, plus the shared dialog values.
                birthResult.setText("");
                birthResult.setTextColor(getResources().getColor(R.color.colorText));
                clearResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same clamp and pad rules as the current day; here the nested call moves focus to
                // the birth month.
                if (bdDayEdit.getText().toString().length() != 1) {
                    if (Integer.parseInt("0" + (bdDayEdit.getText().toString())) > 31) {
                        bdDayEdit.setText("31");
                    }
                } else if (Integer.parseInt(bdDayEdit.getText().toString()) > 3) {
                    bdDayEdit.setText("0" + bdDayEdit.getText().toString());
                }
                updateBirthResult();
            }
        });
        bdMonthEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bdMonthEdit.getText().toString().length() == 2) {
                    bdYearEdit.requestFocus();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                birthResult.setText("");
                birthResult.setTextColor(getResources().getColor(R.color.colorText));
                clearResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the current month: "15" becomes "12", and "4" becomes "04" and
                // moves focus to the birth year.
                if (bdMonthEdit.getText().toString().length() != 1) {
                    if (Integer.parseInt("0" + (bdMonthEdit.getText().toString())) > 12) {
                        bdMonthEdit.setText("12");
                    }
                } else if (Integer.parseInt(bdMonthEdit.getText().toString()) > 1) {
                    bdMonthEdit.setText("0" + bdMonthEdit.getText().toString());
                }
                updateBirthResult();
            }
        });
        bdYearEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Last field: a full year closes the soft keyboard instead of moving focus.
                if (bdYearEdit.getText().toString().length() == 4) {
                    inputMethodManager.hideSoftInputFromWindow(bdYearEdit.getWindowToken(), 0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                birthResult.setText("");
                birthResult.setTextColor(getResources().getColor(R.color.colorText));
                clearResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBirthResult();
            }
        });
    }


    private void onCurrentDateClick(View view) {
        pickingCurrentDate = true;
        int day, month, year;
        // An empty or zero day means nothing was typed, so the stored curDay, curMonth and curYear
        // are used.
        if (Integer.parseInt("0" + (curDayEdit.getText().toString())) <= 0) {
            day = curDay;
            month = curMonth;
            year = curYear;
        } else {
            // A day without a positive month and a year of at least 1000, or a combination
            // DateValidator rejects, leaves the picker closed with no message.
            if (Integer.parseInt("0" + (curMonthEdit.getText().toString())) <= 0 || Integer.parseInt("0" + (curYearEdit.getText().toString())) <= 999) {
                return;
            }
            if (new DateValidator(curDayEdit.getText().toString(), curMonthEdit.getText().toString(), curYearEdit.getText().toString()).getValid()) {
                day = Integer.parseInt("0" + (curDayEdit.getText().toString()));
                month = Integer.parseInt("0" + (curMonthEdit.getText().toString()));
                year = Integer.parseInt("0" + (curYearEdit.getText().toString()));
            } else {
                return;
            }
        }
        // Reached only with a usable date; pickerTarget routes onDateSet's result to the
        // current-date fields.
        pickerTarget = 1;
        pickerDay = day;
        pickerMonth = month;
        pickerYear = year;
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "DatePicker");

    }

    private void onBirthDateClick(View view) {
        // Mirrors onCurrentDateClick for the birth fields with pickerTarget 2, then gives
        // Calculate the focus after opening the picker.
        pickingCurrentDate = false;
        int day, month, year;
        if (Integer.parseInt("0" + (bdDayEdit.getText().toString())) <= 0) {
            day = bdDay;
            month = bdMonth;
            year = bdYear;
        } else {
            if (Integer.parseInt("0" + (bdMonthEdit.getText().toString())) <= 0 || Integer.parseInt("0" + (bdYearEdit.getText().toString())) <= 999) {
                return;
            }
            if (new DateValidator(bdDayEdit.getText().toString(), bdMonthEdit.getText().toString(), bdYearEdit.getText().toString()).getValid()) {
                day = Integer.parseInt("0" + (bdDayEdit.getText().toString()));
                month = Integer.parseInt("0" + (bdMonthEdit.getText().toString()));
                year = Integer.parseInt("0" + (bdYearEdit.getText().toString()));
            } else {
                return;
            }
        }
        pickerTarget = 2;
        pickerDay = day;
        pickerMonth = month;
        pickerYear = year;
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getSupportFragmentManager(), "DatePicker");
        calculateButton.requestFocus();
    }

    private void onResetClick(View view) {
        // Greys the reset image and clears birthDateText, so Calculate then needs all three birth
        // fields filled.
        resetImage.setImageResource(R.drawable.grey_btn_shape);
        clearBirthDate();
        // Each setText fires the birth watchers, which clear the birth weekday label and the
        // dialog values.
        bdDayEdit.setText("");
        bdMonthEdit.setText("");
        bdYearEdit.setText("");
        bdDayEdit.requestFocus();
        // The current date returns to today, and the stored numbers with it.
        today = new TodayDate();
        curDay = today.getDay();
        curMonth = today.getMonth();
        curYear = today.getYear();
        NumberFormat df = new DecimalFormat("00");
        // The day is set without padding; the day watcher pads 4 to 9 to two digits, while 1 to 3
        // stay single.
        curDayEdit.setText("" + curDay);
        curMonthEdit.setText("" + df.format(curMonth));
        curYearEdit.setText("" + curYear);
        // Runs after the setText calls, so the dialog ends with zeros whatever the watchers left.
        clearResults();
        // Hides the next-birthday row and restores the age heading, as for today's date.
        nextBirthdayHolder.setVisibility(View.GONE);
        ageHeading.setText(R.string.age);

    }

    private void onCalculateClick(View view) {
        // Calculate is disabled for 4 seconds, so a quick second tap cannot start another ad and
        // calculation.
        preventTwoClick(calculateButton);
        // birthDateText is filled only by the calendar picker and is cleared after each
        // calculation, so a birth date typed into all three fields counts as well.
        boolean typedBirthDate = bdDayEdit.getText().length() > 0 && bdMonthEdit.getText().length() > 0
                && bdYearEdit.getText().length() > 0;
        // Goes on when a picked birth date label or all three typed birth fields are present.
        if (birthDateText.getText().toString().trim().equals("") && !typedBirthDate) {
            Toast.makeText(appContext, "Select Your Date Of Birth", Toast.LENGTH_SHORT).show();
        } else {

            // When the skip flag is set, one press goes straight to calculate and the flag is
            // cleared at once. Otherwise both interstitial callbacks end in calculate, and the
            // loaded one also sets adShown and clears the flag.
            if (!ActionSelector.INSTANCE.getSkipNextAd()) {
                AdManager.showInterstitialAd(this, true, adPrefs.getIntersAgecalId(), true,0, new AgeAdLoadedCallback(this), new AgeAdFailedCallback(this));

            } else {
                ActionSelector.INSTANCE.setSkipNextAd(false);
                calculate();
            }
        }
    }

    /**
     * Checks the current date, then the birth date, through nested conditions: day at least 1,
     * month at least 1, year at least 1000, then DateValidator. Only when all pass are the numbers
     * stored, the weekday labels and dialog filled, the upcoming list built, the keyboard hidden
     * and an analytics event logged.
     */
    private void calculate() {

        new AdPrefs(getApplicationContext());
        // Calculate and Reset return to their inactive look on every attempt; picking a date makes
        // them active again.
        calculateLayout.setBackgroundResource(R.drawable.disable_done_shape);
        resetImage.setImageResource(R.drawable.grey_btn_shape);
        // An empty or zero current day takes the error branch at the bottom.
        if (Integer.parseInt("0" + (curDayEdit.getText().toString())) >= 1) {
            if (Integer.parseInt("0" + (curMonthEdit.getText().toString())) >= 1 && Integer.parseInt("0" + (curYearEdit.getText().toString())) >= 1000) {
                if (new DateValidator(curDayEdit.getText().toString(), curMonthEdit.getText().toString(), curYearEdit.getText().toString()).getValid()) {
                    // An empty or zero birth day takes the birth error branch; a missing birth
                    // month or year, or an invalid birth date, falls through with no message.
                    if (Integer.parseInt("0" + (bdDayEdit.getText().toString())) >= 1) {
                        if (Integer.parseInt("0" + (bdMonthEdit.getText().toString())) >= 1 && Integer.parseInt("0" + (bdYearEdit.getText().toString())) >= 1000) {
                            if (new DateValidator(bdDayEdit.getText().toString(), bdMonthEdit.getText().toString(), bdYearEdit.getText().toString()).getValid()) {
                                // The fields are the source of truth here; the static numbers are
                                // overwritten from them.
                                curDay = Integer.parseInt("0" + (curDayEdit.getText().toString()));
                                curMonth = Integer.parseInt("0" + (curMonthEdit.getText().toString()));
                                curYear = Integer.parseInt("0" + (curYearEdit.getText().toString()));
                                bdDay = Integer.parseInt("0" + (bdDayEdit.getText().toString()));
                                bdMonth = Integer.parseInt("0" + (bdMonthEdit.getText().toString()));
                                bdYear = Integer.parseInt("0" + (bdYearEdit.getText().toString()));
                                currentResult.setText(new WeekdayName(curDay, curMonth, curYear).getName());
                                currentResult.setTextColor(getResources().getColor(R.color.colorPrimary));
                                birthResult.setText(new WeekdayName(bdDay, bdMonth, bdYear).getName());
                                birthResult.setTextColor(getResources().getColor(R.color.colorPrimary));
                                // DateDifference takes year, month, day with the current date
                                // first, while WeekdayName takes day, month, year.
                                DateDifference diff = new DateDifference(curYear, curMonth, curDay, bdYear, bdMonth, bdDay);
                                // Single year, month and day values fill the age row, the month
                                // and day differences fill the next-birthday row, and the totals
                                // fill the value grid; weeks, hours, minutes and seconds each fill
                                // two views.
                                currentDateYear.setText("" + diff.getYear());
                                currentDateMonth.setText("" + diff.getMonth());
                                currentDateDay.setText("" + diff.getDay());
                                nextBirthdayMonth.setText("" + diff.getMonthDiff());
                                nextBirthdayDay.setText("" + diff.getDayDiff());
                                yearValue.setText("" + diff.getYears());
                                monthValue.setText("" + diff.getMonths());
                                weekValue.setText("" + diff.getWeeks());
                                weekValueN.setText("" + diff.getWeeks());
                                dayValue.setText("" + diff.getDays());
                                hourValue.setText("" + diff.getHours());
                                hourValueN.setText("" + diff.getHours());
                                minutesValue.setText("" + diff.getMinutes());
                                minutesValueN.setText("" + diff.getMinutes());
                                secondsValue.setText("" + diff.getSeconds());
                                secondsValueN.setText("" + diff.getSeconds());
                                // Reads the fields again to choose between the upcoming birthdays
                                // list and the difference heading.
                                updateAgeDetails();
                                pendingResult = false;
                                inputMethodManager.hideSoftInputFromWindow(bdYearEdit.getWindowToken(), 0);
                                // Logs a Calculate_Age event with content type Birthday, only
                                // after a successful calculation.
                                Bundle params = new Bundle();
                                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Birthday");
                                analytics.logEvent( "Calculate_Age", params);


                            }
                        }
                    } else {
                        // Birth day missing: the birth label shows the invalid-date text in red,
                        // the dialog values go to zero, the upcoming list is hidden and a toast
                        // appears.
                        birthResult.setText(R.string.invalid_date);
                        birthResult.setTextColor(getResources().getColor(R.color.colorRed));
                        bdDayEdit.requestFocus();
                        currentDateDay.setText("00");
                        currentDateMonth.setText("00");
                        currentDateYear.setText("00");
                        nextBirthdayDay.setText("00");
                        nextBirthdayMonth.setText("00");
                        yearValue.setText("0");
                        monthValue.setText("0");
                        weekValue.setText("0");
                        weekValueN.setText("0");
                        dayValue.setText("0");
                        hourValue.setText("0");
                        hourValueN.setText("0");
                        minutesValueN.setText("0");
                        minutesValue.setText("0");
                        secondsValue.setText("0");
                        secondsValueN.setText("0");
                        upcomingHolder.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "BD Invalid!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Shown whenever the current day is at least 1, so a failed birth-date check still
            // opens the dialog, holding the values last written to it.
            ageDialog.show();

        } else {
            // Current day missing: red invalid-date text, zeroed values and a toast, and the
            // dialog is not opened.
            currentResult.setText(R.string.invalid_date);
            currentResult.setTextColor(getResources().getColor(R.color.colorRed));
            curDayEdit.requestFocus();
            currentDateDay.setText("00");
            currentDateMonth.setText("00");
            currentDateYear.setText("00");
            nextBirthdayDay.setText("00");
            nextBirthdayMonth.setText("00");
            yearValue.setText("0");
            monthValue.setText("0");
            weekValue.setText("0");
            weekValueN.setText("0");
            dayValue.setText("0");
            hourValue.setText("0");
            hourValueN.setText("0");
            minutesValueN.setText("0");
            minutesValue.setText("0");
            secondsValue.setText("0");
            secondsValueN.setText("0");
            dayValueN.setText("0");
            upcomingHolder.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "today Invalid!", Toast.LENGTH_SHORT).show();
        }
        // Cleared after every attempt; the next Calculate press goes on only while the birth
        // fields hold a date or one is picked again.
        birthDateText.setText("");
    }

    private void clearBirthDate() {
        // With birthDateText empty, Calculate relies on the typed birth fields.
        birthDateText.setText("");
        calculateLayout.setBackgroundResource(R.drawable.disable_done_shape);
    }

    private void setCurrentDateText() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String myFormat = "%02d/%02d/%d";
        // Calendar.MONTH is zero-based and %02d pads, so day 5 with month index 2 gives "05/03/"
        // followed by the year.
        String dateFormatted = String.format(myFormat, day, (month + 1), year);
        currentDateText.setText(dateFormatted);
    }

    public static void preventTwoClick(final View view) {
        // Disables the view at once and re-enables it 4000 ms later through a Runnable posted on
        // the view.
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 4000L);
    }

    /**
     * Runs before each edit of the six fields; zeros every dialog number and makes the upcoming
     * list INVISIBLE, which keeps its space, unlike the GONE used elsewhere.
     */
    public void clearResults() {
        currentDateDay.setText("00");
        currentDateMonth.setText("00");
        currentDateYear.setText("00");
        nextBirthdayDay.setText("00");
        nextBirthdayMonth.setText("00");
        yearValue.setText("0");
        monthValue.setText("0");
        weekValue.setText("0");
        weekValueN.setText("0");
        dayValue.setText("0");
        hourValue.setText("0");
        hourValueN.setText("0");
        minutesValueN.setText("0");
        minutesValue.setText("0");
        secondsValue.setText("0");
        secondsValueN.setText("0");
        upcomingHolder.setVisibility(View.INVISIBLE);
    }

    public void updateCurrentResult() {
        // Any part still missing (day or month 0, or year below 1000) clears the weekday label
        // without an error.
        if (Integer.parseInt("0" + (curDayEdit.getText().toString())) <= 0 || Integer.parseInt("0" + (curMonthEdit.getText().toString())) <= 0 || Integer.parseInt("0" + (curYearEdit.getText().toString())) <= 999) {
            currentResult.setText("");
            currentResult.setTextColor(getResources().getColor(R.color.colorPrimary));
            return;
        }
        if (new DateValidator(curDayEdit.getText().toString(), curMonthEdit.getText().toString(), curYearEdit.getText().toString()).getValid()) {
            // Valid date: the label shows its weekday, parsed from the trimmed field texts.
            currentResult.setText(new WeekdayName(Integer.parseInt("0" + (curDayEdit.getText().toString().trim())), Integer.parseInt("0" + (curMonthEdit.getText().toString().trim())), Integer.parseInt("0" + (curYearEdit.getText().toString().trim()))).getName());
            currentResult.setTextColor(getResources().getColor(R.color.colorPrimary));
            today = new TodayDate();
            // The parseInt calls without the "0" prefix are reached only after the check above
            // found all three fields positive. A date equal to today is an age, so the heading
            // reads age; any other date gets the difference heading and hides the upcoming list.
            if (Integer.parseInt(curDayEdit.getText().toString().trim()) == today.getDay() &&
                    Integer.parseInt(curMonthEdit.getText().toString().trim()) == today.getMonth() &&
                    Integer.parseInt(curYearEdit.getText().toString().trim()) == today.getYear()) {
                nextBirthdayHolder.setVisibility(View.GONE);
                ageHeading.setText(R.string.age);
            } else {
                upcomingHolder.setVisibility(View.GONE);
                nextBirthdayHolder.setVisibility(View.GONE);
                ageHeading.setText(R.string.difference);
            }
        } else {
            currentResult.setText("");
            currentResult.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public void updateBirthResult() {
        // Same checks as updateCurrentResult for the birth fields, but only the birth weekday
        // label changes.
        if (Integer.parseInt("0" + (bdDayEdit.getText().toString())) <= 0 || Integer.parseInt("0" + (bdMonthEdit.getText().toString())) <= 0 || Integer.parseInt("0" + (bdYearEdit.getText().toString())) <= 999) {
            birthResult.setText("");
            birthResult.setTextColor(getResources().getColor(R.color.colorPrimary));
            return;
        }
        if (new DateValidator(bdDayEdit.getText().toString(), bdMonthEdit.getText().toString(), bdYearEdit.getText().toString()).getValid()) {
            birthResult.setText(new WeekdayName(Integer.parseInt("0" + (bdDayEdit.getText().toString().trim())), Integer.parseInt("0" + (bdMonthEdit.getText().toString().trim())), Integer.parseInt("0" + (bdYearEdit.getText().toString().trim()))).getName());
            birthResult.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            birthResult.setText("");
            birthResult.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public void updateAgeDetails() {
        // Reads the fields, not the static numbers, and builds the upcoming list only when the
        // current date equals today.
        int day = Integer.parseInt("0" + (curDayEdit.getText().toString()));
        int month = Integer.parseInt("0" + (curMonthEdit.getText().toString()));
        int year = Integer.parseInt("0" + (curYearEdit.getText().toString()));
        int day1 = Integer.parseInt("0" + (bdDayEdit.getText().toString()));
        int month1 = Integer.parseInt("0" + (bdMonthEdit.getText().toString()));
        // today is refreshed here, so a screen left open past midnight compares against the new
        // day.
        if (day == (today = new TodayDate()).getDay() && month == today.getMonth() && year == today.getYear()) {
            upcomingHolder.setVisibility(View.VISIBLE);
            nextBirthdayHolder.setVisibility(View.GONE);
            ageHeading.setText(R.string.age);

            String[] date = new String[7];
            String[] days = new String[7];

            // Determine how many years to add
            int offset = 1;
            // offset is 0 when this year's birthday is today or still ahead, otherwise 1. For
            // current month 6, day 10, a birthday on month 3, day 4 gives offset 1, so the list
            // starts next year; a birthday on month 6, day 10 gives 0, so it starts with today.
            if (month < month1 || (month == month1 && day <= day1)) {
                offset = 0;
            }

            // Seven consecutive birthdays, for years year + offset through year + offset + 6.
            for (int i = 0; i < 7; i++) {
                String month2 = new MonthName(bdMonthEdit.getText().toString()).getName();
                int year2 = year + offset + i;
                // A 29 February birthday falls on 1 March in a common year.
                boolean moved = !new DateValidator("" + day1, "" + month1, "" + year2).getValid();

                // Each entry reads day, two spaces, month name, two spaces, year; the weekday is
                // computed from the birth day and month in that year.
                date[i] = (moved ? 1 : day1) + "  " + (moved ? new MonthName("3").getName() : month2) + "  " + year2;
                days[i] = new WeekdayName(day1, month1, year2).getName();
            }

            // date[0] to date[6] fill up_1 to up_7 in order, and days[] fills the matching day
            // views.
            up1Text.setText(date[0]);
            up2Text.setText(date[1]);
            up3Text.setText(date[2]);
            up4Text.setText(date[3]);
            up5Text.setText(date[4]);
            up6Text.setText(date[5]);
            up7Text.setText(date[6]);

            up1DayText.setText(days[0]);
            up2DayText.setText(days[1]);
            up3DayText.setText(days[2]);
            up4DayText.setText(days[3]);
            up5DayText.setText(days[4]);
            up6DayText.setText(days[5]);
            up7DayText.setText(days[6]);
        } else {
            // Any other current date shows the difference heading and hides both birthday
            // sections.
            upcomingHolder.setVisibility(View.GONE);
            nextBirthdayHolder.setVisibility(View.GONE);
            ageHeading.setText(R.string.difference);
        }
    }
}
