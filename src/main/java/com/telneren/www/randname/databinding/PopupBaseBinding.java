/*
 * Inflates or wraps the popup_base layout, a CardView root holding a title, a close image, a
 * scroll view, a content frame, two ViewStubs and a plain view. bind resolves seven children by id
 * in a fixed order and treats the root itself as popupContainer. If any lookup fails, the first
 * missing id is reported in an exception. The stubs have to be present when bind runs, so the
 * binding has to be built before either stub is inflated.
 */
package com.telneren.www.randname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telneren.www.randname.R;

public final class PopupBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout contentBody;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final ViewStub mViewStub;

  @NonNull
  public final ViewStub mViewStub2;

  @NonNull
  public final CardView popupContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View view;

  private PopupBaseBinding(@NonNull CardView rootView, @NonNull FrameLayout contentBody,
      @NonNull ImageView ivClose, @NonNull TextView mTitle, @NonNull ViewStub mViewStub,
      @NonNull ViewStub mViewStub2, @NonNull CardView popupContainer,
      @NonNull ScrollView scrollView, @NonNull View view) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.ivClose = ivClose;
    this.mTitle = mTitle;
    this.mViewStub = mViewStub;
    this.mViewStub2 = mViewStub2;
    this.popupContainer = popupContainer;
    this.scrollView = scrollView;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.contentBody;
      FrameLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.mViewStub;
      // A ViewStub takes itself out of the hierarchy once it inflates, so binding a tree whose
      // stub has already inflated fails here with this id in the message.
      ViewStub mViewStub = ViewBindings.findChildViewById(rootView, id);
      if (mViewStub == null) {
        break missingId;
      }

      id = R.id.mViewStub2;
      ViewStub mViewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewStub2 == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, so the root cannot be found
      // by id. It is cast directly instead, and popupContainer and getRoot return the same
      // CardView.
      CardView popupContainer = (CardView) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any widget carrying this id passes. Callers get only the View API
      // without a cast.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; if both stubs were missing, the exception
      // names mViewStub because it is checked first.
      return new PopupBaseBinding((CardView) rootView, contentBody, ivClose, mTitle, mViewStub,
          mViewStub2, popupContainer, scrollView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
