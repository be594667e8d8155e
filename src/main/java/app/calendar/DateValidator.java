/*
 * Parses day, month and year strings and records whether they form a real Gregorian date, which
 * getValid then reports. The result is fixed at construction.
 */
package app.calendar;

/**
 * This class checks if the date is a valid calendar date
 * 
 *
 */

public class DateValidator {
    private Boolean valid;

    public DateValidator(String stringDay, String stringMonth, String stringYear){
        // Integer.parseInt throws NumberFormatException on non-numeric text, so such input never
        // reaches the checks and no object is created.
        int day   = Integer.parseInt(stringDay);
        int month = Integer.parseInt(stringMonth);
        int year  = Integer.parseInt(stringYear);
        // Each branch checks the day against that month's length; a day below 1 or a month
        // outside 1–12 gives false.
        if (day < 1)
            setValid(false);
        else if (month == 1 && day <= 31)
            setValid(true);
        else if (month == 2) {
            // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; so 2000
            // allows a 29th February and 1900 does not.
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                if (day <= 29)
                    setValid(true);
                else
                    setValid(false);
            }
            else {
                if (day <= 28)
                    setValid(true);
                else
                    setValid(false);
            }
        }
        else if (month == 3 && day <= 31)
            setValid(true);
        else if (month == 4 && day <= 30)
            setValid(true);
        else if (month == 5 && day <= 31)
            setValid(true);
        else if (month == 6 && day <= 30)
            setValid(true);
        else if (month == 7 && day <= 31)
            setValid(true);
        else if (month == 8 && day <= 31)
            setValid(true);
        else if (month == 9 && day <= 30)
            setValid(true);
        else if (month == 10 && day <= 31)
            setValid(true);
        else if (month == 11 && day <= 30)
            setValid(true);
        else if (month == 12 && day <= 31)
            setValid(true);
        else
            setValid(false);
    }

    private void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Boolean getValid() {
        return valid;
    }
}
