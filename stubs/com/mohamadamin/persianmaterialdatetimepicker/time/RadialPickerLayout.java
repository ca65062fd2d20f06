/*
 * Stand-in for the picker library's RadialPickerLayout, which no registry here serves: the view in
 * which TimePickerDialog lets the user pick the hour and minute, here the platform's TimePicker.
 */
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

public class RadialPickerLayout extends TimePicker {

    public RadialPickerLayout(Context context) {
        super(context);
    }
}
