/*
 * Title bar views, filled as a nested binding when a parent binding declares a field of this type.
 */
package com.seldelix.new_tol_173.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class LayoutTitleBarBinding extends ViewDataBinding {
    public TextView tvTitle;
    public View ivTitleRight;

    public void setTitleStr(String title) {
        tvTitle.setText(title);
    }
}
