/*
 * Checks dot centers along and across each orientation, the widened positions under DROP, the null
 * case, and how a swipe maps to a selected position and offset, with expected values written as
 * padding plus an offset.
 */
package com.rd;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;
import com.rd.utils.CoordinateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoordinateUtilsTest {

    static Indicator indicator(Orientation orientation) {
        Indicator indicator = new Indicator();
        indicator.setCount(3);
        indicator.setRadius(6);
        indicator.setStroke(2);
        indicator.setPadding(4);
        indicator.setPaddingLeft(1);
        indicator.setPaddingTop(2);
        indicator.setOrientation(orientation);
        return indicator;
    }

    @Test
    public void dotsRunAlongTheMainAxisAndDropWidensBothAxes() {
        Indicator horizontal = indicator(Orientation.HORIZONTAL);
        assertEquals(1 + 7, CoordinateUtils.getCoordinate(horizontal, 0));
        // Neighbouring dots sit 18 apart on the main axis (25 minus 7), which equals twice the
        // radius plus stroke plus padding: 12 + 2 + 4.
        assertEquals(1 + 25, CoordinateUtils.getXCoordinate(horizontal, 1));
        assertEquals(2 + 6, CoordinateUtils.getYCoordinate(horizontal, 1));
        Indicator vertical = indicator(Orientation.VERTICAL);
        assertEquals(2 + 25, CoordinateUtils.getCoordinate(vertical, 1));
        assertEquals(1 + 6, CoordinateUtils.getXCoordinate(vertical, 1));
        vertical.setAnimationType(AnimationType.DROP);
        assertEquals(1 + 18, CoordinateUtils.getXCoordinate(vertical, 0));
        // Dot 5 lies beyond the count of 3 and still gets a coordinate rather than an error.
        assertEquals(2 + 54 + 12, CoordinateUtils.getYCoordinate(vertical, 5));
        // A null indicator yields 0 instead of throwing.
        assertEquals(0, CoordinateUtils.getCoordinate(null, 1));
    }

    @Test
    public void selectedPositionFollowsASwipeAndClampsItsRange() {
        Indicator indicator = indicator(Orientation.HORIZONTAL);
        Pair<Integer, Float> forward = CoordinateUtils.calculateSelectedPosition(indicator, 1, 0.25f, false);
        assertEquals(Integer.valueOf(2), forward.first);
        assertEquals(0.25f, forward.second, 0f);
        // Afterwards the indicator reports selected position 1.
        assertEquals(1, indicator.getSelectedPosition());

        Pair<Integer, Float> back = CoordinateUtils.calculateSelectedPosition(indicator, 0, 0.75f, false);
        assertEquals(Integer.valueOf(0), back.first);
        // Position 0 with offset 0.75 reports position 0 and offset 0.25, which is 1 minus 0.75.
        assertEquals(0.25f, back.second, 0f);

        Pair<Integer, Float> clamped = CoordinateUtils.calculateSelectedPosition(indicator, 9, 0f, true);
        // Position 9 exceeds the three dots; with the boolean set, the result is position 0 with
        // offset 1.
        assertEquals(Integer.valueOf(0), clamped.first);
        assertEquals(1f, clamped.second, 0f);
    }
}
