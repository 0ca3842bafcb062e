// Stand-in for the maker's base library, not served here.
package com.viterbi.common.base;

public class BaseViewModel {
}
