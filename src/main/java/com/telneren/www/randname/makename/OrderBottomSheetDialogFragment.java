/*
 * Shows a bottom sheet for choosing ascending or descending order for the drawn names. The current
 * AlignType travels in the fragment's arguments under "ALIGN"; newInstance sets it and onCreate
 * reads it back, which happens before onCreateView picks the two button labels. Tapping a button
 * posts an OrderEvent with TYPE_ASC or TYPE_DESC to the default EventBus and closes the sheet.
 */
package com.telneren.www.randname.makename;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.event.AlignEvent;
import com.telneren.www.randname.event.OrderEvent;
import com.telneren.www.randname.util.LogUtil;
import com.telneren.www.randname.util.Util;

import org.greenrobot.eventbus.EventBus;

public class OrderBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private BaseActivity activity;

    private TextView txtAsc;
    private TextView txtDesc;

    private AlignEvent.AlignType alignType;

    public OrderBottomSheetDialogFragment() {
    }

    /**
     * Delegates to newInstance, so both factories store the align type in the arguments.
     */
    public static OrderBottomSheetDialogFragment getInstance(AlignEvent.AlignType alignType) {
        return newInstance(alignType);
    }

    private void initResources(View view) {
        final BottomSheetDialogFragment fragment = this;

        txtAsc = Util.findView(view, R.id.txtAsc);
        txtDesc = Util.findView(view, R.id.txtDesc);

        // Any type other than TYPE_DRAW_LOT, including null when no arguments were set, gets the
        // second label pair.
        if (alignType == AlignEvent.AlignType.TYPE_DRAW_LOT) {
            txtAsc.setText("오래된순");
            txtDesc.setText("최신순");
        } else {
            txtAsc.setText("오름차순");
            txtDesc.setText("내림차순");
        }

        Util.onClick(view, new int[]{
                R.id.btnAsc,
                R.id.btnDesc
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    default:
                        break;

                    case R.id.btnAsc:
                        // Only the direction is sent; MakeNameFragment.orderEvent combines it with
                        // the align type it stores itself.
                        EventBus.getDefault().post(new OrderEvent(OrderEvent.OrderType.TYPE_ASC));
                        LogUtil.d("JHC_DEBUG", "ASC");
                        fragment.dismiss();
                        break;

                    case R.id.btnDesc:
                        EventBus.getDefault().post(new OrderEvent(OrderEvent.OrderType.TYPE_DESC));
                        LogUtil.d("JHC_DEBUG", "DESC");
                        fragment.dismiss();
                        break;
                }
            }
        });
    }

    public static OrderBottomSheetDialogFragment newInstance(AlignEvent.AlignType alignType) {
        OrderBottomSheetDialogFragment fragment = new OrderBottomSheetDialogFragment();
        // Passed as arguments rather than as a constructor parameter, because Android rebuilds
        // fragments through the empty constructor and restores their arguments.
        Bundle args = new Bundle();
        args.putSerializable("ALIGN", alignType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads back the enum value stored by newInstance; alignType stays null if no
            // arguments were set.
            alignType = (AlignEvent.AlignType) getArguments().getSerializable("ALIGN");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_order, container, false);
        initResources(view);
        return view;
    }
}
