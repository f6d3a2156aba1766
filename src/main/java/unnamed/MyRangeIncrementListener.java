/*
 * Handles the plus button of a MyRange number input. It raises the value by one only while the
 * value is below both 99999 and the range's maximum, then moves the cursor to the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.component.MyRange;

public final class MyRangeIncrementListener implements View.OnClickListener {

    private MyRange range;

    public MyRangeIncrementListener(MyRange range) {
        this.range = range;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Example: with a maximum of 10, "9" becomes "10" and "10" stays "10". The 99999 bound
            // matches the five-character limit kept by MyRangeTextWatcher.
            if ((Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999)
                    && (Integer.parseInt(MyRange.getInput(range).getText()
                    .toString()) < MyRange.getMax(range))) {
                MyRange.getInput(range).setText(
                        ""
                                + (Integer.parseInt(MyRange.getInput(range)
                                .getText().toString()) + 1));
            }
            MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
            if (MyRange.getChangeListener(range) != null) {
                MyRange.getChangeListener(range);
                // parsing again sends invalid text to the reset below
                Integer.parseInt(MyRange.getInput(range).getText()
                        .toString());
            }
        } catch (NumberFormatException ex) {
            // Non-numeric or empty text is reset to "1".
            MyRange.getInput(range).setText("1");
            MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
        }
    }


}
