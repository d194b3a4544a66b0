/*
 * Forwards a dialog click to the clear-names method of the fragment it was built with, and the
 * kind code decides which fragment type the stored BaseFragment is cast to.
 */
package com.telneren.www.randname.home;

import android.content.DialogInterface;

import com.telneren.www.randname.base.BaseFragment;

public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;


    public FragmentClickListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        // Kind 0 expects a HomeFragment and every other kind expects a HomeFragment2; a fragment
        // of the other type makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                ((HomeFragment) this.fragment).clearAllNames(dialogInterface, id);
                return;
            default:
                ((HomeFragment2) this.fragment).onClearNamesConfirmed(dialogInterface, id);
                return;
        }
    }
}
