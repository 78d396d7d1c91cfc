// Stand-in for the maker's utility library: moving between screens.
package com.ypyproductions.utils;

import android.app.Activity;
import android.content.Intent;

public class DirectionUtils {

    public static void changeActivity(Activity activity, int animIn, int animOut, boolean isFinish, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(animIn, animOut);
        if (isFinish) {
            activity.finish();
        }
    }
}
