/*
 * Saves the current form input into a Bundle, keyed by each field's form item name. Text fields
 * store their text and spinners store their selected position. Fields with any other view type are
 * skipped, so their values are not saved.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3240662.view.ActionView;

import java.util.ArrayList;

public final class FormBundleSaver implements BundleSaver {
    private ActionView actionView;

    public FormBundleSaver(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void saveFormValues(Bundle formBundle) {
        ArrayList<FormField> formFields = ActionView.getFormFields(actionView);

        for(FormField field: formFields) {
            if (field.view instanceof EditText) {
                formBundle.putString(field.formItem.name,
                        ((EditText) field.view).getText().toString());
            } else if (field.view instanceof Spinner) {
                formBundle.putInt(field.formItem.name,
                        ((Spinner) field.view).getSelectedItemPosition());
            }
        }
    }
}
