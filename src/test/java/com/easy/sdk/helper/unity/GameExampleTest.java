/*
 * Plays two game calls through GameExample.play, then checks both the printed transcript and the
 * started SDK's attribution state.
 */
package com.easy.sdk.helper.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Map;

import unnamed.AttributionService;
import unnamed.Sdk;
import unnamed.TenjinTracker;

@RunWith(RobolectricTestRunner.class)
public class GameExampleTest {
    @Test
    public void theGamesCallsReachTheStartedSdk() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GameExample.play(new StringReader("[\"getRemoteConfig\", \"welcome_text\", \"\"]\n"
                + "[\"fetchAssetPack\", \"level_pack\"]\n"), new PrintStream(out, true));
        String text = out.toString();
        // play prints the call line followed by " = " and the result, so this matches the returned
        // config value.
        assertTrue(text, text.contains("welcome_text\", \"\"] = Welcome back"));
        // The asset pack fetch fails here and reaches the game as a pad.onFail event.
        assertTrue(text, text.contains("event {\"event\":\"pad.onFail\",\"payload\":{"));
        // The start registered Tenjin (it connected) and the first resume made the automatic attribution request.
        Sdk sdk = Sdk.get();
        assertTrue(((TenjinTracker) sdk.attributionManager.plugins.get(0)).connected.get());
        AttributionService service = sdk.attributionManager.service;
        // Attribution answers on a worker thread, so this polls up to 50 times at 20 ms, about one
        // second, for requestState 3.
        for (int i = 0; i < 50 && service.requestState != 3; i++) {
            Thread.sleep(20);
        }
        // The stored attribution info is a Map whose ad_network is organic.
        assertEquals("organic", ((Map) service.info).get("ad_network"));
    }
}
