/*
 * Keeps TweetActivity's countText showing how many characters are left in contentEdit as the user
 * types.
 */
package com.Jalrofen.DMM.activities.meter;

import android.text.Editable;
import android.text.TextWatcher;

import com.Jalrofen.DMM.R;

final class TweetCountTextWatcher implements TextWatcher {
    final TweetActivity activity;
    /**
     * Latest text from onTextChanged, which Android calls before afterTextChanged for each edit,
     * so the length read there is current.
     */
    private CharSequence text;
    private int selectionStart;
    private int selectionEnd;

    TweetCountTextWatcher(TweetActivity activity) {
        this.activity = activity;
    }

    /**
     * The count is count1 + (125 − length) + count2; for example, 30 characters show 95.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // 光标开始
        selectionStart = activity.contentEdit.getSelectionStart();
        // 光标结束
        selectionEnd = activity.contentEdit.getSelectionEnd();
        // 显示剩余可输入字数
        activity.countText.setText(activity.getResources().getString(R.string.count1)
                + (125 - text.length()) + activity.getResources().getString(R.string.count2));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        this.text = text;
    }
}
