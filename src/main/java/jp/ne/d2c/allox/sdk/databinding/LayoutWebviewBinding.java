/*
 * View binding for the layout_webview layout. It has a LinearLayout root and one required WebView
 * child. inflate builds the tree and passes it to bind. bind either returns the binding or throws,
 * naming the missing ID.
 */
package jp.ne.d2c.allox.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.ne.d2c.allox.sdk.R;

@SuppressWarnings("ALL")
public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView alloxSdkWebview;

  private LayoutWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView alloxSdkWebview) {
    this.rootView = rootView;
    this.alloxSdkWebview = alloxSdkWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the root is added to parent only when attachToParent is true.
    // In that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A missing WebView breaks out of this labelled block so the code below can turn id into a
    // resource name for the error.
    missingId: {
      id = R.id.allox_sdk_webview;
      WebView alloxSdkWebview = ViewBindings.findChildViewById(rootView, id);
      if (alloxSdkWebview == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutWebviewBinding((LinearLayout) rootView, alloxSdkWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
