/* Stand-in for ViewPagerLayoutManager (com.leochuan): a horizontal carousel whose items ride an arc and grow toward the centre, with centring snap and scroll helpers. */
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

/** Snaps the item nearest the centre to the centre. */
public class CenterSnapHelper extends LinearSnapHelper {
}
