/*
 * Checks each character of a submitted value against a named constraint held in the regex field:
 * "AlphabetOnly", "DigitOnly" or "AlnumOnly". Despite the field name, the value is a fixed
 * keyword, not a regular expression. validate loads the message bundle from the context, refreshes
 * the static message strings, turns the value into a string and dispatches to one of the three
 * check methods. A failure does not throw: it adds an error message under the component's client
 * id and marks the UIInput invalid. Only the constraint name survives saveState/restoreState.
 */
package com.welvitor.common.faces.helper.validator;

import com.welvitor.common.jrender.util.ResourceHandler;

import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;


public class ConstraintValidator implements Validator, StateHolder {

    public ConstraintValidator() {

    }

    /**
     * The name is compared by exact, case-sensitive equality in validate, so "alphabetonly" would
     * fall through to the invalid-constraint branch.
     */
    public ConstraintValidator(String str) {
        setRegex(str);
    }

    public void validate(FacesContext facescontext, UIComponent uicomponent,
            Object obj) throws ValidatorException {

        if (facescontext == null || uicomponent == null) {
            throw new NullPointerException(NULL_MESSAGE);
        }
        // The public static message fields are reassigned on every call from the given context's
        // bundle, so all instances share whatever the most recent validation loaded.
        rb = ResourceHandler.getBundle(facescontext);
        ALPHABET_ONLY_MESSAGE = ResourceHandler.getString(rb,
                "ConstraintValidator.This_field_may_only_contain_alphabetic_characters_between_A_to_Z._1");
        DIGIT_ONLY_MESSAGE = ResourceHandler.getString(rb,
                "ConstraintValidator.This_field_may_only_contain_digits_between_0_to_9._2");
        ALPHABET_NUMBER_ONLY_MESSAGE = ResourceHandler.getString(rb,
                "ConstraintValidator.This_field_may_contain_alphabetic_characters_and_digits._3");
        REGEX_IS_INVALID_MESSAGE = ResourceHandler
                .getString(
                        rb,
                        "ConstraintValidator.Constraint_expression_is_invalid._4");
        NULL_MESSAGE = ResourceHandler.getString(rb,
                "ConstraintValidator.FacesContext_or_UIComponent_is_null._5");

        // A null value skips every check, so an empty field passes. A non-String value is checked
        // through its toString form: for example, an Integer 42 becomes "42" and passes DigitOnly.
        String s = "";
        if (obj != null) {
            if (obj instanceof String) {
                s = (String) obj;
            } else {
                s = obj.toString();
            }
            // The component is cast to UIInput here, so it must be one or a ClassCastException
            // escapes.
            if ("AlphabetOnly".equals(regex))
                validateAlphabetOnly(s, facescontext, (UIInput) uicomponent);
            else if ("DigitOnly".equals(regex))
                validateDigitOnly(s, facescontext, (UIInput) uicomponent);
            else if ("AlnumOnly".equals(regex))
                validateAlnumOnly(s, facescontext, (UIInput) uicomponent);
            else {

                // Reached for any other name, including a null constraint. Then every non-null
                // value is reported invalid.
                FacesMessage facesmessage = new FacesMessage(
                        FacesMessage.SEVERITY_ERROR,
                        ResourceHandler.getString(rb,
                                "ConstraintValidator.Validation_Error._7"),
                        ResourceHandler.getString(rb,
                                "ConstraintValidator.Constraint_expression_is_invalid._4"));
                facescontext.addMessage(uicomponent.getClientId(facescontext),
                        facesmessage);
                ((UIInput) uicomponent).setValid(false);
            }
        }
    }

