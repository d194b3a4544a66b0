/*
 * Shows messages as a long custom-layout toast near the screen bottom, one at a time: each new
 * message cancels the previous toast. cancelAll marks the helper stopped and cancels the current
 * toast, after which messages are dropped until onStart.
 */
package com.telneren.www.randname.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.telneren.www.randname.R;
import com.telneren.www.randname.util.Util;

public class MessageShowerImpl implements MessageShower {
    private boolean stopped;
    private Activity activity;
    private Toast lastMessage;

    public MessageShowerImpl(Activity activity) {
        this.activity = activity;
    }

    public void cancelAll() {
        stopped = true;
        if (lastMessage != null) {
            lastMessage.cancel();
        }
    }

    public void onStart() {
        this.stopped = false;
    }

    @Override
    public void showMessage(@StringRes int resId) {
        // Resolves the resource text and delegates, so the stopped check and cancellation apply to
        // both overloads.
        showMessage(activity.getString(resId));
    }

    @Override
    public void showMessage(CharSequence message) {
        if (stopped) {
            return;
        }
        if (lastMessage != null) {
            lastMessage.cancel();
            lastMessage = null;
        }

        final ViewGroup viewGroup = activity.findViewById(android.R.id.content);

        // The content view is passed only for layout parameters; attachToRoot is false, so the
        // toast holds the view.
        View layout = activity.getLayoutInflater().inflate(R.layout.customtoast, viewGroup, false);
        TextView text = layout.findViewById(R.id.custom_toast_message);
        text.setText(message);

        lastMessage = new Toast(activity);

        lastMessage.setDuration(Toast.LENGTH_LONG);
        lastMessage.setGravity(Gravity.BOTTOM, 0, (int) Util.dipToPixel(activity, 150f));
        lastMessage.setView(layout);
        lastMessage.show();
    }
}
