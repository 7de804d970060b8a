/*
 * Stand-in for the support library's shrunk permission check helper (support-v4 r7 has none):
 * hands on to the framework's Context.checkSelfPermission.
 */
package android.support.v4.b;

import android.content.Context;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
