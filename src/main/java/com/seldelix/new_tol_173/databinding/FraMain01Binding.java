/*
 * Binds the home page's two album lists and sends taps on nine views to one listener, which must
 * branch on the clicked view's id.
 */
package com.seldelix.new_tol_173.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.max.yszy.R;

public class FraMain01Binding extends ViewDataBinding {
    public RecyclerView rv02;
    public RecyclerView rv03;
    public FrameLayout container5;

    public void setOnClickListener(View.OnClickListener listener) {
        click(listener, R.id.img1, R.id.xy, R.id.gf, R.id.dl, R.id.cm, R.id.dw, R.id.hl, R.id.see_more2, R.id.see_more3);
    }
}
