// Stand-in for the maker's base library, not served here.
package com.viterbi.common.widget.view;

import android.content.Context;

public class SimplePaddingDecoration extends ItemDecorationPading {
    public SimplePaddingDecoration(Context context, int space) {
        super(space);
    }
}
