package com.mk.travelapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mk.travelapp.R;
import com.mk.travelapp.models.Session;

import io.realm.Realm;

/**
 * Language choice (es, en, pt). A pick is stored in Session id 1, applied, and returned to
 * DefaultActivity with an ORIGEN that sends it home with the drawer rebuilt.
 */
public class LanguageActivityInternal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        findViewById(R.id.lang_es).setOnClickListener(new LanguageClickListener("es"));
        findViewById(R.id.lang_en).setOnClickListener(new LanguageClickListener("en"));
        findViewById(R.id.lang_pt).setOnClickListener(new LanguageClickListener("pt"));
    }

    private class LanguageClickListener implements View.OnClickListener {
        private final String mLanguage;

        LanguageClickListener(String language) {
            mLanguage = language;
        }

        @Override
        public void onClick(View v) {
            Realm realm = Realm.getDefaultInstance();
            Session owner = realm.where(Session.class).equalTo("id", 1).findFirst();
            if (owner != null) {
                realm.beginTransaction();
                owner.setLanguage(mLanguage);
                owner.setLanguageLocal(mLanguage);
                realm.commitTransaction();
            }
            realm.close();
            MainActivity.changeLocale(getResources(), mLanguage);

            Intent data = new Intent();
            data.putExtra("ORIGEN", "LANGUAGE");
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
