package app.quiz;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class AlertSetupRunnable implements Runnable {
    public final View panelView;
    public final AlertDialog controller;
    public final View contentView;

    public AlertSetupRunnable(AlertDialog controller, View contentView, View panelView) {
        this.controller = controller;
        this.contentView = contentView;
        this.panelView = panelView;
    }

    @Override
    public void run() {
        // Later shows each of the two views captured in the constructor only while the dialog's
        // scroll view can still scroll that way (up, then down).
        View scroll = controller.findViewById(androidx.appcompat.R.id.scrollView);
        contentView.setVisibility(scroll.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        panelView.setVisibility(scroll.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
