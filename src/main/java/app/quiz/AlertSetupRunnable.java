package app.quiz;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertSetupRunnable implements Runnable {
    public final View panelView;
    public final AlertController controller;
    public final View contentView;

    public AlertSetupRunnable(AlertController controller, View contentView, View panelView) {
        this.controller = controller;
        this.contentView = contentView;
        this.panelView = panelView;
    }

    @Override
    public void run() {
        // Runs AlertController.c later, using the controller's g and the two views captured in the
        // constructor.
        AlertController.c(controller.g, contentView, panelView);
    }
}
