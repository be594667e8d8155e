/*
 * Works out the weekday of a given day, month and year with the Gregorian calendar and stores its
 * English name for getName. The switch covers all seven DAY_OF_WEEK constants.
 */
package app.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This class takes the date values (day, month, year) and returns a day of the week. 
 * 
 *
 */
public class WeekdayName{
    private String name;

    public WeekdayName(int dayOfBirth, int monthOfBirth, int yearOfBirth) {
        // GregorianCalendar months are zero-based, so month 3 becomes index 2. The calendar is
        // lenient by default, so a day such as 32 rolls into the next month instead of failing.
        GregorianCalendar calendar = new GregorianCalendar(yearOfBirth, monthOfBirth - 1, dayOfBirth);
        switch (calendar.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY:
                setName("Sunday");
                break;
            case Calendar.MONDAY:
                setName("Monday");
                break;
            case Calendar.TUESDAY:
                setName("Tuesday");
                break;
            case Calendar.WEDNESDAY:
                setName("Wednesday");
                break;
            case Calendar.THURSDAY:
                setName("Thursday");
                break;
            case Calendar.FRIDAY:
                setName("Friday");
                break;
            case Calendar.SATURDAY:
                setName("Saturday");
                break;
        }
    }

    private void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
