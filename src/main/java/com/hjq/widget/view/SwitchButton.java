/*
 * Adds nothing to the platform Switch but its two constructors, so it can be built in code or
 * inflated from layout XML.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch; setChecked and setOnCheckedChangeListener((button, checked) -> ...) as any
 * compound button.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
