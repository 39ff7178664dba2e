/*
 * Drives four in-app stores through one ExtensionHost path. buy() sends INIT at a store's base
 * code plus 1 and BUY at base plus 100, then returns the activity intent BUY started. pay()
 * launches that store's Payment activity on the intent under Robolectric. Outcomes come back as
 * ExtensionHost events at base plus 101 for success, 102 for fail and 103 for cancel, e.g. 8101,
 * 8102 and 8103 for the store with base 8000. Each Store carries runnables that set its double's
 * next answer, and the Google answer also depends on the public key given to Security.
 */
package com.caltabex.android.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.InAppBilling;
import com.caltabex.android.ExtensionHost;
import com.caltabex.android.iap.google.PaymentCall;
import com.caltabex.android.iap.google.Security;
import com.caltabex.mobile.aquastory.MainApp;
import com.feelingk.iap.IAPActivity;
import com.feelingk.lguiab.LguIAPLib;
import com.kt.olleh.inapp.KTInAppActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Google, KT, LG and SKT: INIT and BUY through the extension, then the store's Payment activity. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /** A store: its code range, INIT json, Payment activity, extras BUY gives it, the unpaid error, and the test's own answers. */
    record Store(int base, String init, Class<? extends Activity> payment, String extras, String fail, Runnable paid, Runnable cancel) {}

    /**
     * The BUY request: item_id, item_name and tid reach the Payment intent as extras, and item_id
     * comes back in every result event.
     */
    static final String BUY = "{\"item_id\":\"gem\",\"item_name\":\"Gem\",\"tid\":\"t1\"}";
    static final String SERVER = "{\"game_id\":\"g\",\"server_ip\":\"10.0.0.1\",\"server_port\":9000}";
    /**
     * The sorted key=value form extras() yields for the LG and SKT intents: BUY's fields merged
     * with SERVER's game_id, server_ip and server_port from INIT, so INIT data must be carried
     * into BUY's intent.
     */
    static final String ALL_EXTRAS = "[game_id=g, item_id=gem, item_name=Gem, server_ip=10.0.0.1, server_port=9000, tid=t1]";
    /**
     * The purchase json the Google double returns; only '0' occurs once in it, as purchaseState.
     */
    static final String DATA = "{\"productId\":\"gem\",\"purchaseState\":0}";
    /**
     * Two independent key pairs made once per class: OWN is installed as Security's key, and OTHER
     * signs data whose signature must not verify against it.
     */
    static final KeyPair OWN = keys(), OTHER = keys();

    /**
     * Google has no INIT json, so INIT is sent with null, and its intent carries only item_id. Its
     * paid answer installs OWN's public key before answering with DATA signed by OWN, because the
     * purchase passes only when that signature verifies.
     */
    static final Store GOOGLE = new Store(8000, null, com.caltabex.android.iap.google.Payment.class, "[item_id=gem]", "billing/6",
            () -> { Security.setPublicKey(key(OWN)); InAppBilling.answerPurchase(DATA, sign(OWN, DATA)); },
            InAppBilling::answerCancel);
    /**
     * Each fail string is error_type and error_code joined by "/", as the first test builds it.
     */
    static final Store[] STORES = {
        GOOGLE,
        new Store(6000, "{\"game_id\":\"g\"}", com.caltabex.android.iap.kt.Payment.class, "[game_id=g, item_id=gem]", "E001/not paid",
                KTInAppActivity::answerPurchase, KTInAppActivity::answerCancel),
        new Store(7000, SERVER, com.caltabex.android.iap.lg.Payment.class, ALL_EXTRAS, "1/0",
                LguIAPLib::answerPurchase, LguIAPLib::answerCancel),
        new Store(5000, SERVER, com.caltabex.android.iap.skt.Payment.class, ALL_EXTRAS, "1/0",
                IAPActivity::answerPurchase, IAPActivity::answerCancel),
    };

    @Test
    public void buyStartsTheStoresPaymentWhichFailsUnpaidAndFinishes() throws Exception {
        // A fresh host per store keeps one store's started activities out of the next store's
        // getNextStartedActivity; events don't mix because each store's codes differ.
        for (Store s : STORES) {
            ExtensionHost host = new ExtensionHost();
            Intent intent = buy(host, s);
            // BUY must target exactly this store's Payment class.
            assertEquals(s.payment().getName(), intent.getComponent().getClassName());
            assertEquals(s.extras(), extras(intent));

            // The fail event is already recorded when setup() returns, so the checks need no
            // waiting.
            Activity payment = pay(s, intent);
            List<JSONObject> fails = ExtensionHost.events(s.base() + 102);
            // The message names the Payment class, so a failing run shows which store broke.
            assertEquals(s.payment().getName(), 1, fails.size());
            JSONObject fail = fails.get(0);
            assertEquals("gem", fail.getString("item_id"));
            assertEquals(s.fail(), fail.getString("error_type") + "/" + fail.getString("error_code"));
            // A failed buy must not also report success.
            assertTrue(ExtensionHost.events(s.base() + 101).isEmpty());
            assertTrue(payment.isFinishing());
            // finishLater brings the game back to the front
            assertEquals(MainApp.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void answersSetByTheTestGiveSuccessAndCancel() throws Exception {
        for (Store s : STORES) {
            Intent intent = buy(new ExtensionHost(), s);
            // paid() makes the next pay() a success at base plus 101, then cancel() makes the
            // second pay() a cancel at base plus 103; the same intent serves both runs because
            // only its extras matter.
            s.paid().run();
            assertTrue(pay(s, intent).isFinishing());
            s.cancel().run();
            assertTrue(pay(s, intent).isFinishing());

            String name = s.payment().getName();
            // Each result carries only item_id, and since an answer was set before each run, no
            // fail event appears.
            assertEquals(name, "[{\"item_id\":\"gem\"}]", ExtensionHost.events(s.base() + 101).toString());
            assertEquals(name, "[{\"item_id\":\"gem\"}]", ExtensionHost.events(s.base() + 103).toString());
            assertTrue(name, ExtensionHost.events(s.base() + 102).isEmpty());
        }
    }

    @Test
    public void googlePurchasePassesOnlyWithASignatureOfTheKey() throws Exception {
        // One intent is used for two Payment runs that fail for different reasons.
        Intent intent = buy(new ExtensionHost(), GOOGLE);
        // INIT's own key is a placeholder: even a well signed purchase fails
        InAppBilling.answerPurchase(DATA, sign(OWN, DATA));
        pay(GOOGLE, intent);
        // Second run: the key is now OWN's, but the signature comes from OTHER, so verification
        // fails again.
        Security.setPublicKey(key(OWN));
        InAppBilling.answerPurchase(DATA, sign(OTHER, DATA));
        pay(GOOGLE, intent);

        String fail = "{\"item_id\":\"gem\",\"error_type\":\"security\",\"error_code\":\"signature\"}";
        // Both runs report the same security/signature error, in order, and neither reports
        // success.
        assertEquals("[" + fail + ", " + fail + "]", ExtensionHost.events(PaymentCall.BUY_FAIL).toString());
        assertTrue(ExtensionHost.events(PaymentCall.BUY_SUCCESS).isEmpty());
    }

    @Test
    public void securityRefusesAMissingOrChangedSignatureOrData() throws Exception {
        // good is a valid signature of DATA; each check below changes one input, so that change
        // alone explains the refusal.
        String good = sign(OWN, DATA);
        Security.setPublicKey(key(OWN));
        // Null, empty and non-Base64 "%%%" signatures are refused.
        assertFalse(Security.verifyPurchase(DATA, null));
        assertFalse(Security.verifyPurchase(DATA, ""));
        assertFalse(Security.verifyPurchase(DATA, "%%%"));
        // Replacing '0' with '1' turns purchaseState 0 into 1, so good no longer matches the data.
        assertFalse(Security.verifyPurchase(DATA.replace('0', '1'), good));
        assertFalse(Security.verifyPurchase(null, good));
    }

    @Test
    public void sktPaymentRefusesToBeCreatedWithoutAListener() {
        // listener is static, and leaving it null makes creating the activity throw.
        com.caltabex.android.iap.skt.Payment.listener = null;
        // buildActivity wraps the exception from creation, so the loop unwraps causes down to the
        // innermost Exception before its message is checked.
        Exception e = assertThrows(Exception.class, () -> Robolectric.buildActivity(com.caltabex.android.iap.skt.Payment.class));
        while (e.getCause() instanceof Exception) e = (Exception) e.getCause();
        assertEquals("Payment.listener required.", e.getMessage());
    }

    /** INIT and BUY through the extension; answers the intent that BUY started. */
    static Intent buy(ExtensionHost host, Store s) throws Exception {
        // For Google s.init() is null, so INIT goes out with a null json.
        host.call(s.base() + 1, s.init());
        host.call(s.base() + 100, BUY);
        // getNextStartedActivity removes the intent it returns, so a later call sees the next one,
        // such as the game's MainApp restart in the first test.
        return shadowOf(host.activity).getNextStartedActivity();
    }

    static Activity pay(Store s, Intent intent) {
        // setup() takes the activity through create, start and resume, so it runs against whatever
        // answer the store's double holds at that moment.
        return Robolectric.buildActivity(s.payment(), intent).setup().get();
    }

    static String extras(Intent intent) {
        // The TreeSet sorts the entries, so the string doesn't depend on Bundle order, e.g.
        // "[item_id=gem]" for Google; values print through their own toString.
        Bundle b = intent.getExtras();
        TreeSet<String> all = new TreeSet<>();
        for (String k : b.keySet()) all.add(k + "=" + b.get(k));
        return all.toString();
    }

    static KeyPair keys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            // 1024-bit RSA pairs; any failure becomes unchecked, so keys() can initialize static
            // fields.
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String key(KeyPair k) {
        // Encodes the public key's standard encoding in Base64, the form Security.setPublicKey is
        // given in these tests.
        return Base64.getEncoder().encodeToString(k.getPublic().getEncoded());
    }

    static String sign(KeyPair k, String data) {
        try {
            // SHA1withRSA over the UTF-8 bytes of data, Base64 encoded: the form that makes the
            // Google paid answer pass.
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initSign(k.getPrivate());
            s.update(data.getBytes("UTF-8"));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
