/*
 * Inflates the fragment_make_name layout, or wraps one already inflated, and keeps direct
 * references to its LinearLayout root and six child views. Both inflate overloads end in bind,
 * which finds each child by id and either builds the instance or throws naming the first absent
 * view. Every field is final and set once, so a binding always points at the views of the one
 * hierarchy it was built from.
 */
package com.telneren.www.randname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telneren.www.randname.R;
import com.telneren.www.randname.common.AutoResizeTextView;

public final class FragmentMakeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAlign;

  @NonNull
  public final FrameLayout btnMakeName;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AutoResizeTextView txtSelectedName;

  /**
   * Private, so instances only come from bind, after every argument has been found non-null.
   */
  private FragmentMakeNameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAlign,
      @NonNull FrameLayout btnMakeName, @NonNull TextView btnOrder, @NonNull FrameLayout btnPlay,
      @NonNull ListView listView, @NonNull AutoResizeTextView txtSelectedName) {
    this.rootView = rootView;
    this.btnAlign = btnAlign;
    this.btnMakeName = btnMakeName;
    this.btnOrder = btnOrder;
    this.btnPlay = btnPlay;
    this.listView = listView;
    this.txtSelectedName = txtSelectedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching: with true, LayoutInflater would
    // return the parent instead of the new root. The parent is still passed so that the root's
    // layout parameters are built for that container.
    View root = inflater.inflate(R.layout.fragment_make_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeNameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAlign;
      // Lookups run in field order and stop at the first failure. If btnAlign and btnMakeName
      // exist but btnOrder does not, id is left as R.id.btnOrder and the views after it are never
      // searched.
      TextView btnAlign = ViewBindings.findChildViewById(rootView, id);
      if (btnAlign == null) {
        break missingId;
      }

      id = R.id.btnMakeName;
      FrameLayout btnMakeName = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeName == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      FrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtSelectedName;
      AutoResizeTextView txtSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedName == null) {
        break missingId;
      }

      return new FragmentMakeNameBinding((LinearLayout) rootView, btnAlign, btnMakeName, btnOrder,
          btnPlay, listView, txtSelectedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
