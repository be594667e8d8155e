package app.calendar;

import java.util.Calendar;

/**
 * 
 * This class get today's date from the system calendar and returns a day, month and year format.
 * 
 *
 */
public class TodayDate {
    private int day;
    private int month;
    private int year;


    public TodayDate(){
        // Uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        setDay(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH counts from 0, so adding 1 gives 1–12 as the other calendar classes
        // expect.
        setMonth(calendar.get(Calendar.MONTH) + 1);
        setYear(calendar.get(Calendar.YEAR));
    }

    private void setDay(int day) {
        this.day = day;
    }

    private void setMonth(int month) {
        this.month = month;
    }

    private void setYear(int year) {
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
