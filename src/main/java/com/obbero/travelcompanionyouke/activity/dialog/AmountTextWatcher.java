package com.obbero.travelcompanionyouke.activity.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed reward amount a plain money value: at most two decimal places, a leading "."
 * becomes "0.", and a leading "0" may only be followed by ".".
 */
class AmountTextWatcher implements TextWatcher {
    final RewardMonyActivity activity;

    AmountTextWatcher(RewardMonyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        // 最多两位小数
        if (fixed.contains(".") && fixed.length() - 1 - fixed.indexOf(".") > 2) {
            fixed = fixed.substring(0, fixed.indexOf(".") + 3);
        }
        // "." 开头补 0
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // 0 开头后面只能是小数点
        if (fixed.startsWith("0") && fixed.length() > 1 && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            activity.rewardMonyEt.setText(fixed);
            activity.rewardMonyEt.setSelection(fixed.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
