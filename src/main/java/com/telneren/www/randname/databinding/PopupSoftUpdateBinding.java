/*
 * Inflates or wraps the popup_soft_update layout and holds its LinearLayout root with two
 * FrameLayouts and a TextView. inflate passes the new root to bind, which finds confirm, content
 * and later by id in that order. It throws, naming the first absent id, if any cannot be found.
 * confirm and content reuse ids from the popup_simple layout, and each lookup searches only this
 * binding's own hierarchy.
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

public final class PopupSoftUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout later;

  private PopupSoftUpdateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout confirm,
      @NonNull TextView content, @NonNull FrameLayout later) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.later = later;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSoftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Both inflate overloads share one path; this one gives no parent, so attaching is never
    // attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSoftUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_soft_update, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSoftUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm;
      FrameLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.later;
      // Checked last; if confirm and content exist but later does not, the message names later.
      FrameLayout later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast, after
      // every child lookup has already succeeded.
      return new PopupSoftUpdateBinding((LinearLayout) rootView, confirm, content, later);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
