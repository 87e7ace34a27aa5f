/*
 * Stand-in for Tencent TUICore (not served): there is no chat UI here, so it keeps the page it was asked to open
 * and its parameters.
 */
package com.tencent.qcloud.tuicore;

import android.os.Bundle;

public class TUICore {
    public static String startedName;
    public static Bundle startedParam;

    public static void startActivity(String name, Bundle param) {
        startedName = name;
        startedParam = param;
    }
}
