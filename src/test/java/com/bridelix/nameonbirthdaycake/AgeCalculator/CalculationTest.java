/*
 * Robolectric tests of the age calculator screen and its date classes. The screen tests start the
 * CalculationFragment activity and enter dates either through the date picker (pick) or by
 * appending digits (type). They press Calculate, idle the main looper, and read text views of the
 * activity and of the latest dialog. Other tests call DateDifference and DateValidator directly,
 * passing the later date first and the birth date second.
 */
package com.bridelix.nameonbirthdaycake.AgeCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sd.birthday.cake.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Year;
import java.time.format.TextStyle;
import java.util.Locale;

import app.calendar.DateDifference;
import app.calendar.DateValidator;
import app.calendar.TodayDate;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

    @Test
    public void pickedBirthDateAndTypedCurrentDateShowAgeTotalsAndCountdown() {
        CalculationFragment a = start();
        // The month is 1-based here; pick converts it for the picker.
        pick(a, 1990, 8, 20);
        type(a, R.id.cday_of_date, "10");
        type(a, R.id.c_mm, "6");
        type(a, R.id.curent_yyyy, "2024");
        // The typed "6" comes back as "06". Both the birth date and 10 June 2024 are expected to
        // show Monday.
        assertEquals("10/06/2024 Monday Monday", text(a, R.id.cday_of_date) + "/" + text(a, R.id.c_mm) + "/"
                + text(a, R.id.curent_yyyy) + " " + text(a, R.id.tvFDayOrError) + " " + text(a, R.id.tvTDayOrError));
        Dialog d = calculate(a);
        assertTrue(d.isShowing());
        // From 20 Aug 1990: 33 years and 9 months reach 20 May 2024, and May's 31 days give 11 +
        // 10 = 21 days to 10 June. The next birthday, 20 Aug, is 2 months and 10 days away.
        assertEquals("Difference: 33 y 9 m 21 d, next in 2 m 10 d", text(d, R.id.tvAgeHeading) + ": "
                + text(d, R.id.cyear_textview) + " y " + text(d, R.id.cmonth_textview) + " m " + text(d, R.id.cdate_textview)
                + " d, next in " + text(d, R.id.tvNBRmonth) + " m " + text(d, R.id.tvNBRday) + " d");
        // The totals are chained from the days. 12348 / 7 = 1764 weeks, 12348 × 24 = 296352 hours,
        // then × 60 twice for minutes and seconds. Months are 33 × 12 + 9 = 405.
        assertEquals("33 405 1764 12348 296352 17781120 1066867200", text(d, R.id.year_value) + " " + text(d, R.id.month_value)
                + " " + text(d, R.id.week_value) + " " + text(d, R.id.day_value) + " " + text(d, R.id.hour_value)
                + " " + text(d, R.id.minuts_value) + " " + text(d, R.id.seconds_value));
        assertEquals(View.GONE, d.findViewById(R.id.llUpcomingBHolder).getVisibility());

        // After Reset, the birth day field and the date display are expected to be empty, and the
        // current month and year to be today's, with the month padded to two digits.
        a.findViewById(R.id.btnReset).performClick();
        TodayDate t = new TodayDate();
        assertEquals("/" + String.format("%02d", t.getMonth()) + "/" + t.getYear(),
                text(a, R.id.bd_dd) + text(a, R.id.dateValueTv) + "/" + text(a, R.id.c_mm) + "/" + text(a, R.id.curent_yyyy));
        a.findViewById(R.id.hed_backimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void typingPadsAndClampsDayAndMonth() {
        CalculationFragment a = start();
        // Values above the limit are clamped: 35 becomes 31 and 13 becomes 12. Single digits are
        // zero-padded.
        type(a, R.id.bd_dd, "35");
        type(a, R.id.bd_mm, "13");
        assertEquals("31 12", text(a, R.id.bd_dd) + " " + text(a, R.id.bd_mm));
        type(a, R.id.bd_dd, "7");
        type(a, R.id.bd_mm, "3");
        assertEquals("07 03", text(a, R.id.bd_dd) + " " + text(a, R.id.bd_mm));
    }

    @Test
    public void borrowsMonthAndYearAndSwapsAFutureDate() {
        // 5 < 20 borrows 29 days: 5 + 29 − 20 = 14. Month 3 − 1 − 10 then borrows a year: 2 + 12 −
        // 10 = 4. Year 2024 − 1 − 2020 = 3.
        assertAge("3 4 14", new DateDifference(2024, 3, 5, 2020, 10, 20)); // February 2024 has 29 days
        // Borrowing December gives 5 + 31 − 20 = 16 days. The month borrows a year, leaving 0
        // months and 0 years.
        assertAge("0 0 16", new DateDifference(2024, 1, 5, 2023, 12, 20)); // January borrows December
        // Swapping the two dates gives the same result, so the earlier date is taken as the birth
        // date.
        assertAge("3 4 14", new DateDifference(2020, 10, 20, 2024, 3, 5));
    }

    @Test
    public void validatorAppliesGregorianLeapYears() {
        // 2000 is divisible by 400 and 2024 by 4, so 29 February is valid in both. 1900 is
        // divisible by 100 but not by 400, so it is rejected in the next line.
        assertTrue(valid("29", "02", "2000") && valid("29", "02", "2024") && valid("30", "04", "2023"));
        assertFalse(valid("29", "02", "1900") || valid("29", "02", "2023") || valid("31", "04", "2023") || valid("1", "13", "2023"));
    }

    @Test
    public void shortBorrowedMonthGivesNoNegativeDaysAndCountdownUsesTheNextBirthdaysYear() {
        // A 31st birth day against the 1st of March: February 2024's 29 days cannot cover 31 − 1,
        // yet the expected day count is 1.
        assertAge("24 1 1", new DateDifference(2024, 3, 1, 2000, 1, 31));
        // getMonthDiff and getDayDiff count down to the next birthday. From 31 Jan 2023 to 1 Mar
        // 2023 that is expected to be 1 month and 1 day.
        DateDifference d = new DateDifference(2023, 1, 31, 1990, 3, 1);
        assertEquals("1 1", d.getMonthDiff() + " " + d.getDayDiff());
        d = new DateDifference(2023, 3, 20, 2001, 3, 10); // borrows February 2024
        // The next birthday is 10 Mar 2024, so the interval crosses February 2024: 29 − 20 + 10 =
        // 19 days.
        assertEquals("11 19", d.getMonthDiff() + " " + d.getDayDiff());
    }

    @Test
    public void typedBirthDateIsCalculatedAndAnEmptyOneIsAskedFor() {
        CalculationFragment a = start();
        // Calculating with no birth date only shows a toast; the returned dialog is ignored.
        calculate(a);
        assertEquals("Select Your Date Of Birth", ShadowToast.getTextOfLatestToast());
        type(a, R.id.bd_dd, "15");
        type(a, R.id.bd_mm, "6");
        type(a, R.id.bd_yyyy, "1995");
        type(a, R.id.cday_of_date, "15");
        type(a, R.id.c_mm, "6");
        type(a, R.id.curent_yyyy, "2025");
        Dialog d = calculate(a);
        assertTrue(d.isShowing());
        // 15 June 1995 to 15 June 2025 is exactly 30 years, and 15 June 2025 is expected to show
        // Thursday.
        assertEquals("Thursday 30 0 0", text(a, R.id.tvTDayOrError) + " " + text(d, R.id.cyear_textview) + " "
                + text(d, R.id.cmonth_textview) + " " + text(d, R.id.cdate_textview));
    }

    @Test
    public void emptyCurrentDayGivesTheInvalidToast() {
        CalculationFragment a = start();
        pick(a, 1990, 8, 20);
        // Clearing the current day after a valid birth date is expected to give the "today" toast.
        type(a, R.id.cday_of_date, "");
        calculate(a);
        assertEquals("today Invalid!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leapDayBirthdayFallsOnFirstOfMarchInCommonYears() {
        CalculationFragment a = start();
        pick(a, 2000, 2, 29);
        Dialog d = calculate(a);
        int[] rows = {R.id.up_1, R.id.up_2, R.id.up_3, R.id.up_4, R.id.up_5, R.id.up_6, R.id.up_7};
        int[] days = {R.id.up_day1, R.id.up_day_2, R.id.up_day_3, R.id.up_day_4, R.id.up_day_5, R.id.up_day_6, R.id.up_day_7};
        for (int i = 0; i < 7; i++) {
            String row = text(d, rows[i]);
            // The year is the row's last word, so each expected date is computed from that row's
            // own year.
            int y = Integer.parseInt(row.substring(row.lastIndexOf(' ') + 1));
            // In a common year, a 29 February birthday is expected on 1 March.
            LocalDate b = Year.isLeap(y) ? LocalDate.of(y, 2, 29) : LocalDate.of(y, 3, 1);
            // Rows are expected as day, short month and year, separated by two spaces. The day
            // view holds the full English weekday.
            assertEquals(b.getDayOfMonth() + "  " + b.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + "  " + y, row);
            assertEquals(b.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), text(d, days[i]));
        }
    }

    private static CalculationFragment start() {
        // setup() runs create, start and resume, so the views are ready.
        return Robolectric.buildActivity(CalculationFragment.class).setup().get();
    }

    /** Taps the birth-date card and sets the date in the calendar that opens. */
    private static void pick(CalculationFragment a, int year, int month, int day) {
        a.findViewById(R.id.card).performClick();
        // Idling runs the work posted by the click, so the picker dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String digits) {
        EditText e = a.findViewById(id);
        e.setText("");
        // Appending one character at a time makes text watchers see each keystroke. Clearing first
        // keeps earlier digits from staying in the field.
        for (char c : digits.toCharArray()) e.append(String.valueOf(c));
    }

    private static Dialog calculate(CalculationFragment a) {
        a.findViewById(R.id.btnCalculate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is the most recent dialog shown in the test. If Calculate shows none, it can be an
        // older dialog or null.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void assertAge(String expected, DateDifference d) {
        assertEquals(expected, d.getYear() + " " + d.getMonth() + " " + d.getDay());
    }

    private static boolean valid(String day, String month, String year) {
        return new DateValidator(day, month, year).getValid();
    }
}
