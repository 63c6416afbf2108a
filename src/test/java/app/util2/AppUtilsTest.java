/*
 * Tests AppUtils' purchase signature check and its lookup of an effective ad unit id in a JSON
 * config. The lookup reads flags from ClientConfig.INSTANCE and reports bad patterns to
 * AdServices.INSTANCE.errorReporter. Both are shared singletons, so the tests set them explicitly
 * and reset them afterwards.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ads.AdFlags;
import app.adsclient.ClientConfig;
import app.adservices.AdServices;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * The case flag lives on a singleton that outlives each test; resetting it keeps
     * case-sensitive matching for whichever test runs next.
     */
    @After
    public void resetFlag() {
        ClientConfig.INSTANCE.flags.set(AdFlags.CASE_INSENSITIVE_MATCHING, false);
    }

    @Test
    public void purchaseSignatureMustMatchTheKey() throws Exception {
        // A fresh 2048-bit RSA pair is made per run, and the public key is passed as Base64 of its
        // X.509 encoding.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String data = "{\"productId\":\"pro\",\"purchaseState\":0}";
        // The verifier must accept SHA1withRSA computed over the UTF-8 bytes of the JSON.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());

        assertTrue(AppUtils.verifyPurchaseSignature("pro", publicKey, data, signature));
        // Changing purchaseState from 0 to 1 while keeping the old signature must fail.
        assertFalse(AppUtils.verifyPurchaseSignature("pro", publicKey, data.replace('0', '1'), signature));
        String otherKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        assertFalse(AppUtils.verifyPurchaseSignature("pro", otherKey, data, signature));
        // An empty signature, an empty key and null data all give false rather than an exception.
        assertFalse(AppUtils.verifyPurchaseSignature("pro", publicKey, data, ""));
        assertFalse(AppUtils.verifyPurchaseSignature("pro", "", data, signature));
        assertFalse(AppUtils.verifyPurchaseSignature("pro", publicKey, null, signature));
    }

    @Test
    public void adUnitIdComesFromTheFirstItemIncludingAndNotExcludingIt() throws Exception {
        // Entries under a version key are tried in order; an entry applies when any including
        // pattern matches and no excluding pattern does.
        JSONObject config = new JSONObject("{\"v1\":["
                + "{\"including\":[\"ca-app/banner\"],\"excluding\":[\"ca-app/banner/home\"],\"effective_ad_unit_id\":\"first\"},"
                + "{\"including\":[\"ca-app/\"],\"effective_ad_unit_id\":\"second\"}]}");
        // ca-app/banner/eq matches the first including pattern only in part, so a pattern need not
        // cover the whole id.
        assertEquals("first", AppUtils.findEffectiveAdUnitId(config, "ca-app/banner/eq", "v1"));
        // The home id is excluded from the first entry and falls through to the second.
        assertEquals("second", AppUtils.findEffectiveAdUnitId(config, "ca-app/banner/home", "v1"));
        // No matching entry, or an unknown version key, gives an empty string rather than null.
        assertEquals("", AppUtils.findEffectiveAdUnitId(config, "other/banner", "v1"));
        assertEquals("", AppUtils.findEffectiveAdUnitId(config, "ca-app/banner/eq", "v2"));
    }

    @Test
    public void caseIsIgnoredOnlyWhenTheClientFlagSaysSo() throws Exception {
        JSONObject config = new JSONObject("{\"v1\":[{\"including\":[\"ca-app/\"],\"effective_ad_unit_id\":\"id\"}]}");
        // Without the flag, the upper-case id misses the lower-case pattern.
        assertEquals("", AppUtils.findEffectiveAdUnitId(config, "CA-APP/banner", "v1"));
        ClientConfig.INSTANCE.flags.set(AdFlags.CASE_INSENSITIVE_MATCHING, true);
        assertEquals("id", AppUtils.findEffectiveAdUnitId(config, "CA-APP/banner", "v1"));
    }

    @Test
    public void badPatternIsReportedAndSkipped() throws Exception {
        AdServices.INSTANCE.errorReporter.lastReported = null;
        // The first pattern has an unclosed group, so patterns are compiled as regular
        // expressions; the second pattern is still tried after it fails.
        JSONObject config = new JSONObject("{\"v1\":[{\"including\":[\"ca-(app\",\"ca-app\"],\"effective_ad_unit_id\":\"id\"}]}");
        assertEquals("id", AppUtils.findEffectiveAdUnitId(config, "ca-app/banner", "v1"));
        assertTrue(AdServices.INSTANCE.errorReporter.lastReported instanceof PatternSyntaxException);
    }
}
