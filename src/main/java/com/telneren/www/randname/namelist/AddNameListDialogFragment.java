/*
 * Shows a titleless dialog with a transparent background in which the user types a list name.
 * onCreateDialog builds the bare window, then onCreateView inflates the dialog layout and wires
 * its two buttons through initResources. As a DialogFragment, the view returned from onCreateView
 * becomes the dialog's content. Cancel closes the dialog, while the make button closes it only
 * when the text field is non-empty and otherwise shows a short toast.
 */
package com.telneren.www.randname.namelist;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telneren.www.randname.R;
import com.telneren.www.randname.util.Util;

/**
 * Lint is suppressed because a constructor takes an argument. The Context is not kept; the empty
 * constructor lets the fragment manager recreate the dialog.
 */
@SuppressLint("ValidFragment")
public class AddNameListDialogFragment extends DialogFragment {

    //region 데이터

    private View view;
    private TextView txtContent;

    //endregion

    public AddNameListDialogFragment() {
    }

    public AddNameListDialogFragment(Context context) {
    }

    /**
     * Needs view to be inflated first, so it is only called from onCreateView. Both buttons share
     * one listener that branches on the clicked view's id.
     */
    private void initResources() {
        txtContent = Util.findView(view, R.id.txtContent);

        Util.onClick(view, new int[]{R.id.btnCancel, R.id.btnMakeName}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnCancel:
                        dismiss();
                        break;
                    case R.id.btnMakeName:
                        // Only a zero-length entry is refused, so text made of spaces counts as
                        // filled and closes the dialog.
                        if (TextUtils.isEmpty(txtContent.getText().toString())) {
                            Toast.makeText(getActivity(), "리스트 이름을 입력 해 주세요.", Toast.LENGTH_SHORT).show();
                        } else {
                            dismiss();
                        }
                        break;
                }
            }
        });
    }

    //region fragment sequence

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A full-size placeholder layout, replaced by the view from onCreateView once the fragment
        // sets up the dialog's content.
        RelativeLayout view = new RelativeLayout(getActivity());
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A transparent window background means only the inflated layout's own shapes show around
        // the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_name_list_add, container, false);
        initResources();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    //endregion
}
