// Stand-in for the maker's utility library: debug logging to Logcat.
package com.ypyproductions.utils;

import android.util.Log;

public class DBLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
