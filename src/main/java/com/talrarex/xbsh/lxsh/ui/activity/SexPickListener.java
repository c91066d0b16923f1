/*
 * Turns the sex popup's choice into a label and a profile update: the label is set first, then the
 * gender goes out as the third argument.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import com.talrarex.xbsh.lxsh.ui.popup.SexpopWindow;

class SexPickListener implements SexpopWindow.SexSelectListener {

    private final PersonalDataActivity activity;

    SexPickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSexSelected(String sex) {
        // Only "1" (男) and "2" (女) are handled; any other value changes neither the label nor the
        // server.
        if (sex.equals("1")){
            PersonalDataActivity.getSexText(activity).setText("男");

            PersonalDataActivity.updateUserInfoStatic(activity,"","","男","","","");
        } else if (sex.equals("2")){
            PersonalDataActivity.getSexText(activity).setText("女");

            PersonalDataActivity.updateUserInfoStatic(activity,"","","女","","","");
        }
    }
}
