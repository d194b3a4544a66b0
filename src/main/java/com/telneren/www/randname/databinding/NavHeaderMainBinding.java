/*
 * Inflates or wraps the nav_header_main layout and holds its LinearLayout root with an ImageView
 * and two TextViews found beneath it. inflate always routes through bind, so a binding exists only
 * once all three children have been found. When one is missing, bind reports the first one missing
 * in the order imageView, textView, txtAppNameVersion.
 */
package com.telneren.www.randname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telneren.www.randname.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtAppNameVersion;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView txtAppNameVersion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.txtAppNameVersion = txtAppNameVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is passed to bind, not the parent, so lookups cover only this layout's
    // views.
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Runs only after imageView is found. If imageView exists but textView does not, the
      // exception message names textView even when txtAppNameVersion is also missing.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtAppNameVersion;
      TextView txtAppNameVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppNameVersion == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, textView,
          txtAppNameVersion);
    }
    // This throws NullPointerException rather than returning null, so callers of bind and inflate
    // never get a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
