package com.soltanex.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** The round action buttons of the verse menus; layouts give each its icon and background. */
public class FloatingActionButton extends ImageButton {
    /**
     * Only the two-argument constructor exists, the one used by layout inflation.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
