/*
 * Binds dialog_list_select for ListSelectDialog. tvTitle is the heading, llItems is the container
 * that setData fills with one TextView per option, and tvCancel is wired by that dialog to
 * dismiss.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.*;
import android.widget.*;
import com.torteren.secondmoveliveproject.R;

public final class DialogListSelectBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;
  public final LinearLayout llItems;
  public final TextView tvCancel;

  private DialogListSelectBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTitle = rootView.findViewById(R.id.tv_title);
    llItems = rootView.findViewById(R.id.ll_items);
    tvCancel = rootView.findViewById(R.id.tv_cancel);
  }

  public LinearLayout getRoot() { return rootView; }

  /**
   * Built with no parent; DialogHelper.createDialog later sets the root as a dialog's content.
   */
  public static DialogListSelectBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_list_select, null, false));
  }

  public static DialogListSelectBinding bind(View rootView) { return new DialogListSelectBinding((LinearLayout) rootView); }
}
