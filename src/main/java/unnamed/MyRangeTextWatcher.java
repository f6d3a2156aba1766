/*
 * Watches a MyRange text input. While typing, it cuts the text to five characters and clamps the
 * value to the range's maximum. After each change, it reports the parsed value to the change
 * listener when one is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3240662.component.MyRange;

public final class MyRangeTextWatcher implements TextWatcher {
    private MyRange range;

    public MyRangeTextWatcher(MyRange range) {
        this.range = range;
    }


    @Override
    public final void afterTextChanged(Editable paramEditable) {
        try {
            if (MyRange.getChangeListener(range) != null) {

            	// Text that cannot be parsed, such as an empty field, is not reported.
            	MyRange.getChangeListener(range).onValueChanged(Integer
                        .parseInt(MyRange.getInput(range).getText().toString()));
            }
        } catch (NumberFormatException ex) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence,
                                        int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence,
                                    int paramInt1, int paramInt2, int paramInt3) {
        if (paramCharSequence.length() > 5) {
            MyRange.getInput(range).setText(paramCharSequence.subSequence(0, 5));
        }
        if (paramCharSequence.length() != 0) {
            // Example: with a maximum of 50, typing "75" is replaced by "50".
            if (Integer.parseInt(paramCharSequence.toString()) > MyRange.getMax(range)) {
            	MyRange.getInput(range).setText("" + MyRange.getMax(range));
            }
        }
        
        // The cursor is moved to the end after any replacement, so typing continues at the end of
        // the text.
        MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
    }
}