    protected void validateAlphabetOnly(String s, FacesContext facescontext,
            UIInput uiinput) {
        // flag is an AND over all characters. An empty string keeps flag true and passes. For
        // "ab1" the '1' turns flag false, and the rest are short-circuited. Character.isLetter
        // accepts letters of any script, such as 'é', not only A to Z.
        char chars[] = s.toCharArray();
        boolean flag = true;
        int i = chars.length;
        for (int j = 0; j < i; j++) {
            char ch = chars[j];
            flag = flag && Character.isLetter(ch);
        }

        // The error is recorded on the context and the input is flagged invalid instead of
        // throwing ValidatorException. The message keys differ per method only in the summary key.
        if (!flag) {
            FacesMessage facesmessage = new FacesMessage(
                    FacesMessage.SEVERITY_ERROR,
                    ResourceHandler.getString(rb,
                            "ConstraintValidator.Validation_Error._8"),
                    ResourceHandler.getString(rb,
                            "ConstraintValidator.This_field_may_only_contain_alphabetic_characters_between_A_to_Z._1"));
            facescontext.addMessage(uiinput.getClientId(facescontext),
                    facesmessage);
            uiinput.setValid(false);
        }
    }

    protected void validateDigitOnly(String s, FacesContext facescontext,
            UIInput uiinput) {
        char chars[] = s.toCharArray();
        boolean flag = true;
        int i = chars.length;
        for (int j = 0; j < i; j++) {
            char ch = chars[j];
            // Character.isDigit accepts Unicode digits beyond 0 to 9. "-5" fails because of the
            // '-', and "12a" fails at 'a'.
            flag = flag && Character.isDigit(ch);
        }

        if (!flag) {
            FacesMessage facesmessage = new FacesMessage(
                    FacesMessage.SEVERITY_ERROR,
                    ResourceHandler.getString(rb,
                            "ConstraintValidator.Validation_Error._9"),
                    ResourceHandler.getString(rb,
                            "ConstraintValidator.This_field_may_only_contain_digits_between_0_to_9._2"));
            facescontext.addMessage(uiinput.getClientId(facescontext),
                    facesmessage);
            uiinput.setValid(false);
        }
    }

    protected void validateAlnumOnly(String s, FacesContext facescontext,
            UIInput uiinput) {
        char chars[] = s.toCharArray();
        boolean flag = true;
        int i = chars.length;
        for (int j = 0; j < i; j++) {
            char ch = chars[j];
            // Accepts any Unicode letter or digit. Spaces and punctuation fail, so "ab 12" is
            // rejected.
            flag = flag && Character.isLetterOrDigit(ch);
        }

        if (!flag) {
            FacesMessage facesmessage = new FacesMessage(
                    FacesMessage.SEVERITY_ERROR,
                    ResourceHandler.getString(rb,
                            "ConstraintValidator.Validation_Error._10"),
                    ResourceHandler.getString(rb,
                            "ConstraintValidator.This_field_may_contain_alphabetic_characters_and_digits._3"));
            facescontext.addMessage(uiinput.getClientId(facescontext),
                    facesmessage);
            uiinput.setValid(false);
        }
    }

    public Object saveState(FacesContext facescontext) {

        // Only the constraint name is saved. The bundle is reloaded on each validate, and the
        // transient flag is not stored.
        Object obj[] = new Object[1];
        obj[0] = regex;
        return obj;
    }

    public void restoreState(FacesContext facescontext, Object obj) {

        // Expects the one-element array produced by saveState.
        Object obj1[] = (Object[]) obj;
        regex = (String) obj1[0];
    }

    public boolean isTransient() {

        return transientFlag;
    }

    public void setTransient(boolean flag) {

        transientFlag = flag;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String s) {
        regex = s;
    }

    public static String ALPHABET_ONLY_MESSAGE;

    public static String DIGIT_ONLY_MESSAGE;

    public static String ALPHABET_NUMBER_ONLY_MESSAGE;

    public static String REGEX_IS_INVALID_MESSAGE;

    public static String NULL_MESSAGE;

    private String regex;

    private ResourceBundle rb;

    private boolean transientFlag = false;
}
