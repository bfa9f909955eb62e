package com.zenrolix.urbanactive.cityone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.BackEnd;

/**
 * The app's start in its host: the back-end stand-in on the loopback address, then the manifest's launcher activity
 * with the real Application, followed to the first screen that waits for the user. It prints that screen and the
 * texts it shows, and saves a screenshot to target/start-screen.png.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void start() throws Exception {
        StartFlow flow = new StartFlow().launch().follow(null, 60000);
        File shot = new File("target/start-screen.png");
        flow.screenshot(shot);
        StringBuilder out = new StringBuilder("\nFirst screen: ").append(flow.current.getClass().getSimpleName());
        if (flow.dialog() != null) {
            out.append(" (with a dialog)");
        }
        out.append("\nTexts:");
        for (String text : flow.texts()) {
            out.append("\n  ").append(text.replace('\n', ' '));
        }
        out.append("\nScreenshot: ").append(shot.getAbsolutePath()).append('\n');
        System.out.println(out);
    }
}
