package com.mk.travelapp.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mk.travelapp.R;
import com.mk.travelapp.adapter.CategoryDirectListAdapter;
import com.mk.travelapp.adapter.DictionaryListAdapter;
import com.mk.travelapp.listener.IItemClickListener;
import com.mk.travelapp.models.Dictionary;
import com.mk.travelapp.models.DictionaryCategory;
import com.mk.travelapp.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Lists the dictionary categories; a tap shows that category's words and translations for the
 * trip group ("inner" 1 is INNER, anything else SUMMIT) in the same screen. Back returns to the
 * categories, then closes.
 */
public class CategoryDictionaryListActivity extends AppCompatActivity implements IItemClickListener {

    private Realm realm;
    private RealmResults<DictionaryCategory> categoryList;
    private RecyclerView rl_categorydictlist, rl_dictionarylist;
    private TextView tv_dict_title;
    private String group;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorydictionarylist);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        group = getIntent().getIntExtra("inner", 0) == 1 ? "INNER" : "SUMMIT";
        tv_dict_title = (TextView) findViewById(R.id.tv_dict_title);
        rl_categorydictlist = (RecyclerView) findViewById(R.id.rl_categorydictlist);
        rl_categorydictlist.setLayoutManager(new LinearLayoutManager(this));
        rl_dictionarylist = (RecyclerView) findViewById(R.id.rl_dictionarylist);
        rl_dictionarylist.setLayoutManager(new LinearLayoutManager(this));

        realm = Realm.getDefaultInstance();
        categoryList = realm.where(DictionaryCategory.class).findAll();
        rl_categorydictlist.setAdapter(new CategoryDirectListAdapter(this, this, categoryList, 0));
        showCategories();
    }

    private void showCategories() {
        tv_dict_title.setText(group.equals("INNER") ? R.string.str_inner_circle : R.string.str_summit);
        rl_dictionarylist.setVisibility(View.GONE);
        rl_categorydictlist.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        DictionaryCategory category = categoryList.get(position);
        RealmResults<Dictionary> words = realm.where(Dictionary.class)
                .equalTo("categoryId", category.getId())
                .equalTo("group", group)
                .findAll();
        rl_dictionarylist.setAdapter(new DictionaryListAdapter(this, this, words, (int) (Utils.getScreenHeight(this) * 0.10)));
        tv_dict_title.setText(category.getName());
        rl_categorydictlist.setVisibility(View.GONE);
        rl_dictionarylist.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (rl_dictionarylist.getVisibility() == View.VISIBLE) {
            showCategories();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }
}
