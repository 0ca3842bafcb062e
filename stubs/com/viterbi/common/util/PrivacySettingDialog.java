// Stand-in for the maker's base library, not served here.
package com.viterbi.common.util;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivacySettingDialog {
    private final Activity activity;

    public PrivacySettingDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        new AlertDialog.Builder(activity).setTitle("隐私设置").setPositiveButton("确定", null).show();
    }
}
