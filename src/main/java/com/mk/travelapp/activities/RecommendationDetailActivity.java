package com.mk.travelapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.controllers.ContentManager;
import com.mk.travelapp.models.Recommendation;
import com.mk.travelapp.models.RecommendationLink;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Shows one recommendation: header image, name, description, address, phone and its links. Back
 * hands the category and destination ids back to the list.
 */
public class RecommendationDetailActivity extends AbstractActivity {

    private int catId = -1, destinoId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendationdetail);
        int recommendationId = getIntent().getIntExtra("recommendationId", -1);
        catId = getIntent().getIntExtra("catrecommendationId", -1);
        destinoId = getIntent().getIntExtra("destinationId", -1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Realm realm = Realm.getDefaultInstance();
        Recommendation recommendation = realm.where(Recommendation.class).equalTo("id", recommendationId).findFirst();
        if (recommendation != null) {
            ((TextView) findViewById(R.id.tv_rec_name)).setText(recommendation.getName());
            ((TextView) findViewById(R.id.tv_rec_description)).setText(recommendation.getDescription());
            ((TextView) findViewById(R.id.tv_rec_address)).setText(recommendation.getAddress());
            ((TextView) findViewById(R.id.tv_rec_phone)).setText(recommendation.getPhoneNumber());

            // One clickable link per RecommendationLink, opened in the browser like the city links.
            RealmResults<RecommendationLink> links = realm.where(RecommendationLink.class).equalTo("recommendationId", recommendationId).findAll();
            String urls = "";
            for (int i = 0; i < links.size(); i++) {
                urls += "<a href='" + links.get(i).getUrl() + "'>" + links.get(i).getName() + "</a><br/>";
            }
            TextView tv_rec_links = (TextView) findViewById(R.id.tv_rec_links);
            tv_rec_links.setText(Html.fromHtml(urls));
            tv_rec_links.setMovementMethod(LinkMovementMethod.getInstance());

            ImageView img_rec_header = (ImageView) findViewById(R.id.img_rec_header);
            img_rec_header.setImageBitmap(ContentManager.LoadImageFromStorage(this, "/REC" + recommendation.getId() + ".jpg"));
        }
        realm.close();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("catrecommendationId", catId);
        intent.putExtra("destinationId", destinoId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
