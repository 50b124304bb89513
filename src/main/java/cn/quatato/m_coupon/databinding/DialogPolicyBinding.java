/*
 * Inflates the dialog_policy layout and holds direct references to its title, body text, two
 * buttons and two divider views. Both inflate overloads end in bind. bind checks six ids in the
 * order cancelTv, contentTv, line1, line2, sureTv, titleTv and constructs the holder only when
 * every one is found. The first missing id stops the checks and is named in a
 * NullPointerException. PolicyDialog in this code does not use this class; it calls setContentView
 * and findViewById itself.
 */
package cn.quatato.m_coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.quatato.m_coupon.R;

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTv;

  private DialogPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView contentTv, @NonNull View line1, @NonNull View line2,
      @NonNull TextView sureTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.line1 = line1;
    this.line2 = line2;
    this.sureTv = sureTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind works on the layout's own root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Because the checks run in order, if both line1 and titleTv were missing, only line1 would be
    // reported.
    missingId: {
      id = R.id.cancelTv;
      // Views looked up as TextView must really be TextViews in the layout, or the assignment
      // throws ClassCastException instead of the missing-view error.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new DialogPolicyBinding((ConstraintLayout) rootView, cancelTv, contentTv, line1, line2,
          sureTv, titleTv);
    }
    // getResourceName gives the full name, for example cn.quatato.m_coupon:id/sureTv, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
