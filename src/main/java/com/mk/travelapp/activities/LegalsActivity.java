package com.mk.travelapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mk.travelapp.R;
import com.mk.travelapp.models.Configuration;

import io.realm.Realm;

/**
 * First-run terms: the page TermsConditionsActivity shows, plus an accept button that stores
 * Configuration id 1 and opens LoginActivity.
 */
public class LegalsActivity extends TermsConditionsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button btnAceptar = (Button) findViewById(R.id.btnAceptarTerminos);
        btnAceptar.setVisibility(View.VISIBLE);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                Configuration cfg = realm.where(Configuration.class).equalTo("id", 1).findFirst();
                if (cfg == null) {
                    cfg = realm.createObject(Configuration.class);
                    cfg.setId(1);
                }
                cfg.setLegalsAccepted(true);
                realm.commitTransaction();
                realm.close();

                Intent intent = new Intent(LegalsActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
