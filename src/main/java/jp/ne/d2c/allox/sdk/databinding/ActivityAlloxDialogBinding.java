/*
 * View binding for the activity_allox_dialog layout, whose root is a ConstraintLayout with no
 * child views bound. The inflate methods build the view tree and then defer to bind, which wraps
 * the root.
 */
package jp.ne.d2c.allox.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.ne.d2c.allox.sdk.R;

@SuppressWarnings("ALL")
public final class ActivityAlloxDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAlloxDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlloxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlloxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_allox_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlloxDialogBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check reports a null
    // root by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must really be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityAlloxDialogBinding((ConstraintLayout) rootView);
  }
}
