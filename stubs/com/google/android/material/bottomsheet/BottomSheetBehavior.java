// Stand-in for Material's BottomSheetBehavior: its state.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int o;
}
