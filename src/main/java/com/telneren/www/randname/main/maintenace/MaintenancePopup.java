/*
 * Closing this maintenance popup also shuts the app down: it posts FinishAllEvent through the
 * handler, disconnects every Firebase model and removes the task.
 */
package com.telneren.www.randname.main.maintenace;

import com.telneren.www.randname.common.popup.SimplePopup;
import com.telneren.www.randname.event.FinishAllEvent;
import com.telneren.www.randname.net.firebase.FirebaseController;

import org.greenrobot.eventbus.EventBus;

public class MaintenancePopup extends SimplePopup {

    @Override
    public void finish() {
        super.finish();
        handler.post(() -> EventBus.getDefault().post(new FinishAllEvent(false)));
        FirebaseController.get().disconnectAllModel();
        finishAndRemoveTask();
    }
}
