/*
 * Binds the settings page: a switch, six tappable rows that share one listener, and a cache-size
 * label.
 */
package com.seldelix.new_tol_173.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.max.yszy.R;

public class FraMainMyBinding extends ViewDataBinding {
    public CompoundButton stGxh;
    public View llYinsiSetting;

    /**
     * The label has no field, so each call looks up tv_cache_size under the root again.
     */
    public void setTotalCacheSize(String size) {
        ((TextView) getRoot().findViewById(R.id.tv_cache_size)).setText(size);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        click(listener, R.id.ll_mine_clear, R.id.ll_mine_message, R.id.ll_mine_about_us, R.id.ll_mine_tiaokuan,
                R.id.ll_yinsi_setting, R.id.ll_mine_yinsi);
    }
}
