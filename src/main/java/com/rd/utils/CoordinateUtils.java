/*
 * Turns an Indicator's dot count, radius, stroke, padding, orientation and animation type into
 * pixel centres for each dot, putting the along-row offset on one axis and a fixed cross-axis size
 * on the other. calculateSelectedPosition maps a page index and scroll fraction to a target dot
 * and a 0-to-1 progress, and writes a new selected position back into the Indicator when the
 * scroll has moved past it.
 */
package com.rd.utils;

import android.util.Pair;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

public class CoordinateUtils {

    public static int getCoordinate(Indicator attributes, int position) {
        if (attributes == null) {
            return 0;
        }

        if (attributes.getOrientation() == Orientation.HORIZONTAL) {
            return getXCoordinate(attributes, position);

        } else {
            return getYCoordinate(attributes, position);
        }
    }

    public static int getXCoordinate(Indicator attributes, int position) {
        if (attributes == null) {
            return 0;
        }

        int size;

        if (attributes.getOrientation() == Orientation.HORIZONTAL) {
            size = getCoordinateOffset(attributes, position);

        } else {
            size = getScaledSize(attributes);
        }

        return attributes.getPaddingLeft() + size;
    }

    public static int getYCoordinate(Indicator attributes, int position) {
        if (attributes == null) {
            return 0;
        }

        int size;

        if (attributes.getOrientation() == Orientation.HORIZONTAL) {
            size = getScaledSize(attributes);

        } else {
            size = getCoordinateOffset(attributes, position);
        }

        return attributes.getPaddingTop() + size;
    }

    /**
     * Walks the row dot by dot: adding radius plus half the stroke reaches dot i's centre, and
     * adding radius, padding and half the stroke again reaches the next dot's edge. With radius 6,
     * stroke 2 and padding 8, dot 0 is at 7 and dot 1 at 29. A position outside 0..count-1 gets
     * the full row length, plus one diameter under DROP.
     */
    private static int getCoordinateOffset(Indicator attributes, int position) {
        int offset = 0;

        int dotsCount = attributes.getCount();
        int radius = attributes.getRadius();
        int stroke = attributes.getStroke();
        int padding = attributes.getPadding();

        for (int i = 0; i < dotsCount; i++) {
            offset += radius + (stroke / 2);

            if (position == i) {
                return offset;
            }

            offset += radius + padding + (stroke / 2);
        }

        if (attributes.getAnimationType() == AnimationType.DROP) {
            offset += radius * 2;
        }

        return offset;
    }

    /**
     * The cross-axis centre is the radius, tripled under DROP.
     */
    private static int getScaledSize(Indicator attributes) {
        int scaledSize = attributes.getRadius();
        if (attributes.getAnimationType() == AnimationType.DROP) {
            scaledSize *= 3;
        }

        return scaledSize;
    }

    /**
     * Attributes must be non-null here, unlike in the coordinate methods. Left to right, selected
     * 2, position 2 and offset 0.3 give (3, 0.3); selected 3, position 2 and offset 0.3 leave the
     * selection as it is and give (2, 0.7).
     */
    public static Pair<Integer, Float> calculateSelectedPosition(
            Indicator attributes,
            int position,
            float positionOffset,
            boolean isRtl) {

        int count = attributes.getCount();
        int selectedPosition = attributes.getSelectedPosition();

        if (isRtl) {
            position = (count - 1) - position;
        }

        if (position < 0) {
            position = 0;

        } else if (position > count - 1) {
            position = count - 1;
        }

        boolean selectingPosition = position > selectedPosition;
        boolean selectingPrevious = position + 1 < selectedPosition;

        if (isRtl) {
            selectingPrevious = position - 1 < selectedPosition;
        }

        if (selectingPosition || selectingPrevious) {
            selectedPosition = position;
            attributes.setSelectedPosition(position);
        }

        boolean reverse = selectedPosition == position && positionOffset != 0;

        if (reverse) {
            position = isRtl ? position - 1 : position + 1;
        } else {
            positionOffset = 1 - positionOffset;
        }

        if (positionOffset > 1) {
            positionOffset = 1;

        } else if (positionOffset < 0) {
            positionOffset = 0;
        }

        return new Pair<>(position, positionOffset);

    }
}
