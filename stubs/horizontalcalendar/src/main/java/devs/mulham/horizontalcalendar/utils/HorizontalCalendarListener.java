/* Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar): a horizontally scrolling strip of dates between two days; tapping or selecting a date reports it to the listener. */
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

public abstract class HorizontalCalendarListener {
    /** position counts days from the first date of the range. */
    public abstract void onDateSelected(Calendar date, int position);
}
