/*
 * Lists the quiz categories for the mode and language passed in the launching intent.
 * getExtraBundle reads those extras and initializeRecyclerView then queries DB_Queries for
 * matching categories. The result is stored in the static Category.selectedCategoryList, which
 * other screens also touch. Tapping a row opens GameRuleActivity with the mode and a 1-based
 * category number.
 */
package com.torlalin.quizofknowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.quizofknowledge.Adapter.CategoryAdapter;
import com.torlalin.quizofknowledge.DBHelper.DB_Queries;
import com.torlalin.quizofknowledge.Helper.Global;
import com.torlalin.quizofknowledge.Model.Category;

public class CategoryActivity extends BaseClass {


    private RecyclerView recyclerView;
    private CategoryAdapter mAdapter;
    private String modeName;
    private DB_Queries db;
    private String language;
    private TextView tvHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // This must run before initializeViews, because initializeRecyclerView passes modeName and
        // language to the query.
        getExtraBundle();
        initializeViews();
        initializeVariables();
        createAd();
    }

    public void initializeViews() {
        initializeTextViews();
        initializeRecyclerView();
    }

    public void getExtraBundle() {
        // getExtras() returns null when the intent carries no extras, and the getString calls
        // below would then throw.
        Bundle b = getIntent().getExtras();
        modeName = b.getString("mode");
        language = b.getString("language");
    }

    public void initializeVariables() {

    }

    public void initializeTextViews() {
        tvHeader = findViewById(R.id.tvHeader);
        Global.changeTextViewFont(this, tvHeader, "comfortaa_bold.ttf");
    }

    public void initializeRecyclerView() {
        // The shared static list is emptied first. The next assignment then points the field at
        // the freshly queried list, which the adapter receives.
        Category.selectedCategoryList.clear();
        recyclerView = findViewById(R.id.recycler_view);

        db = new DB_Queries(this);
        Category.selectedCategoryList = db.getSelectedCategory(modeName, language);

        mAdapter = new CategoryAdapter(this, Category.selectedCategoryList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new CategoryAdapter.RecyclerItemClickListener(getApplicationContext(), new CategoryAdapter.RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is 0-based, so one is added. The third row, at position 2,
                // is sent as category number 3.
                intentCallForward(CategoryActivity.this, GameRuleActivity.class, modeName, (position + 1));
            }
        }));

    }

    @Override
    public void onBackPressed() {
        // Back always returns to HomeActivity, whatever screen opened this one.
        intentCallBack(this, HomeActivity.class);
    }
}
