/*
 * Prints, for every orientation and each of three dots, the x and y centers of an indicator padded
 * 10 on the left and top, then a DROP coordinate, a swipe result and a generated id; it asserts
 * nothing, so only the output shows the results.
 */
package com.rd;

import android.util.Pair;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;
import com.rd.utils.CoordinateUtils;
import com.rd.utils.IdGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's com.rd example, run under Robolectric: mvn -q test -Dtest=IndicatorExample
 */
@RunWith(RobolectricTestRunner.class)
public class IndicatorExample {

    @Test
    public void run() {
        Indicator indicator = new Indicator();
        indicator.setCount(3);
        indicator.setRadius(6);
        indicator.setStroke(2);
        indicator.setPadding(4);
        indicator.setPaddingLeft(10);
        indicator.setPaddingTop(10);
        // One indicator is reused, so only the orientation changes between passes.
        for (Orientation orientation : Orientation.values()) {
            indicator.setOrientation(orientation);
            for (int dot = 0; dot < indicator.getCount(); dot++) {
                System.out.println(orientation + " dot " + dot + ": x=" + CoordinateUtils.getXCoordinate(indicator, dot)
                        + " y=" + CoordinateUtils.getYCoordinate(indicator, dot));
            }
        }
        indicator.setAnimationType(AnimationType.DROP);
        // Index 3 is one past the last of the three dots.
        System.out.println("DROP, past the last dot: " + CoordinateUtils.getCoordinate(indicator, 3));
        // The swipe uses the same arguments that CoordinateUtilsTest asserts on.
        Pair<Integer, Float> swipe = CoordinateUtils.calculateSelectedPosition(indicator, 1, 0.25f, false);
        System.out.println("swipe from dot 1 by 0.25: position " + swipe.first + ", offset " + swipe.second);
        System.out.println("generated id: " + IdGenerator.generateId());
    }
}
