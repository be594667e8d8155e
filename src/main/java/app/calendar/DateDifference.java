/*
 * Computes, at construction, the gap between two dates in several forms, plus the months and days
 * from the current date until the birth day and month next come round. The constructor orders the
 * dates with DateOrder and splits the gap into years, months and days by borrowing from month and
 * year. It then counts the exact days separately and scales them into weeks, hours, minutes and
 * seconds. daysInMonth supplies every month length.
 */
package app.calendar;

/**
 * This class calculates the difference between two dates and simplify the output into years, months and days.
 * 
 *
 */
public class DateDifference {
    private long minutes;
    private long hours;
    private long days;
    private long months;
    private long seconds;
    private long weeks;
    private int dayOffset;
    private long years;
    private int day;
    private int month;
    private int year;
    private int dayDiff;
    private int monthDiff;
    /**
     * Static, so it is shared by all instances and holds the outcome of the most recent
     * construction; it is true when the birth date lies after the current date.
     */
    public static Boolean swapped;

    public DateDifference(int currYear, int currMonth, int currDay, int yearOfBirth, int monthOfBirth, int dayOfBirth) {
        swapped = false;

        // The later of the two dates becomes the end date
        int endDay;
        int endMonth;
        int endYear;
        int startDay;
        int startMonth;
        int startYear;
    	// getBefore is true only when the current date is strictly earlier, so equal dates keep
    	// the default order.
    	DateOrder datecheck = new DateOrder(currDay, currMonth, currYear, dayOfBirth, monthOfBirth, yearOfBirth);
        if (datecheck.getBefore()) {
            swapped = true;
            endDay = dayOfBirth;
            endMonth = monthOfBirth;
            endYear = yearOfBirth;
            startDay = currDay;
            startMonth = currMonth;
            startYear = currYear;
        } else {
            endDay = currDay;
            endMonth = currMonth;
            endYear = currYear;
            startDay = dayOfBirth;
            startMonth = monthOfBirth;
            startYear = yearOfBirth;
        }

        // Borrow a month when the end day is smaller than the start day
        int diffDay;
        int diffMonth;
        int diffYear;
        // Borrows the previous month's length, or the start day when that month is shorter.
        // Example: start 20 Jan, end 5 Mar in a 28-day-February year gives 28 + 5 - 20 = 13 days
        // and then 1 month.
        if (endDay < startDay) {
        	diffMonth = endMonth - 1;
        	diffDay = Math.max(daysInMonth(diffMonth == 0 ? 12 : diffMonth, endYear), startDay) + endDay - startDay;
        }	
        else {
        	diffDay = endDay - startDay;
        	diffMonth = endMonth;
        }
        // Borrow a year when the month difference would go negative. Example: start 10 Nov of year
        // Y and end 15 Feb of Y+3 give 5 days, then 2 + 12 - 11 = 3 months and Y+2 - Y = 2 years.
        if(diffMonth < startMonth) {
            diffMonth = diffMonth + 12 - startMonth;
            diffYear = endYear - 1;
        }
        else {
            diffMonth = diffMonth - startMonth;
            diffYear = endYear;
        }
        
        year = diffYear - startYear;
        month = diffMonth;
        day = diffDay;

        // Months and days from the current date to the next birth day and month
        if (dayOfBirth < currDay) {
            // The decremented month is also used for monthDiff below. It is borrowed in the year
            // of the next birthday, and counts at least the current day.
            monthOfBirth--;
        	dayDiff = dayOfBirth + Math.max(daysInMonth(monthOfBirth == 0 ? 12 : monthOfBirth, monthOfBirth < currMonth ? currYear + 1 : currYear), currDay) - currDay;
        }
        else
        	dayDiff = dayOfBirth - currDay;
        
        if(monthOfBirth < currMonth) 
            monthDiff = (monthOfBirth + 12 - currMonth);       
        else
             monthDiff = monthOfBirth - currMonth;
        
        
        int daysBetween = daysBetween(endYear, endMonth, endDay, startMonth, startDay);
        long daySum  = 0;
        
        // Exact day count, built piecewise. For different years it adds the whole years between,
        // the days elapsed in the end year and the days left in the start year.
        if (endYear != startYear) {
        	
            for (int j = startYear + 1; j <= endYear - 1; j++) {
                if ((j%4 == 0 && j%100 != 0) || j%400 == 0)
                	daySum+=366;
                else 
                	daySum+=365;    
            }

            // Days of the end year before the end date: the complete months before endMonth, then
            // endDay itself.
            for (int j = 1; j <= endMonth - 1; j++) {
                daySum += daysInMonth(j, endYear);
            }
            
            daySum+=endDay; 
            
            // Rest of the start year: the months after startMonth, then the days of startMonth
            // after startDay. Example: 20 Dec to 5 Jan of the next year gives 0 + 5 + 0 + 11 = 16.
            for (int j = startMonth + 1; j <= 12; j++) {
            	daySum+=daysInMonth(j, startYear);
            }
            
            daySum+= daysInMonth(startMonth, startYear) - startDay;

        } else if(endMonth != startMonth){
            // Same year: the whole months from startMonth up to endMonth, then the day difference,
            // which may be negative. Example: 20 Jan to 5 Mar with a 28-day February gives 31 + 28
            // + 5 - 20 = 44.
            for (int j = startMonth; j < endMonth; j++) {
                daySum += daysInMonth(j, endYear);
            }
            daySum+= endDay - startDay;
       }else if(endDay != startDay){
        daySum += endDay - startDay;     
       }

        years = year;
        // Total months, e.g. 2 years and 3 months give 27.
        months = (month + (12 * years));
        // Whole weeks, truncated: 44 days give 6.
        weeks = daySum / 7;
        days  = daySum;
        hours = daySum * 24;
        minutes = daySum * 24 * 60;
        seconds = daySum * 24 * 60 * 60;
        dayOffset = daysBetween;
    }

