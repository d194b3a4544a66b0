/*
 * Inflates or wraps the popup_simple layout and holds its LinearLayout root with a FrameLayout, a
 * TextView and a nested LinearLayout found by id. inflate delegates to bind, which checks the
 * children in the order confirm, content, content2. The first one it cannot find is named in a
 * NullPointerException, so no binding is ever returned partly filled.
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

public final class PopupSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout content2;

  private PopupSimpleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout confirm,
      @NonNull TextView content, @NonNull LinearLayout content2) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.content2 = content2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view itself is kept and bound; with attachToParent true it is then added to the
    // parent with the layout parameters inflation produced for it.
    View root = inflater.inflate(R.layout.popup_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm;
      // The search is limited to views under this root, so other layouts that reuse the ids
      // confirm and content do not affect this lookup.
      FrameLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      // Must resolve to a LinearLayout; the result is assigned as that type, so a view of another
      // type under this id fails with ClassCastException rather than the missing-view message.
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      return new PopupSimpleBinding((LinearLayout) rootView, confirm, content, content2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
