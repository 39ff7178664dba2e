/*
 * Drives the Lebi store through ExtensionHost using PaymentCall codes. INIT is sent with a game id
 * and an item list, then BUY returns null and reports its outcome as a BUY_SUCCESS, BUY_FAIL or
 * BUY_CANCEL event. InApp's static setters choose the next outcome, and LEBI_BALANCE and IS_CHINA
 * are checked on their own.
 */
package com.caltabex.android.iap.lebi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltabex.android.ExtensionHost;
import com.daldavel.module.inapp.InApp;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Lebi through the extension: the store is called directly, results come back as events. */
@RunWith(RobolectricTestRunner.class)
public class LebiTest {

    static final String BUY = "{\"item_id\":\"a\",\"daldavel_id\":\"u1\",\"tid\":\"t1\"}";

    @Test
    public void initThenBuyFailsUnpaid() throws Exception {
        ExtensionHost host = new ExtensionHost();
        host.call(PaymentCall.INIT, "{\"game_id\":\"g\",\"item_ids\":\"a,b\"}");
        // With no answer set, the store reports unpaid: an empty error_type and error_code "not
        // paid".
        assertNull(host.call(PaymentCall.BUY, BUY));
        assertEquals("[{\"item_id\":\"a\",\"error_type\":\"\",\"error_code\":\"not paid\"}]",
                ExtensionHost.events(PaymentCall.BUY_FAIL).toString());
    }

    @Test
    public void answersSetByTheTestGiveSuccessAndCancel() throws Exception {
        ExtensionHost host = new ExtensionHost();
        host.call(PaymentCall.INIT, "{\"game_id\":\"g\",\"item_ids\":\"a,b\"}");
        // Each answer applies to the BUY that follows it: first a success, then a cancel, and
        // neither produces a fail event.
        InApp.answerPurchase();
        host.call(PaymentCall.BUY, BUY);
        InApp.answerCancel();
        host.call(PaymentCall.BUY, BUY);
        assertEquals("[{\"item_id\":\"a\"}]", ExtensionHost.events(PaymentCall.BUY_SUCCESS).toString());
        assertEquals("[{\"item_id\":\"a\"}]", ExtensionHost.events(PaymentCall.BUY_CANCEL).toString());
        assertTrue(ExtensionHost.events(PaymentCall.BUY_FAIL).isEmpty());
    }

    @Test
    public void buyBeforeInitIsLoggedNotThrown() throws Exception {
        ExtensionHost host = new ExtensionHost();
        // Without INIT the store state is missing; the resulting NullPointerException is caught
        // and logged under tag "toz" with a "[Lebi Error : " prefix, and no fail event is sent.
        assertNull(host.call(PaymentCall.BUY, BUY));
        assertTrue(ExtensionHost.events(PaymentCall.BUY_FAIL).isEmpty());
        assertTrue(ShadowLog.getLogsForTag("toz").stream().anyMatch(l -> l.msg.startsWith("[Lebi Error : java.lang.NullPointerException")));
    }

    @Test
    public void balanceAnswersTheUsersOwnBalance() throws Exception {
        ExtensionHost host = new ExtensionHost();
        // A balance is set only for u1, so LEBI_BALANCE answers 120 for u1 and 0 for any other
        // user; it returns its answer directly rather than as an event.
        InApp.answerBalance("u1", 120);
        assertEquals("{\"balance\":120}", host.call(PaymentCall.LEBI_BALANCE, "{\"daldavel_id\":\"u1\"}"));
        assertEquals("{\"balance\":0}", host.call(PaymentCall.LEBI_BALANCE, "{\"daldavel_id\":\"u2\"}"));
    }

    @Test
    public void isChinaFollowsTheLocalesCountry() throws Exception {
        ExtensionHost host = new ExtensionHost();
        // The default Locale is global to the JVM, so finally restores it and later tests are not
        // affected.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CHINA);
            host.call(PaymentCall.IS_CHINA, null);
            Locale.setDefault(Locale.TAIWAN);
            host.call(PaymentCall.IS_CHINA, null);
        } finally {
            Locale.setDefault(before);
        }
        // CHINA gives true and TAIWAN false, although both have Chinese as their language, so the
        // answer follows the country.
        assertEquals("[{\"is_china\":true}, {\"is_china\":false}]", ExtensionHost.events(PaymentCall.IS_CHINA).toString());
    }
}
