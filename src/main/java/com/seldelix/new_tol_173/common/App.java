package com.seldelix.new_tol_173.common;

import android.app.Application;

import com.viterbi.common.util.ToastUtil;

public class App extends Application {
    /** The user agreement; {company} and {app} are filled in where it is shown. */
    public static String appTerms = "欢迎使用{app}。{app}由{company}提供，请勿用于违法用途。";
    public static String appPrivacy = "{company}重视您的隐私。{app}的笔记只保存在您的设备上。";
    public static String channelType = "official";

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
