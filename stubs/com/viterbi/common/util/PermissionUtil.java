// Stand-in for the maker's base library, not served here: asks for permissions and reports whether all are granted.
package com.viterbi.common.util;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

public class PermissionUtil {
    public static void requestPermissions(ComponentActivity activity, boolean explain, boolean goSetting, String title,
            String message, boolean showPrompt, String prompt, PermissionCallback callback, String... permissions) {
        // The system asks only for the ones not yet granted. One key: a new request replaces an earlier one.
        activity.getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> callback.onResult(!result.isEmpty() && !result.containsValue(false))).launch(permissions);
    }

    public interface PermissionCallback {
        void onResult(boolean isAllPassed);
    }
}