    /**
     * Counts days forward from fromMonth/fromDay to the next toMonth/toDay, wrapping past December
     * when the target comes earlier in the calendar. Months after the wrap use year + 1. Example:
     * 20 Nov to 5 Feb gives 30 - 20 + 5 = 15, plus 31 for December and 31 for January, which is
     * 77.
     */
    private static int daysBetween(int year, int fromMonth, int fromDay, int toMonth, int toDay) {

        int daySum = 0;
        if (fromMonth== toMonth) {
            if (fromDay == toDay) {
                daySum += 0;
            } else if(fromDay < toDay) {
                daySum += toDay - fromDay;
            } else if(fromDay > toDay) {
                daySum += daysInMonth(fromMonth, year) - fromDay + toDay;

                for (int j = fromMonth + 1; j <= 12; j++) {
                    daySum += daysInMonth(j, year);
                }

                for (int j = 1; j < toMonth; j++) {
                    daySum += daysInMonth(j, year + 1);
                }

            }

        } else if(fromMonth<toMonth){
            daySum = daysInMonth(fromMonth, year) - fromDay + toDay;

            if ((toMonth - fromMonth) > 1) {
                for (int j = fromMonth + 1; j < toMonth; j++) {
                    daySum += daysInMonth(j, year);
                }
            }

        } else if(fromMonth>toMonth){
            daySum = daysInMonth(fromMonth, year) - fromDay + toDay;

            for (int j = fromMonth + 1; j <= 12; j++) {
                daySum += daysInMonth(j, year);
            }

            for (int j = 1; j < toMonth; j++) {
                daySum += daysInMonth(j, year + 1);
            }

        }

        return daySum;
    }
    /**
     * Months outside the 31-day list and other than 2, including 0, give 30, so callers here map
     * month 0 to 12 first.
     */
    private static int daysInMonth(int month, int year) {

        int daysInMonth = 0;

        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            daysInMonth = 31;
        } else if(month == 2) {
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) daysInMonth = 29;
            else                                                          daysInMonth = 28;
        } else {
            daysInMonth = 30;
        }
        return daysInMonth;
    }
    
    /**
     * Day part of the years-months-days split, not the total day count that getDays returns.
     */
    public int getDay() {
		return day;
	}
	
	public int getMonth() {
		return month;
	}
	
	public int getYear() {
		return year;
	}
	
	public long getDays() {
		return days;
	}
	
	public long getHours() {
		return hours;
	}
	
	public long getMinutes() {
		return minutes;
	}
	
	public long getMonths() {
		return months;
	}
	
	public long getSeconds() {
		return seconds;
	}
	
	public long getWeeks() {
		return weeks;
	}
	
	public long getYears() {
		return years;
	}
	
	public int getDayDiff() {
		return dayDiff;
	}
	
	public int getMonthDiff() {
		return monthDiff;
	}
}
