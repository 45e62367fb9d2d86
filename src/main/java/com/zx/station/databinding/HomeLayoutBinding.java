/*
 * Binds home_layout, the LinearLayout home screen, and nests a HomeCenterOperationLayoutBinding
 * for the panel included under homeCenterOperation. inflate builds the tree and calls bind, which
 * first resolves that panel and binds it through the nested bind. It then looks up the
 * RecyclerView, ImageView, TextViews, LinearLayout and TodayInfoView in order. A missing view at
 * either level throws a NullPointerException naming that view, and no binding is returned.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.page.home.view.TodayInfoView;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the panel's children are reached through this
   * field and the panel's root through its getRoot.
   */
  @NonNull
  public final HomeCenterOperationLayoutBinding homeCenterOperation;

  @NonNull
  public final RecyclerView homeOperation;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TodayInfoView todayInfo;

  @NonNull
  public final TextView tvUserReplyMarker;

  private HomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HomeCenterOperationLayoutBinding homeCenterOperation,
      @NonNull RecyclerView homeOperation, @NonNull ImageView ivMessage, @NonNull TextView ivSearch,
      @NonNull LinearLayout llTop, @NonNull TodayInfoView todayInfo,
      @NonNull TextView tvUserReplyMarker) {
    this.rootView = rootView;
    this.homeCenterOperation = homeCenterOperation;
    this.homeOperation = homeOperation;
    this.ivMessage = ivMessage;
    this.ivSearch = ivSearch;
    this.llTop = llTop;
    this.todayInfo = todayInfo;
    this.tvUserReplyMarker = tvUserReplyMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The next step adds it when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.homeCenterOperation;
      // Looked up as a plain View because only the nested bind needs its concrete type.
      // findViewById searches the whole subtree below rootView.
      View homeCenterOperation = rootView.findViewById(R.id.homeCenterOperation);
      if (homeCenterOperation == null) {
        break missingId;
      }
      // The nested bind checks its own five children before any further lookup here. So if the
      // panel lacks tvToNotify, the exception names tvToNotify and homeOperation is never looked
      // up. A panel root other than FrameLayout fails there with ClassCastException.
      HomeCenterOperationLayoutBinding binding__homeCenterOperation = HomeCenterOperationLayoutBinding.bind(homeCenterOperation);

      id = R.id.homeOperation;
      RecyclerView homeOperation = rootView.findViewById(R.id.homeOperation);
      if (homeOperation == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(R.id.ivMessage);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      TextView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(R.id.llTop);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.todayInfo;
      TodayInfoView todayInfo = rootView.findViewById(R.id.todayInfo);
      if (todayInfo == null) {
        break missingId;
      }

      id = R.id.tvUserReplyMarker;
      TextView tvUserReplyMarker = rootView.findViewById(R.id.tvUserReplyMarker);
      if (tvUserReplyMarker == null) {
        break missingId;
      }

      return new HomeLayoutBinding((LinearLayout) rootView, binding__homeCenterOperation,
          homeOperation, ivMessage, ivSearch, llTop, todayInfo, tvUserReplyMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
