/*
 * Stand-in for the page-indicator library's animation types, which no registry serves: the ones
 * that CoordinateUtils and the README example name.
 */
package com.rd.animation.type;

public enum AnimationType {NONE, DROP}
