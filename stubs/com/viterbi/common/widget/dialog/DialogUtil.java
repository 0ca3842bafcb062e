// Stand-in for the maker's base library, not served here.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {
    public static void showConfirmDialog(Context context, String title, String message,
            DialogListener.ConfirmCallback callback) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", (d, w) -> callback.onConfirm())
                .setNegativeButton("取消", (d, w) -> callback.cancel()).show();
    }
}
