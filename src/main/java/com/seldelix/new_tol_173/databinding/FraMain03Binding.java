/*
 * Binds the note list and its container, and passes taps on the add icon to the given listener.
 */
package com.seldelix.new_tol_173.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.max.yszy.R;

public class FraMain03Binding extends ViewDataBinding {
    public RecyclerView writeRec;
    public FrameLayout container;

    public void setOnClickListener(View.OnClickListener listener) {
        click(listener, R.id.ic_add);
    }
}
