/*
 * Lists saved scores for the mode passed in the intent, always using language "english". Rows come
 * from DB_Queries into the static Score.selectedScoreList and are shown in a RecyclerView with
 * divider lines. It also empties the shared category list, and back goes home.
 */
package com.torlalin.quizofknowledge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.quizofknowledge.Adapter.ScoreAdapter;
import com.torlalin.quizofknowledge.DBHelper.DB_Queries;
import com.torlalin.quizofknowledge.Helper.Global;
import com.torlalin.quizofknowledge.Model.Category;
import com.torlalin.quizofknowledge.Model.Score;

public class ScoreActivity extends BaseClass {

    TextView tvHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);


        tvHeader = findViewById(R.id.tvHeader);
        Global.changeTextViewFont(this, tvHeader, "comfortaa_bold.ttf");


        // This empties the static list that CategoryActivity fills. That screen repopulates it
        // each time it is created.
        Category.selectedCategoryList.clear();
        Bundle b = getIntent().getExtras();
        String modeTitle = b.getString("mode");

        DB_Queries dbQueries = new DB_Queries(this);
        Score.selectedScoreList = dbQueries.getSelectedScore(modeTitle, "english");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // This manager is only read for its orientation, vertical by default, to orient the
        // divider. The list itself uses the manager set on the next lines.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        ScoreAdapter adapter = new ScoreAdapter(Score.selectedScoreList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation()));

    }

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity instead of running the default back step.
        intentCallForward(this, HomeActivity.class);
    }
}
