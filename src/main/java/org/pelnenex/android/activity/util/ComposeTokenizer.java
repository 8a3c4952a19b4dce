package org.pelnenex.android.activity.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class ComposeTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    private TokenizationMode mode;

    public ComposeTokenizer(TokenizationMode mode) {
        this.mode = mode;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        if (mode == TokenizationMode.ALPHABET) {
            return findAlphabetTokenStart(text, cursor);
        } else {
            return findCashtagTokenStart(text, cursor);
        }
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        while (i < len) {
            if (text.charAt(i) == ' ') {
                return i;
            } else {
                i++;
            }
        }
        // When no space follows the cursor, this returns len. For example, "abc" with
        // cursor 0 gives 3, and empty text gives 0.
        return len;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();
        while (i > 0 && text.charAt(i - 1) == ' ') {
            i--;
        }
        if (i < text.length()) {
            return text;
        }

        // Spans are copied onto the new string so the token's styling survives the appended space.
        if (text instanceof Spanned) {
            SpannableString sp = new SpannableString(text + " ");
            TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, sp, 0);
            return sp;
        } else {
            return text + " ";
        }
    }

    private int findAlphabetTokenStart(CharSequence text, int cursor) {
        int i = cursor;
        // Walks left only while the characters are letters. For example, "hi $AAPL" with cursor 8
        // stops after the '$' and returns 4.
        with_next_char:
        while (i > 0) {

            if (!Character.isLetter(text.charAt(i - 1))) {
                break with_next_char;
            }

            i--;
        }
        return i;
    }

    private int findCashtagTokenStart(CharSequence text, int cursor) {
        // Walk backward from current cursor until we see whitespace, or @ or $
        int i = cursor;
        while (i > 0) {
            // Stops just after the first @, $ or whitespace on the left. Letters, digits and
            // punctuation are all kept in the token.
            if (text.charAt(i - 1) == '@' || text.charAt(i - 1) == '$' || Character.isWhitespace(text.charAt(i - 1))) {
                break;
            }
            i--;
        }

        // A token starts only at an @ or $ that begins the text or follows whitespace;
        // otherwise return the cursor and don't expect to show autocomplete
        if (i < 1 || !(text.charAt(i - 1) == '@' || text.charAt(i - 1) == '$')) {
            return cursor;
        }
        // The @ or $ must begin the text or follow whitespace. For example, "a@b" with cursor 3
        // returns 3, so there is no token, while "a @b" returns 2.
        if (i > 1 && !Character.isWhitespace(text.charAt(i - 2))) {
            return cursor;
        }

        // Returning i - 1 includes the trigger character in the replaced range.
        return i - 1;
    }

    public enum TokenizationMode {
        ALPHABET, CASHTAG
    }
}
