/*
 * Binds the code_layout screen. inflate builds the tree from R.layout.code_layout and passes the
 * root to bind. bind resolves nine child views by id and stores them, with the ConstraintLayout
 * root, in public final fields that callers use directly. The lookups run in a fixed order and
 * stop at the first miss, so a binding never holds a null view. bind also works on any view tree
 * already inflated from this layout.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.CusBgTextView;

import widget.BaseToolBar;

public final class CodeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolBar codeToolBar;

  @NonNull
  public final CusBgTextView ctLogin;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final RelativeLayout flCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTip;

  private CodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolBar codeToolBar, @NonNull CusBgTextView ctLogin,
      @NonNull AppCompatEditText edCode, @NonNull RelativeLayout flCode,
      @NonNull TextView tvAgreement, @NonNull TextView tvSendSms, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.codeToolBar = codeToolBar;
    this.ctLogin = ctLogin;
    this.edCode = edCode;
    this.flCode = flCode;
    this.tvAgreement = tvAgreement;
    this.tvSendSms = tvSendSms;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the root's layout_
    // size attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root that parent's
    // LayoutParams; the optional add below is then the only attach.
    View root = inflater.inflate(R.layout.code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup below sets id before searching. On a break, the code after the block therefore
    // sees exactly the view that was not found, and later views are never searched.
    missingId: {
      id = R.id.codeToolBar;
      BaseToolBar codeToolBar = rootView.findViewById(id);
      if (codeToolBar == null) {
        break missingId;
      }

      id = R.id.ctLogin;
      CusBgTextView ctLogin = rootView.findViewById(id);
      if (ctLogin == null) {
        break missingId;
      }

      id = R.id.edCode;
      AppCompatEditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.flCode;
      RelativeLayout flCode = rootView.findViewById(id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = rootView.findViewById(id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = com.azhon.appupdate.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is given a child of the layout instead of its root.
      return new CodeLayoutBinding((ConstraintLayout) rootView, codeToolBar, ctLogin, edCode,
          flCode, tvAgreement, tvSendSms, tvTip, tvTitle, tvTopTip);
    }
    // Example: if edCode is absent, codeToolBar and ctLogin are found and id equals R.id.edCode.
    // getResourceName turns that id into a package:id/edCode string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
