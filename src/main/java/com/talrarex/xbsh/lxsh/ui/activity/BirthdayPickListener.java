/*
 * Receives the date chosen in the birthday dialog and sends it to the server as a profile update;
 * cancelling does nothing.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import d.n.b.f_2;
import app.client.main.core.ui.dialog.DatePickDialog;

import java.util.Calendar;

class BirthdayPickListener implements DatePickDialog.Listener {

    private final PersonalDataActivity activity;

    BirthdayPickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(f_2 dialog, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // The date goes in as the fifth (time) argument, joined without zero padding, so 1990, 3,
        // 7 becomes "1990-3-7".
        PersonalDataActivity.updateUserInfoStatic(activity,"","","","",year+"-"+month+"-"+day,"");
    }

    @Override
    public void onCancel(f_2 dialog) {

    }
}
