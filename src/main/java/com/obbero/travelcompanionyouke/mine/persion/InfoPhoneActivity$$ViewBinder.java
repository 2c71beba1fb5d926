/*
 * Butter Knife binder for InfoPhoneActivity. bind looks up eleven views by resource id in the
 * given source and assigns each one to the matching package-visible field of the target; unbind
 * sets those same fields back to null. Every lookup goes through findRequiredView, so a layout
 * that lacks one of these ids fails during bind instead of leaving a field null. castView converts
 * each view to the field's declared type. bind must run before the activity touches these fields,
 * and after unbind any use of them meets null.
 */
package com.obbero.travelcompanionyouke.mine.persion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

// Generated code from Butter Knife. Do not modify!
public class InfoPhoneActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.persion.InfoPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field, and it appears only in the error raised
   * when the view is missing or has the wrong type. The single local view is reused for each
   * find-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.oldphone, "field 'oldphone'");
    target.oldphone = finder.castView(view, R.id.oldphone, "field 'oldphone'");
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.mine_info_oldcode, "field 'mine_info_oldcode'");
    target.mine_info_oldcode = finder.castView(view, R.id.mine_info_oldcode, "field 'mine_info_oldcode'");
    view = finder.findRequiredView(source, R.id.phonecodeEt, "field 'phonecodeEt'");
    target.phonecodeEt = finder.castView(view, R.id.phonecodeEt, "field 'phonecodeEt'");
    view = finder.findRequiredView(source, R.id.login_msgEt, "field 'login_msgEt'");
    target.login_msgEt = finder.castView(view, R.id.login_msgEt, "field 'login_msgEt'");
    view = finder.findRequiredView(source, R.id.mine_info_code, "field 'mine_info_code'");
    target.mine_info_code = finder.castView(view, R.id.mine_info_code, "field 'mine_info_code'");
    view = finder.findRequiredView(source, R.id.phone_codeOk, "field 'phone_codeOk'");
    target.phone_codeOk = finder.castView(view, R.id.phone_codeOk, "field 'phone_codeOk'");
    view = finder.findRequiredView(source, R.id.login_msgOk, "field 'login_msgOk'");
    target.login_msgOk = finder.castView(view, R.id.login_msgOk, "field 'login_msgOk'");
    view = finder.findRequiredView(source, R.id.infoname_send, "field 'infoname_send'");
    target.infoname_send = finder.castView(view, R.id.infoname_send, "field 'infoname_send'");
  }

  /**
   * Clears exactly the set of fields that bind filled, so the target no longer holds references to
   * its views.
   */
  @Override public void unbind(T target) {
    target.cancel_iv = null;
    target.cancel = null;
    target.oldphone = null;
    target.phoneEt = null;
    target.mine_info_oldcode = null;
    target.phonecodeEt = null;
    target.login_msgEt = null;
    target.mine_info_code = null;
    target.phone_codeOk = null;
    target.login_msgOk = null;
    target.infoname_send = null;
  }
}
