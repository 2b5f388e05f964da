package com.Elritor.school.bus.org;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The start: plays the host's part. Robolectric launches the game's activity; then each call in
 * -Dunity.calls ("Method arg arg;Method ...") is made by name with string arguments, as the game's
 * Unity scripts do. The log lines, among them what Unity would get, go to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        for (String call : System.getProperty("unity.calls", "").split(";")) {
            if (call.isBlank()) {
                continue;
            }
            String[] words = call.trim().split("\\s+");
            Class<?>[] types = new Class<?>[words.length - 1];
            Arrays.fill(types, String.class);
            UnityPlayerActivity.class.getMethod(words[0], types).invoke(activity, (Object[]) Arrays.copyOfRange(words, 1, words.length));
            shadowOf(getMainLooper()).idle();
        }
    }
}
