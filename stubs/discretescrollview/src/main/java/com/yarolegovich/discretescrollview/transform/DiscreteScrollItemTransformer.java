/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a horizontal list that always settles with one item centred, transforms items by their distance from the centre and reports the current item. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 in the centre, -1 / 1 one item to the left / right. */
    void transformItem(View item, float position);
}
