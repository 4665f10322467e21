/*
 * Launches the app under Robolectric and walks its screens. Reflection first points the three
 * service URL fields at the local web services. A loop then builds the activity named by each
 * intent, runs the looper and prints the screen. It moves on to the next activity the app started
 * inside its own package. The print overloads walk the view tree, and find returns the first view
 * of a given type.
 */
package com.fz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import webservices.WebServices;

/**
 * Each app's start under Robolectric, which hosts it: the web-services stand-in runs on a free
 * loopback port and the app's GeneralVariable URLs point at it; the app's launcher activity
 * starts; the looper and clock run so timers and background work finish; each activity of the
 * app that the app starts is started in turn, and each screen is printed.
 * Run: mvn -q -pl APP test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context application = RuntimeEnvironment.getApplication();
        // The package name serves two purposes: it locates the GeneralVariable class, and it
        // separates the app's own intents from those meant for other apps.
        String app = application.getPackageName();
        WebServices webServices = new WebServices(0);
        Class<?> generalVariable = Class.forName(app + ".Device.GeneralVariable");
        // getField finds only public fields, and set(null, …) works only on static ones. This runs
        // before any activity is built, so requests made at start use the new URLs.
        for (String webService : new String[]{"UserIDWebService", "AdmobIDWebService", "updateWebService"}) {
            Field field = generalVariable.getField(webService);
            field.set(null, webServices.redirect((String) field.get(null)));
        }

        Intent intent = application.getPackageManager().getLaunchIntentForPackage(app);
        ActivityController<?> screen = null;
        while (intent != null) {
            // The previous screen is paused and stopped before the next one is built, as Android
            // does on navigation.
            if (screen != null && screen.pause().stop().get().isFinishing()) {
                System.out.println("   " + screen.get().getClass().getSimpleName() + " finished");
            }
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
            run();
            print(screen.get());
            // Cleared so that the loop ends unless a started activity in this package is found; if
            // there are several, the last one wins.
            intent = null;
            // getNextStartedActivity takes each intent off the queue, so each is seen only once.
            for (Intent next; (next = shadowOf(screen.get()).getNextStartedActivity()) != null; ) {
                // An implicit intent, such as one that opens a URI, has no component and falls to
                // the else branch.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app)) {
                    intent = next;
                } else {
                    System.out.println("   asks the system to open " + next.getData());
                }
            }
        }
        webServices.stop();
    }

    /** Six seconds of the app's clock, with time for its background work. */
    private static void run() throws InterruptedException {
        // Each step sleeps 50 ms of real time so background threads can move, then advances the
        // main looper by 100 ms: 60 × 100 ms gives six seconds of app clock.
        for (int step = 0; step < 60; step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "   ");
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // ListView is tested before ViewGroup because it is one. getCount counts adapter rows,
        // while getChildCount counts only the cells laid out.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            System.out.println(indent + "list of " + list.getCount() + " rows, on screen from row "
                    + list.getFirstVisiblePosition() + ":");
            for (int row = 0; row < list.getChildCount(); row++) {
                View cell = list.getChildAt(row);
                ImageView image = find(cell, ImageView.class);
                TextView label = find(cell, TextView.class);
                System.out.println(indent + "   " + (image != null && image.getDrawable() != null ? "[image] " : "[no image] ")
                        + (label == null ? "" : label.getText()));
            }
        } else if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                print(((ViewGroup) view).getChildAt(child), indent);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first in child order, checking the view itself first, and returns null
        // when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                T found = find(((ViewGroup) view).getChildAt(child), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
