/*
 * Unit-tests MaskConverter and ConstraintValidator against Context, a minimal FacesContext
 * subclass that records every added message in a list and gives an English view root. Converter
 * calls share one input with id field and no renderer. Each validator call builds a fresh input,
 * so its valid flag reflects only that call. Messages pile up in the one context and are compared
 * in order at the end. BrowserFrameworkTest borrows Context for its state-saving round trip.
 */
package com.welvitor.common.faces.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvitor.common.faces.helper.converter.MaskConverter;
import com.welvitor.common.faces.helper.validator.ConstraintValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.application.FacesMessage.Severity;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseStream;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.ConverterException;
import javax.faces.render.RenderKit;

import org.junit.Test;

/** The rules of the mask converter and the constraint validator. */
public class ConverterValidatorRulesTest {
    /**
     * JUnit 4 creates a new instance for each test method, so messages from one test never reach
     * another.
     */
    final Context context = new Context();
    final UIInput input = input();

    @Test
    public void maskConverterPutsTheMaskOnAndTakesItOffAgain() {
        MaskConverter phone = new MaskConverter();
        // As the cases below show, each # position takes a digit and the dashes must appear where
        // the mask puts them.
        phone.setMask("###-####-####");
        // With asis set, getAsObject returns the digits as a Long. Once it is turned off below,
        // the same text comes back as the masked String.
        phone.setAsis(true);
        assertEquals("139-1234-5678", phone.getAsString(context, input, Long.valueOf(13912345678L)));
        assertEquals(Long.valueOf(13912345678L), phone.getAsObject(context, input, "139-1234-5678"));
        // A letter in a digit position, other separators and the bare digits without dashes are
        // all refused with the same message.
        for (String wrong : new String[] { "139-1234-567x", "139.1234.5678", "13912345678" }) {
            try {
                phone.getAsObject(context, input, wrong);
                fail(wrong);
            } catch (ConverterException e) {
                assertEquals("The data does not match the mask pattern.", e.getMessage());
            }
        }
        phone.setAsis(false);
        assertEquals("139-1234-5678", phone.getAsObject(context, input, "139-1234-5678"));

        MaskConverter code = new MaskConverter();
        code.setMask("??-##");
        // Letters fill the ? positions and digits fill #, so ab12 becomes ab-12.
        assertEquals("ab-12", code.getAsString(context, input, "ab12"));
        // 1b12 has a digit where the first ? stands. getAsString then does not throw: it returns
        // the text unmasked and adds a conversion message to the context.
        assertEquals("1b12", code.getAsString(context, input, "1b12"));
        assertEquals("Conversion Error: the value does not match the mask pattern.", context.messages.get(0).getSummary());
    }

    @Test
    public void constraintValidatorAcceptsOnlyItsCharacterClass() {
        assertTrue(valid("DigitOnly", "0123") && valid("AlphabetOnly", "abcXYZ") && valid("AlnumOnly", "A100"));
        // A null value is valid and adds no message, as the four details checked below show.
        assertTrue(valid("DigitOnly", null));
        assertFalse(valid("DigitOnly", "12a"));
        assertFalse(valid("AlphabetOnly", "ab1"));
        assertFalse(valid("AlnumOnly", "A-1"));
        // Constraint names are case-sensitive: the lowercase name is not recognised and fails with
        // its own detail.
        assertFalse(valid("digitonly", "1"));
        List<String> details = new ArrayList<String>();
        // The details are collected in the order the failing calls added them: the three
        // character-class failures, then the unknown constraint.
        for (FacesMessage m : context.messages)
            details.add(m.getDetail());
        assertEquals("[This field may only contain digits 0 to 9., This field may only contain letters A to Z., "
                + "This field may only contain letters and digits., The constraint is invalid.]", details.toString());
    }

    /** An input without a renderer, so that its client id is its id. */
    static UIInput input() {
        UIInput field = new UIInput();
        field.setId("field");
        field.setRendererType(null);
        return field;
    }

    boolean valid(String constraint, Object value) {
        // Each call gets a fresh input because a UIInput stays invalid once validation marks it
        // so, and a shared one would carry a failure into the next call.
        UIInput field = input();
        new ConstraintValidator(constraint).validate(context, field, value);
        return field.isValid();
    }

    /** The parts of a FacesContext that the converters and validators use: the view's locale and the messages. */
    public static class Context extends FacesContext {
        /**
         * Every message lands here whatever its client id, so the tests can read the messages by
         * index.
         */
        final List<FacesMessage> messages = new ArrayList<FacesMessage>();
        UIViewRoot root = new UIViewRoot();

        public Context() {
            // English fixes which message texts the assertions compare against.
            root.setLocale(Locale.ENGLISH);
        }

        public void addMessage(String clientId, FacesMessage message) {
            messages.add(message);
        }

        public UIViewRoot getViewRoot() {
            return root;
        }

        public void setViewRoot(UIViewRoot root) {
            this.root = root;
        }

        /**
         * This member and most of those below return null or false or do nothing, so any code that
         * reaches them gets no real application, external context or response.
         */
        public Application getApplication() {
            return null;
        }

        public Iterator getClientIdsWithMessages() {
            return null;
        }

        public ExternalContext getExternalContext() {
            return null;
        }

        public Severity getMaximumSeverity() {
            return null;
        }

        public Iterator getMessages() {
            return messages.iterator();
        }

        /**
         * The client id is ignored and all recorded messages are returned.
         */
        public Iterator getMessages(String clientId) {
            return messages.iterator();
        }

        public RenderKit getRenderKit() {
            return null;
        }

        public boolean getRenderResponse() {
            return false;
        }

        public boolean getResponseComplete() {
            return false;
        }

        public ResponseStream getResponseStream() {
            return null;
        }

        public void setResponseStream(ResponseStream stream) {
        }

        public ResponseWriter getResponseWriter() {
            return null;
        }

        public void setResponseWriter(ResponseWriter writer) {
        }

        public void release() {
        }

        public void renderResponse() {
        }

        public void responseComplete() {
        }
    }
}
