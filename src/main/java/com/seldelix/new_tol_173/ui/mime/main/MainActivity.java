/*
 * Hosts four tab pages. Each page is built once and swapped into main_content when the matching
 * child of the tab strip is tapped, and the first page is shown on start.
 */
package com.seldelix.new_tol_173.ui.mime.main;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.max.yszy.R;
import com.seldelix.new_tol_173.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_tol_173.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_tol_173.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_tol_173.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseViewModel;
import com.wm.remusic.activity.BaseMusicActivity;

public class MainActivity extends BaseMusicActivity<ViewDataBinding, BaseViewModel> {
    private final Fragment[] fragments = {OneMainFragment.newInstance(), TwoMainFragment.newInstance(),
            ThreeMainFragment.newInstance(), MyMainFragment.newInstance()};
    private ViewGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        // Moves the tab strip out of its layout into the parent of the bound root, making it a
        // sibling of that layout; this needs the layout set first.
        tabs = findViewById(R.id.tabs);
        ((ViewGroup) tabs.getParent()).removeView(tabs);
        ((ViewGroup) binding.getRoot().getParent()).addView(tabs);
        for (int i = 0; i < fragments.length; i++) {
            // A copy of i, because the lambda can capture only an effectively final value.
            int tab = i;
            tabs.getChildAt(i).setOnClickListener(v -> select(tab));
        }
        select(0);
    }

    /**
     * Child i of the strip must match fragments[i]; select(2) marks only child 2 as selected and
     * shows the third page.
     */
    private void select(int tab) {
        for (int i = 0; i < fragments.length; i++) {
            tabs.getChildAt(i).setSelected(i == tab);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragments[tab]).commit();
    }
}
