/*
 * Inflates the activity_main layout and holds direct references to its content frame, start image
 * and status-bar spacer view. Both inflate overloads end in bind. bind checks the three ids in the
 * order contentFl, startIv, statusBarHeightView and builds the holder only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. getRoot returns the
 * ConstraintLayout root for setContentView or similar use.
 */
package cn.quatato.m_coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatato.m_coupon.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final View statusBarHeightView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFl,
      @NonNull ImageView startIv, @NonNull View statusBarHeightView) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.startIv = startIv;
    this.statusBarHeightView = statusBarHeightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind works on the layout's own root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.startIv;
      // A view with this id that is not an ImageView would fail on assignment here with
      // ClassCastException rather than the missing-view error.
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.statusBarHeightView;
      View statusBarHeightView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeightView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentFl, startIv,
          statusBarHeightView);
    }
    // For example, a layout lacking startIv yields the message ending in
    // cn.quatato.m_coupon:id/startIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
