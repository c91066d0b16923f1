/*
 * Shows the laundry details layout; it sets the content view in onCreate and adds no other
 * behaviour.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarex.xbsh.lxsh.R;

public class LaundryDetailsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry_details);
    }

}
