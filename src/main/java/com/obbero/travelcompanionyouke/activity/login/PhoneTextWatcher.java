package com.obbero.travelcompanionyouke.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the code field: the login button shows as selected once a code has been typed. The
 * button stays clickable either way, so an empty code still gets its toast.
 */
class PhoneTextWatcher implements TextWatcher {
    final LoginPhoneActivity activity;

    PhoneTextWatcher(LoginPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.login_phonetv.setSelected(s.length() > 0);
    }
}
