/*
 * Sends taps on the second tab's four card views to one listener, which tells them apart by id.
 */
package com.seldelix.new_tol_173.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.max.yszy.R;

public class FraMain02Binding extends ViewDataBinding {
    public FrameLayout container;

    public void setOnClickListener(View.OnClickListener listener) {
        click(listener, R.id.con1, R.id.con2, R.id.con3, R.id.con4);
    }
}
