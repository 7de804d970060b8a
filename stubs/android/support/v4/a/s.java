/*
 * Stand-in for the support library's shrunk fragment pager adapter: a(int) is the page, b() the
 * count and b(int) the title, handed on to the served support-v4 FragmentPagerAdapter.
 */
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class s extends FragmentPagerAdapter {

    public s(n fm) {
        super(fm.manager);
    }

    public abstract i a(int position);

    public abstract int b();

    public abstract CharSequence b(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return b(position);
    }
}
