/*
 * Holds the confirm button and the reminder switch of the deduction reminder dialog for other code
 * to read; the generated subclass supplies both views through the constructor.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_deduction_reminder that code reads.
 */
public abstract class DialogDeductionReminderBinding extends ViewDataBinding {
    @NonNull
    public final View confirmButton;
    @NonNull
    public final CompoundButton reminderSwitch;

    public DialogDeductionReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View confirmButton,
            CompoundButton reminderSwitch) {
        // The subclass passes zero local fields, as this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.reminderSwitch = reminderSwitch;
    }
}
