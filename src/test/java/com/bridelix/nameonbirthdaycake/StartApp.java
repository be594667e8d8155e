/*
 * Walks the app from its launcher activity screen by screen, printing what each screen shows and
 * then taking the user's step on it. The walk runs twice in one test, so the second launch sees
 * the preferences the first one saved. walk builds each activity from the intent the previous
 * screen started. hostPart performs the screen's action and returns the next started intent, or
 * null for a screen it does not handle, which ends the walk. show lays the window out at a fixed
 * size so texts and collect can read rows that lists only create once measured.
 */
package com.bridelix.nameonbirthdaycake;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sd.birthday.cake.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: runs the app in Robolectric from the launcher entry of the merged
 * manifest, prints what each screen shows and does the host's part (taps Start, picks a language
 * and taps Apply, pages through onboarding, closes the premium screen, answers a permission
 * request). A first launch, then a later launch of the same installation.
 * Run: mvn -o -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * One application serves both walks, so whatever the first launch stores is still present for
     * the later launch.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        // The intent resolved from the launcher entry is reused unchanged for both walks.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher entry: " + launcher.getComponent().getClassName());
        System.out.println("== first launch");
        walk(launcher);
        System.out.println("== later launch");
        walk(launcher);
    }

    private void walk(Intent intent) throws Exception {
        // Caps each walk at 12 screens, so screens that keep starting one another cannot loop
        // forever.
        for (int step = 0; intent != null && step < 12; step++) {
            // asSubclass throws if the started component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            show(activity);
            intent = hostPart(activity);
        }
    }

    /** What the host (the user) does on each screen; Home ends the walk. */
    private Intent hostPart(Activity activity) throws Exception {
        // Matching on simple names avoids importing each screen class.
        switch (activity.getClass().getSimpleName()) {
            case "Splash":
                View start = activity.findViewById(R.id.startBtn);
                // Polls for up to 15 s, sleeping 50 ms and idling between checks, until Start is
                // visible; the tap is made even if the deadline passes.
                for (long end = System.currentTimeMillis() + 15000; start.getVisibility() != View.VISIBLE
                        && System.currentTimeMillis() < end; Thread.sleep(50)) {
                    idle();
                }
                System.out.println("   host: taps Start");
                start.performClick();
                break;
            case "LanguageScreen":
                RecyclerView list = activity.findViewById(R.id.languageRecycler);
                // Row 3 exists only because show has already laid the list out; without layout,
                // findViewHolderForAdapterPosition returns null.
                System.out.println("   host: picks " + texts(list.findViewHolderForAdapterPosition(3).itemView) + ", taps Apply");
                list.findViewHolderForAdapterPosition(3).itemView.performClick();
                activity.findViewById(R.id.btnApply).performClick();
                break;
            case "OnboardingScreen":
                ViewPager2 pager = activity.findViewById(R.id.viewPager);
                System.out.println("   host: taps Next on each of the " + pager.getAdapter().getItemCount() + " pages");
                // Allows one tap more than the page count, for example 5 taps for 4 pages, and
                // stops as soon as the screen starts an activity.
                for (int i = 0; i <= pager.getAdapter().getItemCount() && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                    activity.findViewById(R.id.next).performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page scrolls in
                }
                break;
            case "InAppPurchaseActivity":
                System.out.println("   host: closes the premium screen");
                activity.findViewById(R.id.btnClose).performClick();
                break;
            case "PermissionScreen":
                System.out.println("   host: taps Not now");
                activity.findViewById(R.id.btnDeny).performClick();
                break;
            case "NotificationsPermissionScreen":
                System.out.println("   host: taps Allow and grants the notification permission");
                activity.findViewById(R.id.btnAllow).performClick();
                // The grant and the result callback with request code 100 are both supplied by
                // hand, because a permission request gets no answer in Robolectric on its own.
                shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
                activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        new int[]{PackageManager.PERMISSION_GRANTED});
                break;
            default:
                // Any other screen, Home included, gets no action and ends the walk.
                return null;
        }
        idle();
        // getNextStartedActivity removes the intent it returns; null here means the tap started
        // nothing, which also ends the walk.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 480 by 3200 pixel size gives long screens room to lay out many rows before
        // their texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3200);
        System.out.println("-> " + activity.getClass().getSimpleName() + ": " + texts(root));
    }

    /** The texts of the visible views, in layout order. */
    private static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        // Views that are invisible or gone are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint(); // an empty field shows its hint
            if (shown != null && shown.length() > 0) {
                // Newlines are flattened so that each screen prints on a single line.
                out.add(shown.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            // Depth-first, in child index order, which is the order the texts are joined in.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
