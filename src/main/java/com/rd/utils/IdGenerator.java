/*
 * Hands out view ids, using the platform generator from API 17 and an atomic counter before that.
 */
package com.rd.utils;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    private static final AtomicInteger nextGeneratedId = new AtomicInteger(1);

    public static int generateId() {
        int id;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            id = generateIdCompat();
        } else {
            id = View.generateViewId();
        }

        return id;
    }

    private static int generateIdCompat() {
        while (true) {
            final int result = nextGeneratedId.get();
            int newValue = result + 1;
            // wrap around before reaching the range reserved for aapt-generated ids
            if (newValue > 0x00FFFFFF) newValue = 1;
            // Compare-and-set retries if another thread moved the counter first, so each
            // successful step gives its value to exactly one caller; the counter starts at 1, so 0
            // is never returned.
            if (nextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

}
