package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.ServiceViewModel_;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.HomeAllServiceActivity;
import model.HomeServiceModel;

/**
 * Click on a cell of the home main grid. {@code type} 7 is the home grid: the MORE cell opens the
 * all-services screen, any other cell starts its service through the storage permission check.
 */
public final class ServiceClickCallback implements OnModelClickListener<ServiceViewModel_, View> {
    public final int type;
    public final HomeActivity activity;

    public ServiceClickCallback(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(ServiceViewModel_ model, View parentView, View clickedView, int position) {
        HomeServiceModel service = model.service;
        if (service == null) {
            return;
        }
        if (HomeServiceModel.MORE.id.equals(service.id)) {
            activity.startActivity(new Intent(activity, HomeAllServiceActivity.class));
        } else {
            activity.checkStoragePermission(service.id);
        }
    }
}
