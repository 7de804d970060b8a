/*
 * Stand-in for the support library's shrunk permission request helper (support-v4 r7 has none):
 * hands on to the framework's Activity.requestPermissions.
 */
package android.support.v4.a;

import android.app.Activity;

public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
