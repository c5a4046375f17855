package com.torlalin.quizofknowledge.Adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.quizofknowledge.Helper.Global;
import com.torlalin.quizofknowledge.Model.Score;
import com.torlalin.quizofknowledge.R;

import java.util.ArrayList;

/**
 * Shows one row per Score, with its category name and numeric score.
 */
public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ViewHolder> {

    private ArrayList<Score> itemsData;
    private Context mContext;

    // Class constructor
    public ScoreAdapter(ArrayList<Score> scoreList, Context context) {
        itemsData = scoreList;
        mContext = context;
    }

    // create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.score_list, null);
        ViewHolder viewHolder = new ViewHolder(view, mContext);
        return viewHolder;
    }

    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The int is joined with "" because setText(int) would treat it as a string resource id.
        holder.score.setText(itemsData.get(position).getScore() + "");
        holder.categoryName.setText(itemsData.get(position).getCategoryName());
    }

    // return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    /**
     * Fonts are set once per holder when it is created, not on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row

        public TextView categoryName, score;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView, Context mContext) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
            score = itemView.findViewById(R.id.score);

            Global.changeTextViewFont(mContext, categoryName, "comfortaa_regular.ttf");
            Global.changeTextViewFont(mContext, score, "comfortaa_regular.ttf");
        }
    }

    /**
     * Tap handling works the same way as CategoryAdapter.RecyclerItemClickListener.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        GestureDetector mGestureDetector;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }


        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // Returning true here makes onTouchEvent true only when a tap ends, so drags and long
            // presses trigger nothing.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            // Touches outside any row, or with no listener set, are skipped.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Returning false leaves every event to the RecyclerView, so scrolling still works.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
