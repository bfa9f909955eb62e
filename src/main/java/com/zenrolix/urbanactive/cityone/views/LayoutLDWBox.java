/*
 * Holds the LDW plan, the enabled flag and the flowing flag as observables, so bound layouts
 * refresh on each change. It starts with no plan chosen, disabled and not flowing.
 */
package com.zenrolix.urbanactive.cityone.views;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zenrolix.urbanactive.cityone.ui.ldw.LDWActivity;

public class LayoutLDWBox {


    public ObservableField<LDWActivity.LDWPlan> LDWPlan_2 = new ObservableField<>(LDWActivity.LDWPlan.NOT_CHOSEN);
    public ObservableBoolean LDWEnabled = new ObservableBoolean(false);
    public ObservableBoolean LDWFlowing = new ObservableBoolean(false);

    public LayoutLDWBox() {

    }

    /**
     * Sets the plan and the enabled flag together and always clears the flowing flag, so a freshly
     * set state never starts as flowing.
     */
    public void set(LDWActivity.LDWPlan plan, boolean enabled) {
        LDWPlan_2.set(plan);
        LDWEnabled.set(enabled);
        LDWFlowing.set(false);
    }

    public LDWActivity.LDWPlan getPlan() {
        return LDWPlan_2.get();
    }

    public void setLDWPlan(LDWActivity.LDWPlan plan) {
        LDWPlan_2.set(plan);
    }

    public void setLDWEnabled(boolean enabled) {
        LDWEnabled.set(enabled);
    }

    public void setLDWFlowing(boolean flowing) {
        LDWFlowing.set(flowing);
    }

    /**
     * Data bound listener for ldw button
     */
    public interface LDWClickedListener {
        void LDWClicked();
    }
}
