package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

import java.util.Locale;

// A logger under `tag` (the review client) and a result callback that sends "<tag>.onSuccess" / "<tag>.onFail".
public final class StatusReporter {
    public final String tag;

    public StatusReporter(String tag) {
        this.tag = tag;
    }

    public void info(String fmt, Object... args) {
        AdLog.info(tag, format(tag, fmt, args));
    }

    public static String format(String tag, String fmt, Object[] args) {
        return tag + " : " + String.format(Locale.US, fmt, args);
    }

    public void succeed() {
        UnityHelper.sendEvent(tag + ".onSuccess", "{}");
    }

    public void fail(AdError error) {
        UnityHelper.sendEvent(tag + ".onFail", JsonUtils.errorResult(error));
    }
}
