/*
 * Holds the home layout's LinearLayout root and its name field, so callers read editName without
 * their own lookups. inflate builds the views and passes the root to bind, which looks up the
 * field once and then either wraps both or fails.
 */
package com.telneren.www.randname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telneren.www.randname.R;

/**
 * Binds the home layout's name field.
 */
public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  private FragmentHome2Binding(@NonNull LinearLayout rootView, @NonNull EditText editName) {
    this.rootView = rootView;
    this.editName = editName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with false keeps the parent's layout params while attaching is
    // left to attachToParent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the one error path, which names the
    // missing id by its resource name.
    missingId: {
      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new FragmentHome2Binding((LinearLayout) rootView, editName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
