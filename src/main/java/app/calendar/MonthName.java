/*
 * Turns a month number given as text into its short month name in the default locale. It parses
 * the text with pattern "MM" and formats the resulting date with "MMM", e.g. "03" gives "Mar" in
 * English.
 */
package app.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class returns a month name when the user selects a month
 * 
 *
 */
public class MonthName {
    private String name;

    public MonthName(String id) {
        Date date = null;
        try {
            date = new SimpleDateFormat("MM").parse(id);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String month_name = new SimpleDateFormat("MMM").format(date);
        setName(month_name);
    }

    private void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
