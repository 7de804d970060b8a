/*
 * Stand-in for the support library's shrunk fragment class: hands each call on to the served
 * support-v4 Fragment.
 */
package android.support.v4.a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i extends Fragment {

    /** Makes the fragment's view, as onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public Activity j() {
        return getActivity();
    }

    public Resources k() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void g(Bundle args) {
        setArguments(args);
    }
}
