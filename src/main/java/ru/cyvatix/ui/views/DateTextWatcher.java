/*
 * Formats date text while it is typed, adding a dot after the second and fifth characters and
 * cutting the text to ten characters.
 */
package ru.cyvatix.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import ru.cyvatix.core.R;

public class DateTextWatcher implements TextWatcher {
	public final int[] dotPlaces = {2, 5};
	/**
	 * Length before the latest edit, so afterTextChanged can tell typing from deleting.
	 */
	public int length = 0;

	public DateTextWatcher(TextInputLayout dateEditText) {
		Context context = dateEditText.getContext();

		context.getString(R.string.doc_date_pattern);

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		length = s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		for (int dotEnd : dotPlaces) {
			if (s.length() == dotEnd) {
				if (length < s.length()) {
					s.append(".");
				} else {
					// When deleting leaves length 2 or 5, the character before the removed dot
					// also goes: "12." then backspace gives "12", which becomes "1".
					s.delete(s.length() - 1, s.length());
				}
			}
		}
		if (s.length() > 10) {
			s.delete(10, s.length());
		}
	}
}
