/*
 * Shows a bottom sheet offering two ways to arrange the drawn names: by draw order or by name.
 * Tapping either button posts an AlignEvent with the matching AlignType to the default EventBus
 * and then closes the sheet. The choice therefore reaches whichever subscriber handles AlignEvent,
 * not the code that showed the sheet.
 */
package com.telneren.www.randname.makename;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.event.AlignEvent;
import com.telneren.www.randname.util.Util;

import org.greenrobot.eventbus.EventBus;

public class AlignBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private BaseActivity activity;

    public AlignBottomSheetDialogFragment() {
    }

    /**
     * Takes no arguments, so every instance is the same and the sheet keeps no state of its own
     * between showings.
     */
    public static AlignBottomSheetDialogFragment getInstance() {
        AlignBottomSheetDialogFragment fragment = new AlignBottomSheetDialogFragment();
        return fragment;
    }

    private void initResources(View view) {
        // Captured so the anonymous listener can dismiss the sheet, because inside the listener
        // "this" would refer to the listener itself.
        final BottomSheetDialogFragment fragment = this;

        // Both buttons share one listener, which tells them apart by view id.
        Util.onClick(view, new int[]{
                R.id.btnDrawLot,
                R.id.btnName
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    default:
                        break;

                    case R.id.btnDrawLot:
                        EventBus.getDefault().post(new AlignEvent(AlignEvent.AlignType.TYPE_DRAW_LOT));
                        fragment.dismiss();
                        break;

                    case R.id.btnName:
                        EventBus.getDefault().post(new AlignEvent(AlignEvent.AlignType.TYPE_NAME));
                        fragment.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException when
        // the sheet attaches.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_align, container, false);
        initResources(view);
        return view;
    }
}
