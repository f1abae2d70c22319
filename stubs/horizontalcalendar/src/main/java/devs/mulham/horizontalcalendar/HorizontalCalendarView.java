/* Stand-in for HorizontalCalendar (devs.mulham.horizontalcalendar): a horizontally scrolling strip of dates between two days; tapping or selecting a date reports it to the listener. */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list that shows the dates; HorizontalCalendar.Builder fills it. */
public class HorizontalCalendarView extends RecyclerView {
    public HorizontalCalendarView(Context context) {
        super(context);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
