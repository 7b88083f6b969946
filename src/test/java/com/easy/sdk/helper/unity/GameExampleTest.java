package com.easy.sdk.helper.unity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class GameExampleTest {
    @Test
    public void theGamesCallsReachTheStartedSdk() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GameExample.play(new StringReader("[\"getRemoteConfig\", \"welcome_text\", \"\"]\n"
                + "[\"fetchAssetPack\", \"level_pack\"]\n"), new PrintStream(out, true));
        String text = out.toString();
        assertTrue(text, text.contains("welcome_text\", \"\"] = Welcome back"));
        assertTrue(text, text.contains("event {\"event\":\"pad.onFail\",\"payload\":{"));
    }
}
