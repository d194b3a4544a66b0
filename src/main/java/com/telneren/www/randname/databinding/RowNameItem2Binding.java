/*
 * Inflates or wraps the row_name_item2 layout and holds its LinearLayout root with two
 * FrameLayouts, a nested LinearLayout and a TextView. bind finds the four children by id in field
 * order and builds the instance only when all of them exist. Otherwise it throws with the resource
 * name of the first missing one. Lookups reach views at any depth below the root, so nesting the
 * buttons inside layoutRightButtons still lets them be found directly.
 */
package com.telneren.www.randname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telneren.www.randname.R;

public final class RowNameItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnModify;

  @NonNull
  public final FrameLayout btnRemove;

  @NonNull
  public final LinearLayout layoutRightButtons;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so a binding only comes from bind and every field is non-null.
   */
  private RowNameItem2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnModify,
      @NonNull FrameLayout btnRemove, @NonNull LinearLayout layoutRightButtons,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnRemove = btnRemove;
    this.layoutRightButtons = layoutRightButtons;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNameItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNameItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the row take layout parameters from its container without
    // being attached, and the inflated row, not the parent, is returned.
    View root = inflater.inflate(R.layout.row_name_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNameItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnModify;
      FrameLayout btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      // If btnModify is found but btnRemove is not, id stays R.id.btnRemove and layoutRightButtons
      // and txtName are never searched.
      FrameLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.layoutRightButtons;
      LinearLayout layoutRightButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightButtons == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast, not searched for, because it is the top of the inflated hierarchy; any
      // other root type throws ClassCastException.
      return new RowNameItem2Binding((LinearLayout) rootView, btnModify, btnRemove,
          layoutRightButtons, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
