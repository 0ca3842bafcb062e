// Stand-in for the maker's ad library, not served here.
package com.viterbi.basecore;

public enum AdPosition {
    MAIN_ONE, MAIN_TWO, MAIN_THREE, MAIN_MY
}
