// Stand-in for the input-mask-android library (com.redmadrobot.inputmask, not served here), written
// from the app's calls: a text watcher that formats a field by a mask such as "[00]{.}[00]{.}[9900]".
// In a mask, [0] is a digit, [9] an optional digit, [A] a letter, [a] an optional letter, [_] a
// letter or digit, [-] an optional one; characters in {} are fixed and kept in the extracted
// value, characters outside brackets are fixed and left out of it.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Formats an EditText after each edit by walking the parsed mask over the raw text, then reports
 * filled state, extracted value and formatted text to the optional listener. Unlike the library,
 * which keeps the caret at the point of the edit, this stub moves the caret to the end whenever it
 * rewrites the text. It also does not autocomplete: fixed characters after the last typed one
 * appear only once more input follows, where the library's default autocomplete adds them at once.
 */
public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private static final int SLOT = 0;
    private static final int FIXED_EXTRACTED = 1;
    private static final int FIXED = 2;

    private static final class Element {
        final int type;
        final char character;
        final boolean optional;

        Element(int type, char character, boolean optional) {
            this.type = type;
            this.character = character;
            this.optional = optional;
        }

        boolean accepts(char c) {
            switch (Character.toUpperCase(character)) {
                case '0':
                case '9':
                    return Character.isDigit(c);
                case 'A':
                    return Character.isLetter(c);
                default:
                    return Character.isLetterOrDigit(c);
            }
        }
    }

    private final String primaryFormat;
    private final EditText field;
    private final ValueListener valueListener;
    private final List<Element> elements;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.primaryFormat = format;
        this.field = field;
        this.valueListener = valueListener;
        this.elements = parse(format);
    }

    public MaskedTextChangedListener(String format, EditText field) {
        this(format, field, null);
    }

    public String getPrimaryFormat() {
        return primaryFormat;
    }

    private static List<Element> parse(String format) {
        List<Element> result = new ArrayList<>();
        boolean inSlots = false;
        boolean inFixed = false;
        for (char c : format.toCharArray()) {
            if (!inFixed && c == '[') {
                inSlots = true;
            } else if (inSlots && c == ']') {
                inSlots = false;
            } else if (!inSlots && c == '{') {
                inFixed = true;
            } else if (inFixed && c == '}') {
                inFixed = false;
            } else if (inSlots) {
                boolean optional = c == '9' || c == 'a' || c == '-';
                result.add(new Element(SLOT, c, optional));
            } else if (inFixed) {
                result.add(new Element(FIXED_EXTRACTED, c, false));
            } else {
                result.add(new Element(FIXED, c, false));
            }
        }
        return result;
    }

    /**
     * Formats the input: [formatted, extracted, "1" when every mandatory slot is filled].
     */
    private String[] apply(String input) {
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int index = 0;
        boolean complete = true;
        boolean stopped = false;
        for (Element element : elements) {
            if (stopped) {
                if (element.type == SLOT && !element.optional) {
                    complete = false;
                }
                continue;
            }
            if (element.type == SLOT) {
                while (!element.optional && index < input.length() && !element.accepts(input.charAt(index))) {
                    index++;
                }
                if (index < input.length() && element.accepts(input.charAt(index))) {
                    formatted.append(input.charAt(index));
                    extracted.append(input.charAt(index));
                    index++;
                } else if (!element.optional) {
                    complete = false;
                    stopped = true;
                }
            } else if (index >= input.length()) {
                // Fixed characters are written only while more input follows them.
                stopped = true;
            } else {
                if (input.charAt(index) == element.character) {
                    index++;
                }
                formatted.append(element.character);
                if (element.type == FIXED_EXTRACTED) {
                    extracted.append(element.character);
                }
            }
        }
        return new String[]{formatted.toString(), extracted.toString(), complete ? "1" : "0"};
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String[] result = apply(editable.toString());
        if (!result[0].equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), result[0]);
            formatting = false;
            field.setSelection(field.getText().length());
        }
        if (valueListener != null) {
            valueListener.onTextChanged("1".equals(result[2]), result[1], result[0]);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && field.getText().length() > 0) {
            field.setSelection(field.getText().length());
        }
    }
}
