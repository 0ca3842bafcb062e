// Stand-in for the maker's base library, not served here.
package com.viterbi.common.widget.dialog;

public interface DialogListener {
    interface ConfirmCallback {
        void cancel();

        void onConfirm();
    }
}
