package com.talrarex.xbsh.lxsh.ui.activity;

import android.os.Bundle;

import b.c.b.e_2;

import com.talrarex.xbsh.lxsh.R;

/**
 * Shows only a fixed layout, with no data loading or click handling.
 */
public class LaundryDetailsActivity extends e_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_details);
    }

}
