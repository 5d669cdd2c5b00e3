// Stand-in for the CustomLib ad-size enum: the heights, in dp, of the native ad slots.
package com.CustomLib;

public enum AdHeight {
    HEIGHT_100DP(100), HEIGHT_LARGER(280);

    private final int value;

    AdHeight(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
