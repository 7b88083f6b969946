package com.easy.sdk.helper.unity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.Sdk;

import static org.robolectric.Shadows.shadowOf;

// The Unity host's part, under Robolectric: an activity stands in for the game's, the SDK starts with the
// application's context, UnityHelper gets the lifecycle calls and init, then each line of the calls file
// (a JSON array: the method name and its arguments, as C# CallStatic passes them) is called on UnityHelper.
// Each return value, each exception a call throws, and each message the game receives is printed.
// Run: mvn -q test -Dtest=GameExample -Dcalls=example/calls.txt
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() throws Exception {
        play(new FileReader(System.getProperty("calls", "example/calls.txt")), System.out);
    }

    public static void play(Reader calls, PrintStream out) throws Exception {
        // An installed game is signed: the game's package gets one signing certificate.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0a1b2c3d")};
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Sdk.init(activity.getApplication());
        UnityHelper.onCreate(activity, null);
        UnityHelper.setCallbackTarget("SDKManager", "OnEvent");
        UnityHelper.init(activity);
        UnityHelper.onStart(activity);
        UnityHelper.onResume(activity);
        idle(out);
        BufferedReader lines = new BufferedReader(calls);
        for (String line; (line = lines.readLine()) != null; ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            JSONArray call = new JSONArray(line);
            // As in Unity, a call that throws hands the exception to the game, which goes on.
            try {
                Object result = invoke(call.getString(0), call);
                out.println("> " + line + (result != null ? " = " + result : ""));
            } catch (InvocationTargetException e) {
                out.println("> " + line + " ! " + e.getCause());
            }
            idle(out);
        }
    }

    private static Object invoke(String name, JSONArray call) throws Exception {
        for (Method m : UnityHelper.class.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(name) || types.length != call.length() - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                Object v = call.isNull(i + 1) ? null : call.get(i + 1);
                Class<?> t = types[i];
                args[i] = t == int.class ? call.getInt(i + 1) : t == long.class ? call.getLong(i + 1)
                        : t == boolean.class ? call.getBoolean(i + 1) : v == null ? null : String.valueOf(v);
            }
            return m.invoke(null, args);
        }
        throw new NoSuchMethodException(name + " with " + (call.length() - 1) + " arguments");
    }

    // Attribution and the advertising id answer from worker threads: give them a moment, then run the UI thread.
    private static void idle(PrintStream out) throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        for (String message : UnityPlayer.messages) {
            out.println("  event " + message);
        }
        UnityPlayer.messages.clear();
    }
}
