/*
 * Inflates the select_article_number_layout resource and holds fixed references to its root
 * LinearLayout and fifteen child views, so callers can use the views without searching for them.
 * Both inflate overloads end in bind. bind looks up each child by ID under the given root and
 * builds the instance only when all of them are found. If any lookup fails, it throws a
 * NullPointerException that names the missing resource ID. The fields are final and set once in
 * the private constructor, so a caller cannot change them afterwards.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.print.PrintBigView;
import com.zx.station.ui.view.CusBgTextView;

import widget.BaseToolBar;

/**
 * An instance exists only after bind has found every view, so each public field refers to a live
 * view inside rootView.
 */
public final class SelectArticleNumberLayoutBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrintContent;

  /**
   * Typed as plain View, so any view class with the ID llPrintLine passes the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View llPrintLine;

  @NonNull
  public final LinearLayout llSelectPaper;

  @NonNull
  public final LinearLayout llSelectPrint;

  @NonNull
  public final PrintBigView printPreview;

  @NonNull
  public final BaseToolBar selectAToolBar;

  @NonNull
  public final TextView selectPaper;

  @NonNull
  public final TextView selectPint;

  @NonNull
  public final Switch switchPrint;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  /**
   * tvC is typed as EditText. If a view with this ID has another class, the cast after
   * findViewById throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final EditText tvC;

  @NonNull
  public final CusBgTextView tvComplete;

  @NonNull
  public final TextView tvPintTest;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only place that creates instances, and it calls this only after every
   * lookup returned non-null.
   */
  private SelectArticleNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrintContent, @NonNull View llPrintLine,
      @NonNull LinearLayout llSelectPaper, @NonNull LinearLayout llSelectPrint,
      @NonNull PrintBigView printPreview, @NonNull BaseToolBar selectAToolBar,
      @NonNull TextView selectPaper, @NonNull TextView selectPint, @NonNull Switch switchPrint,
      @NonNull TextView tvA, @NonNull TextView tvB, @NonNull EditText tvC,
      @NonNull CusBgTextView tvComplete, @NonNull TextView tvPintTest, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llPrintContent = llPrintContent;
    this.llPrintLine = llPrintLine;
    this.llSelectPaper = llSelectPaper;
    this.llSelectPrint = llSelectPrint;
    this.printPreview = printPreview;
    this.selectAToolBar = selectAToolBar;
    this.selectPaper = selectPaper;
    this.selectPint = selectPint;
    this.switchPrint = switchPrint;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvComplete = tvComplete;
    this.tvPintTest = tvPintTest;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectArticleNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without LayoutParams from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectArticleNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding it, so attaching stays under the flag below.
    View root = inflater.inflate(R.layout.select_article_number_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectArticleNumberLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in a fixed order and stop at the first failure, so only one ID is reported.
    // For example, if tvB and tvType were both absent, the error would name tvB, because its check
    // comes first.
    missingId: {
      id = R.id.llPrintContent;
      LinearLayout llPrintContent = rootView.findViewById(id);
      if (llPrintContent == null) {
        break missingId;
      }

      id = R.id.llPrintLine;
      View llPrintLine = rootView.findViewById(id);
      if (llPrintLine == null) {
        break missingId;
      }

      id = R.id.llSelectPaper;
      LinearLayout llSelectPaper = rootView.findViewById(id);
      if (llSelectPaper == null) {
        break missingId;
      }

      id = R.id.llSelectPrint;
      LinearLayout llSelectPrint = rootView.findViewById(id);
      if (llSelectPrint == null) {
        break missingId;
      }

      id = R.id.printPreview;
      PrintBigView printPreview = rootView.findViewById(id);
      if (printPreview == null) {
        break missingId;
      }

      id = R.id.selectAToolBar;
      BaseToolBar selectAToolBar = rootView.findViewById(id);
      if (selectAToolBar == null) {
        break missingId;
      }

      id = R.id.selectPaper;
      TextView selectPaper = rootView.findViewById(id);
      if (selectPaper == null) {
        break missingId;
      }

      id = R.id.selectPint;
      TextView selectPint = rootView.findViewById(id);
      if (selectPint == null) {
        break missingId;
      }

      id = R.id.switchPrint;
      Switch switchPrint = rootView.findViewById(id);
      if (switchPrint == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvC;
      EditText tvC = rootView.findViewById(id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      CusBgTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvPintTest;
      TextView tvPintTest = rootView.findViewById(id);
      if (tvPintTest == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new SelectArticleNumberLayoutBinding((LinearLayout) rootView, llPrintContent,
          llPrintLine, llSelectPaper, llSelectPrint, printPreview, selectAToolBar, selectPaper,
          selectPint, switchPrint, tvA, tvB, tvC, tvComplete, tvPintTest, tvType);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into the package:type/entry text for the message. The local variable can share the label's
    // name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
