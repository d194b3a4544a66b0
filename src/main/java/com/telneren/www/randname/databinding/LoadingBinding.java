/*
 * Inflates or wraps the loading layout, whose root is itself a LottieAnimationView with no child
 * lookups. bind only casts that root, so both fields refer to the same view object.
 */
package com.telneren.www.randname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telneren.www.randname.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView avloadingIndicatorView;

  private LoadingBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView avloadingIndicatorView) {
    this.rootView = rootView;
    this.avloadingIndicatorView = avloadingIndicatorView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else to reject a null root, so it is checked here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The indicator and the root are one object: changes made through either field affect the same
    // view. A root of any other type throws ClassCastException.
    LottieAnimationView avloadingIndicatorView = (LottieAnimationView) rootView;
    return new LoadingBinding((LottieAnimationView) rootView, avloadingIndicatorView);
  }
}
