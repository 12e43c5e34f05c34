/*
 * Extends the standard double range validator with two flags recording whether each bound was
 * supplied through this class's setters. The getters pass straight through to the superclass
 * whatever the flags say.
 */
package com.welvitor.common.faces.helper.validator;

import javax.faces.validator.DoubleRangeValidator;


public class DoubleRangeValidatorEx extends DoubleRangeValidator {
    public DoubleRangeValidatorEx() {

    }

    public double getMaximum() {

        return super.getMaximum();
    }

    public double getMinimum() {

        return super.getMinimum();
    }

    public void setMaximum(double d) {

        super.setMaximum(d);
        // The flag is raised after the superclass stores the value. setMaximumSet(false) later
        // clears the flag without changing the stored bound.
        setMaximumSet(true);
    }

    public void setMinimum(double d) {

        super.setMinimum(d);
        setMinimumSet(true);
    }

    public boolean isMaximumSet() {

        return maximumSet;
    }

    public boolean isMinimumSet() {

        return minimumSet;
    }

    public void setMaximumSet(boolean flag) {

        maximumSet = flag;
    }

    public void setMinimumSet(boolean flag) {

        minimumSet = flag;
    }

    private boolean minimumSet = false;

    private boolean maximumSet = false;
}
