/*
 * Tests TranslateActivity, which receives text in the ENTITY extra and translates it between two
 * languages chosen in spinners. One test sends the real request to a StandInHost and polls the
 * main looper until the answer arrives. Another feeds a response string straight to
 * showTranslation. A third points TRANSLATE_PROPERTY at a port with nothing listening to force a
 * failure, and the last fakes a disconnected network. open builds, sets up and idles the activity
 * so its spinners and views are ready before any tap.
 */
package com.bridelix.nameonbirthdaycake.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.sd.birthday.cake.editor.R;

import host.StandInHost;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    private static TranslateActivity open(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class).putExtra("ENTITY", text);
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Saved defaults English -> French; the stand-in host translates word by word. */
    @Test
    public void translatesTheEntityThroughTheHost() throws Exception {
        StandInHost host = StandInHost.start().pointAppHere();
        try {
            TranslateActivity activity = open("Happy birthday my friend");
            assertEquals("English French", ((Spinner) activity.findViewById(R.id.spinnertxtfrom)).getSelectedItem() + " "
                    + ((Spinner) activity.findViewById(R.id.spinnertxtTo)).getSelectedItem());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btntranslate).getVisibility());
            activity.findViewById(R.id.btntranslate).performClick();
            TextView shown = activity.findViewById(R.id.edt_translatetext);
            // Ion answers on its own threads and posts the result to the main looper
            for (int i = 0; i < 300 && shown.length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Joyeux anniversaire mon ami", shown.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.cardview3).getVisibility());
        } finally {
            host.stop();
        }
    }

    @Test
    public void showsEverySentenceOfTheTranslation() {
        TranslateActivity activity = open("Happy birthday. My friend");
        // Each inner pair is a translation followed by its source text; the shown result joins the
        // first elements: "Joyeux anniversaire. " plus "Mon ami".
        activity.showTranslation("[[[\"Joyeux anniversaire. \",\"Happy birthday. \"],[\"Mon ami\",\"My friend\"]],null,\"en\"]");
        assertEquals("Joyeux anniversaire. Mon ami", ((TextView) activity.findViewById(R.id.edt_translatetext)).getText().toString());
    }

    /** Nothing listens on the translation address: the loading dialog closes and the failure is told. */
    @Test
    public void aFailedRequestClosesTheLoadingDialog() throws Exception {
        int port;
        // The port comes from a socket that is closed straight away, so nothing listens on it and
        // the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty(StandInHost.TRANSLATE_PROPERTY, "http://127.0.0.1:" + port + StandInHost.TRANSLATE_PATH);
        try {
            TranslateActivity activity = open("Happy birthday");
            activity.findViewById(R.id.btntranslate).performClick();
            for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
            // The failure path must dismiss the loading dialog as well as show the toast.
            assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Cleared in finally so later tests use the default translation address.
            System.clearProperty(StandInHost.TRANSLATE_PROPERTY);
        }
    }

    @Test
    public void saysSoWithoutANetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Marks the active network as disconnected Wi-Fi; the click checks this before any
        // request, so the toast exists without waiting and the result card stays GONE.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        TranslateActivity activity = open("Happy birthday");
        activity.findViewById(R.id.btntranslate).performClick();
        assertEquals("Please check Internet!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.cardview3).getVisibility());
    }
}
