/*
 * Stand-in for the page-indicator library's orientation, which no registry serves.
 */
package com.rd.draw.data;

public enum Orientation {HORIZONTAL, VERTICAL}
