package com.torlalin.quizofknowledge.Adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.quizofknowledge.Helper.Global;
import com.torlalin.quizofknowledge.Model.Category;
import com.torlalin.quizofknowledge.R;

import java.util.ArrayList;

/**
 * Binds each Category to a row that gets a background drawable chosen by position and shows the
 * category name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private ArrayList<Category> itemsData;
    private Context mContext;

    /**
     * This array is indexed by adapter position, not by category id. Row i gets entry i, so the
     * list order must match this order and hold at most 13 categories.
     */
    private int[] bgArray = new int[]{R.drawable.random, R.drawable.history, R.drawable.geography, R.drawable.science, R.drawable.arts, R.drawable.technology, R.drawable.food, R.drawable.music, R.drawable.entertainment, R.drawable.athletics, R.drawable.animal, R.drawable.space, R.drawable.mythology};

    // Class constructor
    public CategoryAdapter(Context context, ArrayList<Category> categoryList) {
        this.mContext = context;
        itemsData = categoryList;
    }

    // create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list, null);
        ViewHolder viewHolder = new ViewHolder(view, mContext);
        return viewHolder;
    }

    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.imgBg.setBackgroundResource(bgArray[position]);
        holder.text.setText(itemsData.get(position).getCategoryName());
    }

    // return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    /**
     * Looks up the row views and sets the font once, when the holder is created, so binding only
     * changes the content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row

        public RelativeLayout imgBg;
        public TextView text;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView, Context mContext) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            itemView.setClickable(true);
            imgBg = itemView.findViewById(R.id.rvItem);
            text = itemView.findViewById(R.id.detailText);
            Global.changeTextViewFont(mContext, text, "comfortaa_regular.ttf");
        }
    }

    /**
     * Reports taps on rows by watching touches before the RecyclerView handles them.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        GestureDetector mGestureDetector;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }


        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // Returning true from onSingleTapUp makes onTouchEvent report true only when the
            // finger lifts after a tap, so scrolls and long presses fire no click.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // This is null when the touch lands outside any row, and such touches are ignored.
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                // The position can be RecyclerView.NO_POSITION (-1) if the row is no longer bound
                // to the adapter.
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // It never intercepts, so the RecyclerView still receives every event and scrolling
            // keeps working.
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
