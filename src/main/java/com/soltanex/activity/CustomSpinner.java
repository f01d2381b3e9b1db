package com.soltanex.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** The reading screen's chapter and verse spinners, locked while a panel is open. */
public class CustomSpinner extends Spinner {
    /**
     * It behaves as a plain Spinner. With only this constructor, it can be inflated from XML but
     * not built from a bare Context.
     */
    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
