/*
 * Stand-in for the support library's shrunk fragment manager: holds the served support-v4
 * FragmentManager that the pager adapters hand on to.
 */
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class n {

    final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }
}
