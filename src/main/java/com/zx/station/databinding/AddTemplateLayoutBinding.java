/*
 * Binds the twenty-seven child views of the add-template layout, under a LinearLayout root, into
 * one object with a final field per view. Both inflate overloads inflate the layout without
 * attaching it and pass the root to bind, which looks up every child by id in a fixed order. One
 * id comes from the com.azhon.appupdate R class; all the others come from the app's R. bind builds
 * the object only when every lookup succeeds. Otherwise it reports the first missing id by
 * resource name, and a view whose class differs from its field type fails when assigned in bind.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.FixedEditText;

import widget.BaseToolBar;
import widget.CardView;

public final class AddTemplateLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the LinearLayout type that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar addToolBar;

  /**
   * Typed as FixedEditText from com.zx.station.ui.view, so the view under ed_content must be that
   * class or a subclass.
   */
  @NonNull
  public final FixedEditText edContent;

  @NonNull
  public final EditText editSmsPlace;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView ivDot;

  /**
   * Typed as widget.CardView from the imports. findViewById returns whatever type the assignment
   * asks for, so a layout view of another class fails with ClassCastException at the assignment in
   * bind, not with the missing-id message.
   */
  @NonNull
  public final CardView llContent;

  @NonNull
  public final LinearLayout llLongSms;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSign;

  /**
   * android.widget.Switch, so the layout's view under switchLongSms must be that platform class or
   * a subclass.
   */
  @NonNull
  public final Switch switchLongSms;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDhTip;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvInsertCode;

  @NonNull
  public final TextView tvNewSign;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveNew;

  @NonNull
  public final TextView tvSignName;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineCenter;

  /**
   * Twenty-seven positional parameters, fifteen of them TextView. Reordering them here or in the
   * call at the end of bind would compile and silently attach the wrong views to fields.
   */
  private AddTemplateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar addToolBar, @NonNull FixedEditText edContent,
      @NonNull EditText editSmsPlace, @NonNull FrameLayout flContent, @NonNull TextView ivDot,
      @NonNull CardView llContent, @NonNull LinearLayout llLongSms, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llSign, @NonNull Switch switchLongSms,
      @NonNull TextView tvAbout, @NonNull TextView tvBottomTip, @NonNull TextView tvCount,
      @NonNull TextView tvDhTip, @NonNull TextView tvEdit, @NonNull TextView tvEditTip,
      @NonNull TextView tvInsertCode, @NonNull TextView tvNewSign, @NonNull TextView tvSave,
      @NonNull TextView tvSaveNew, @NonNull TextView tvSignName, @NonNull TextView tvTitleTip,
      @NonNull TextView tvWarn, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLineCenter) {
    this.rootView = rootView;
    this.addToolBar = addToolBar;
    this.edContent = edContent;
    this.editSmsPlace = editSmsPlace;
    this.flContent = flContent;
    this.ivDot = ivDot;
    this.llContent = llContent;
    this.llLongSms = llLongSms;
    this.llName = llName;
    this.llSave = llSave;
    this.llSign = llSign;
    this.switchLongSms = switchLongSms;
    this.tvAbout = tvAbout;
    this.tvBottomTip = tvBottomTip;
    this.tvCount = tvCount;
    this.tvDhTip = tvDhTip;
    this.tvEdit = tvEdit;
    this.tvEditTip = tvEditTip;
    this.tvInsertCode = tvInsertCode;
    this.tvNewSign = tvNewSign;
    this.tvSave = tvSave;
    this.tvSaveNew = tvSaveNew;
    this.tvSignName = tvSignName;
    this.tvTitleTip = tvTitleTip;
    this.tvWarn = tvWarn;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLineCenter = viewLineCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same instance bind received, after its cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static AddTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller is responsible for adding getRoot() to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's top view even when parent is given.
    // The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.add_template_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, so that pairing needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTemplateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id equal to the first
    // missing view, and the rest are skipped. For example, if tvCount is absent, the thirteen
    // lookups before it pass, id is R.id.tvCount, and the fourteen after it never run.
    missingId: {
      id = R.id.addToolBar;
      BaseToolBar addToolBar = rootView.findViewById(R.id.addToolBar);
      if (addToolBar == null) {
        break missingId;
      }

      // The snake-case id ed_content maps to the camelCase field edContent; only the id constant
      // has to match the layout.
      id = R.id.ed_content;
      FixedEditText edContent = rootView.findViewById(R.id.ed_content);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.editSmsPlace;
      EditText editSmsPlace = rootView.findViewById(R.id.editSmsPlace);
      if (editSmsPlace == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(R.id.flContent);
      if (flContent == null) {
        break missingId;
      }

      // Found as a TextView, so the layout must declare this id on a TextView or a subclass.
      id = R.id.ivDot;
      TextView ivDot = rootView.findViewById(R.id.ivDot);
      if (ivDot == null) {
        break missingId;
      }

      // The recorded id and the lookup both use com.azhon.appupdate.R rather than the app's R.
      // They must stay on the same class, or the error message would name a different id from the
      // one searched.
      id = com.azhon.appupdate.R.id.llContent;
      CardView llContent = rootView.findViewById(com.azhon.appupdate.R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llLongSms;
      LinearLayout llLongSms = rootView.findViewById(R.id.llLongSms);
      if (llLongSms == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(R.id.llName);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = rootView.findViewById(R.id.llSave);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayout llSign = rootView.findViewById(R.id.llSign);
      if (llSign == null) {
        break missingId;
      }

      // Both the recorded id and the lookup use the same constant, which keeps the error message
      // accurate; the same holds for every step in this block.
      id = R.id.switchLongSms;
      Switch switchLongSms = rootView.findViewById(R.id.switchLongSms);
      if (switchLongSms == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(R.id.tvAbout);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = rootView.findViewById(R.id.tvBottomTip);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDhTip;
      TextView tvDhTip = rootView.findViewById(R.id.tvDhTip);
      if (tvDhTip == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(R.id.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEditTip;
      TextView tvEditTip = rootView.findViewById(R.id.tvEditTip);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tvInsertCode;
      TextView tvInsertCode = rootView.findViewById(R.id.tvInsertCode);
      if (tvInsertCode == null) {
        break missingId;
      }

      id = R.id.tvNewSign;
      TextView tvNewSign = rootView.findViewById(R.id.tvNewSign);
      if (tvNewSign == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveNew;
      TextView tvSaveNew = rootView.findViewById(R.id.tvSaveNew);
      if (tvSaveNew == null) {
        break missingId;
      }

      id = R.id.tvSignName;
      TextView tvSignName = rootView.findViewById(R.id.tvSignName);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tvTitleTip;
      TextView tvTitleTip = rootView.findViewById(R.id.tvTitleTip);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = rootView.findViewById(R.id.tvWarn);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = rootView.findViewById(R.id.viewLine2);
      if (viewLine2 == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-seven references are non-null when the
      // constructor runs.
      id = R.id.viewLineCenter;
      View viewLineCenter = rootView.findViewById(R.id.viewLineCenter);
      if (viewLineCenter == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; the cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new AddTemplateLayoutBinding((LinearLayout) rootView, addToolBar, edContent,
          editSmsPlace, flContent, ivDot, llContent, llLongSms, llName, llSave, llSign, switchLongSms,
          tvAbout, tvBottomTip, tvCount, tvDhTip, tvEdit, tvEditTip, tvInsertCode, tvNewSign, tvSave,
          tvSaveNew, tvSignName, tvTitleTip, tvWarn, viewLine, viewLine2, viewLineCenter);
    }
    // Converts the recorded integer to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
