/*
 * Shows the twenty highest-scoring "dashBoardInfo" records for the level in AppConfig.levelId.
 * onCreate inflates the layout and checks the three views it needs, throwing an exception that
 * names the first one missing. It then wires the toolbar and shows a loading dialog. It titles and
 * colours the bar for the level and attaches a Firestore-backed adapter built from a filtered,
 * descending, limited query. onStart and onStop start and stop that adapter's listening, so the
 * adapter must exist before onStart runs. The adapter stays null if any step in the try block
 * throws.
 */
package com.mibelor.testjlpt.activity.mock;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.BaseActivity;
import com.mibelor.testjlpt.adapter.mock.DashboardRecyclerAdapter;

import app.quiz.AppConfig;
import app.quiz.AppDialog;
import app.quiz.DialogBuilder;
import app.quiz.LoadingDialogBuilder;
import app.quiz.ResultInfo;
import app.quiz.Top20ActivityBinding;
import app.quiz.BackClickListener2;

import org.jetbrains.annotations.Nullable;

/**
 * Screen listing the twenty highest TotalPoint entries in "dashBoardInfo" for
 * AppConfig.levelId. The title and bar colour are set by that level.
 */
public final class Top20Activity extends BaseActivity {
   public static final int $stable = 0;
   /**
    * Default Firestore instance, assigned in onCreate just before the query is built.
    */
   @Nullable
   public FirebaseFirestore firestore;
   /**
    * Null until onCreate succeeds, and still null after the error path, which is why onStart and
    * onStop check it.
    */
   @Nullable
   public DashboardRecyclerAdapter adapter;
   /**
    * Assigned only after all three view lookups succeed, so every later use of binding sees
    * non-null views.
    */
   public Top20ActivityBinding binding;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = getLayoutInflater().inflate(R.layout.activity_top20, null, false);
      // missingId is moved ahead of each lookup, so the exception at the end names the view whose
      // lookup returned null; if the toolbar is absent, it holds R.id.top20_toolbar when the throw
      // runs.
      int missingId = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
      if (recyclerView != null) {
         missingId = R.id.top20_toolbar;
         Toolbar toolbar = (Toolbar) root.findViewById(R.id.top20_toolbar);
         if (toolbar != null) {
            missingId = R.id.top20_toolbarTitle;
            TextView toolbarTitle = (TextView) root.findViewById(R.id.top20_toolbarTitle);
            if (toolbarTitle != null) {
               // The cast requires the root of activity_top20 to be a LinearLayout; any other root
               // throws ClassCastException outside the try block.
               LinearLayout layout = (LinearLayout) root;
               this.binding = new Top20ActivityBinding(layout, recyclerView, toolbar, toolbarTitle);
               setContentView(layout);

               // The toolbar must be installed before getSupportActionBar is read, or the calls
               // below would configure a different bar or none.
               this.setSupportActionBar(this.binding.toolbar);
               ActionBar actionBar = this.getSupportActionBar();
               if (actionBar != null) {
                  // The built-in title is hidden because toolbarTitle carries the screen's title
                  // text.
                  actionBar.setDisplayShowTitleEnabled(false);
               }

               this.binding.toolbar.setNavigationOnClickListener(new BackClickListener2(this));
               if (this.getSupportActionBar() != null) {
                  ActionBar homeBar = this.getSupportActionBar();
                  homeBar.setDisplayHomeAsUpEnabled(true);
                  homeBar = this.getSupportActionBar();
                  homeBar.setDisplayShowHomeEnabled(true);
               }

               // Any exception from here on is caught and shown as the generic error dialog,
               // including a null AppConfig.levelId failing at hashCode. The adapter then
               // stays null.
               AppDialog loadingDialog = null;
               try {
                  LoadingDialogBuilder loadingBuilder = new LoadingDialogBuilder(this);
                  loadingBuilder.setMessage(this.getString(R.string.get_data_loading), 5);
                  loadingBuilder.setNegativeText("Cancel");
                  loadingBuilder.setButtonColor("#2861b0");
                  loadingBuilder.timeoutMillis = 10000;
                  loadingDialog = new AppDialog(loadingBuilder);
                  loadingDialog.show();

                  // Level IDs "10" to "50" stand for JLPT N5 to N1
                  String level = AppConfig.levelId;
                  // Switching on hashCode and then calling equals matches the exact strings; for
                  // example "10".hashCode() is 49*31+48 = 1567. Any other level sets no title or
                  // colour, but the query below still runs with that level.
                  switch (level.hashCode()) {
                     case 1567:
                        if (level.equals("10")) {
                           this.binding.toolbarTitle.setText(this.getString(R.string.button_top20) + "\nN5");
                           ActionBar levelBar = this.getSupportActionBar();
                           if (levelBar != null) {
                              // The colour resource is resolved against this activity's theme and
                              // painted as the action bar background.
                              int color = ContextCompat.getColor(this, R.color.colorN5);
                              levelBar.setBackgroundDrawable(new ColorDrawable(color));
                           }
                        }
                        break;
                     case 1598:
                        if (level.equals("20")) {
                           this.binding.toolbarTitle.setText(this.getString(R.string.button_top20) + "\nN4");
                           ActionBar levelBar = this.getSupportActionBar();
                           if (levelBar != null) {
                              int color = ContextCompat.getColor(this, R.color.colorN4);
                              levelBar.setBackgroundDrawable(new ColorDrawable(color));
                           }
                        }
                        break;
                     case 1629:
                        if (level.equals("30")) {
                           this.binding.toolbarTitle.setText(this.getString(R.string.button_top20) + "\nN3");
                           ActionBar levelBar = this.getSupportActionBar();
                           if (levelBar != null) {
                              int color = ContextCompat.getColor(this, R.color.colorN3);
                              levelBar.setBackgroundDrawable(new ColorDrawable(color));
                           }
                        }
                        break;
                     case 1660:
                        if (level.equals("40")) {
                           this.binding.toolbarTitle.setText(this.getString(R.string.button_top20) + "\nN2");
                           ActionBar levelBar = this.getSupportActionBar();
                           if (levelBar != null) {
                              int color = ContextCompat.getColor(this, R.color.colorN2);
                              levelBar.setBackgroundDrawable(new ColorDrawable(color));
                           }
                        }
                        break;
                     case 1691:
                        if (level.equals("50")) {
                           this.binding.toolbarTitle.setText(this.getString(R.string.button_top20) + "\nN1");
                           ActionBar levelBar = this.getSupportActionBar();
                           if (levelBar != null) {
                              int color = ContextCompat.getColor(this, R.color.colorN1);
                              levelBar.setBackgroundDrawable(new ColorDrawable(color));
                           }
                        }
                        break;
                  }

                  // Vertical, not reversed.
                  this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                  // The Kotlin extension getter returns the app's default Firestore instance.
                  this.firestore = FirestoreKt.getFirestore(Firebase.INSTANCE);
                  FirebaseFirestore db = this.firestore;
                  // Building the query sends no request; documents are fetched only once the
                  // adapter starts listening in onStart. Read errors from the query come back
                  // through the adapter, not through this catch.
                  Query query = db.collection("dashBoardInfo")
                     .whereEqualTo("LevelID", AppConfig.levelId)
                     .orderBy("TotalPoint", Query.Direction.DESCENDING)
                     .limit(20L);
                  // Each returned document is mapped to a ResultInfo object through Firestore's
                  // class mapping.
                  FirestoreRecyclerOptions<ResultInfo> options = new FirestoreRecyclerOptions.Builder<ResultInfo>()
                     .setQuery(query, ResultInfo.class)
                     .build();
                  this.adapter = new DashboardRecyclerAdapter(options);
                  this.binding.recyclerView.setAdapter(this.adapter);
                  // The dialog closes as soon as the adapter is attached, before any documents
                  // have arrived.
                  loadingDialog.dismiss();
               } catch (Exception e) {
                  // loadingDialog is still null if the builder or the AppDialog constructor threw
                  // before it was assigned.
                  if (loadingDialog != null) {
                     loadingDialog.dismiss();
                  }
                  DialogBuilder errorBuilder = new DialogBuilder(this);
                  errorBuilder.setTitle(this.getString(R.string.app_name));
                  errorBuilder.setMessage(this.getString(R.string.global_error), 3);
                  errorBuilder.cancelable = true;
                  errorBuilder.canceledOnTouchOutside = true;
                  errorBuilder.setPositiveButton(this.getString(R.string.ok_button));
                  (new AppDialog(errorBuilder)).show();
               }
               // Returning here skips the missing-view exception below, which is reached only when
               // a lookup failed.
               return;
            }
         }
      }
      // getResourceName gives the qualified "package:type/name" form of the id, so the message
      // shows which view is missing.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public void onStart() {
      super.onStart();
      // onStart runs after onCreate, so adapter is non-null here unless the try block failed.
      DashboardRecyclerAdapter current = this.adapter;
      if (current != null) {
         current.startListening();
      }
   }

   @Override
   public void onStop() {
      super.onStop();
      // Stopping in onStop pairs with startListening in onStart, so the query listener is active
      // only while the screen is visible.
      DashboardRecyclerAdapter current = this.adapter;
      if (current != null) {
         if (current != null) {
            current.stopListening();
         }
      }
   }
}
