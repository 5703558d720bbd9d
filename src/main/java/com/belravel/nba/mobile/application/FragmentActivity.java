/*
 * Hosts one KalturaFragmentfromTest in the frameContainer of activity_fragment, added by a single
 * fragment transaction in onCreate.
 */
package com.belravel.nba.mobile.application;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belravel.fa.wol.R;
import com.belravel.nba.mobile.kaltura.KalturaFragmentfromTest;

public class FragmentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        KalturaFragmentfromTest firstFragment = new KalturaFragmentfromTest();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the container, so on recreation a restored
        // fragment gives way to this fresh instance.
        ft.replace(R.id.frameContainer, firstFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();

    }
}
