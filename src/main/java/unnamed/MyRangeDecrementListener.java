/*
 * Handles the minus button of a MyRange number input. It lowers the value by one, never below 1,
 * and moves the cursor to the end of the text.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3240662.component.MyRange;

public final class MyRangeDecrementListener implements View.OnClickListener {
    private MyRange range;

    public MyRangeDecrementListener(MyRange range) {
        this.range = range;
    }

	@Override
	public final void onClick(View paramView) {
        try {
            int i = Integer.parseInt(MyRange.getInput(range).getText().toString());
            // A value of 1 or less is left unchanged.
            if (i > 1) {
            	MyRange.getInput(range).setText("" + (i - 1));
            	MyRange.getInput(range).setSelection(
                        MyRange.getInput(range).getText().length());
            }
            if (MyRange.getChangeListener(range) != null) {
            	MyRange.getChangeListener(range);
            	// parsing again sends invalid text to the reset below
            	Integer.parseInt(MyRange.getInput(range).getText().toString());
            }
        } catch (NumberFormatException ex) {
        	// Text that is not a whole number, including empty text, is reset to "1".
        	MyRange.getInput(range).setText("1");
        	MyRange.getInput(range).setSelection(
                    MyRange.getInput(range).getText().length());
        }
	}
}
