package com.seldelix.new_tol_173.utils;

import android.content.Context;

public class VTBStringUtils {
    /** Why the storage permissions are asked for. */
    public static String getPersmissionsPrompt(Context context) {
        return "存储权限：用于从相册选择图片作为笔记的配图。";
    }
}
