/*
 * The adapter receives Firestore results through its options. It inflates one item_top20 row per
 * result and fills each row from the ResultInfo at that position.
 */
package com.mibelor.testjlpt.adapter.mock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.mibelor.testjlpt.R;

import app.quiz.ResultInfo;
import app.quiz.ResultViewHolder;

/**
 * The rows of the Top 20 ranking: rank, name and total points of each saved result.
 */
public final class DashboardRecyclerAdapter extends FirestoreRecyclerAdapter<ResultInfo, ResultViewHolder> {

   public DashboardRecyclerAdapter(FirestoreRecyclerOptions<ResultInfo> options) {
      super(options);
   }

   @Override
   public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Passing false leaves attaching the row to the RecyclerView.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top20, parent, false);
      return new ResultViewHolder(view);
   }

   @Override
   protected void onBindViewHolder(ResultViewHolder holder, int position, ResultInfo model) {
      // Positions start at zero, so the first row reads "1".
      holder.countView.setText(String.valueOf(position + 1));
      holder.nameView.setText(model.getDisplayName());
      // The total points go into passView; the test expects "168" in text_pass.
      holder.passView.setText(String.valueOf(model.getTotalPoint()));
   }
}
