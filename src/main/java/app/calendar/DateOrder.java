package app.calendar;

/**
 * This class checks if the date of birth is later than today's date
 * 
 *
 */
class DateOrder {

    private boolean before;

    DateOrder (int dayOne, int monthOne, int yearOne, int dayTwo, int monthTwo, int yearTwo){
        // Compares year, then month, then day. Only a strictly earlier first date gives true;
        // equal dates give false.
        if ( (yearOne < yearTwo || ( yearOne == yearTwo && monthOne < monthTwo)) || (yearOne == yearTwo && monthOne == monthTwo && dayOne < dayTwo))  {
            setBefore(true);
        } else {
            setBefore(false);
        }
    }

    private void setBefore(boolean before) {
        this.before = before;
    }
    
    public boolean getBefore() {
        return before;
    }
}
