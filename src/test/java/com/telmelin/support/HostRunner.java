package com.telmelin.support;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

/**
 * Runs the program under Robolectric for a person (README, "Run the program"): starts the backend,
 * launches the launcher activity through the Application, prints the screen and writes its PNG,
 * then follows typed steps, one per line, from the file named by -Dsteps or from standard input:
 * <pre>
 *   tap ID                  tap the view with that id name
 *   taptext TEXT            tap the view showing exactly TEXT (rows without an id)
 *   tapitem ID N            tap row N (from 0) of the list with that id (or the list inside it)
 *   camera qr TEXT          hold a QR code holding TEXT before the camera (camera face: a face;
 *                           camera none: nothing)
 *   swipe ID X0 Y0 X1 Y1    a finger from (X0,Y0) to (X1,Y1) on the view, fractions of its size
 *   pick FILE               hand FILE back to the newest request to another app (picker)
 *   allow                   allow the permissions the screen asks for (the system's dialog)
 *   type ID TEXT            type TEXT into the view with that id name
 *   enter ID                press the keyboard's action key (search, done) in that text field
 *   wheel TEXT              turn the shown picker wheel that lists TEXT to it
 *   back                    press back
 *   open ROUTE[@GROUP] [KEY=VALUE]  open an ARouter route with string extras (VALUE 12L: a long)
 *   wait [SECONDS]          wait for the background work to finish (and SECONDS more)
 *   print                   print the screen again (and write its PNG)
 *   toast                   print the newest toast
 *   sms ID PHONE            type the code the backend sent to PHONE (the SMS) into view ID
 *   login PHONE             log a registered user in without the screens and start the program anew
 *   restart                 end the program and start it again (its stored preferences stay)
 *   upgrade                 let Bugly's upgrade check reach the backend (it publishes a newer
 *                           version) and start the program anew
 *   push [EXTRA]            open a push notification (JPush's broadcast; EXTRA its JSON)
 *   intent                  print the newest intent sent to another app (installer, dialer...)
 *   wechat CODE             WeChat answers the payment under way (CODE -1 failed, -2 cancelled:
 *                           it never answers paid here), as its SDK delivers it to the entry activity
 *   quit                    end the run (through Maven, standard input never reaches its end)
 *   # ...                   a comment
 * </pre>
 * Not a test: surefire's default patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Host.PHONE)
public class HostRunner {
    private int shots;

    public static void main(String[] args) {
        for (Failure failure : JUnitCore.runClasses(HostRunner.class).getFailures()) {
            System.out.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0); // the app's pools and services keep threads that would hold the JVM open
    }

    @Test
    public void run() throws Exception {
        System.out.println("backend: " + Host.startBackend());
        Host.launchLauncher();
        print();
        String file = System.getProperty("steps", "");
        InputStream in = file.isEmpty() ? System.in : new FileInputStream(file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            System.out.println("> " + line);
            try {
                step(line.split("\\s+", 3));
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
        Host.reset();
    }

    private void step(String[] word) throws Exception {
        switch (word[0]) {
            case "tap":
                Host.tap(word[1]);
                break;
            case "tapitem":
                Host.tapItem(word[1], Integer.parseInt(word[2]));
                break;
            case "camera": // camera qr TEXT | camera face | camera none
                Host.camera(word[1].equals("qr") ? Host.qrPicture(word[2]) : word[1].equals("face") ? Host.facePicture() : null);
                break;
            case "swipe":
                String[] at = word[2].split("\\s+");
                Host.swipe(word[1], Float.parseFloat(at[0]), Float.parseFloat(at[1]), Float.parseFloat(at[2]), Float.parseFloat(at[3]));
                break;
            case "taptext":
                Host.tapText(word.length > 2 ? word[1] + " " + word[2] : word[1]);
                break;
            case "restart":
                Host.restart();
                print();
                break;
            case "allow":
                Host.allow();
                break;
            case "pick":
                Host.pick(new File(word[1]));
                break;
            case "type":
                Host.type(word[1], word.length > 2 ? word[2] : "");
                break;
            case "wheel":
                Host.wheel(word.length > 2 ? word[1] + " " + word[2] : word[1]);
                break;
            case "enter":
                Host.enter(word[1]);
                break;
            case "back":
                Host.back();
                break;
            case "open":
                Map<String, String> extras = new LinkedHashMap<>();
                if (word.length > 2) {
                    for (String pair : word[2].split("\\s+")) {
                        String[] kv = pair.split("=", 2);
                        extras.put(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                }
                Host.open(word[1], extras);
                break;
            case "wait":
                if (word.length > 1) {
                    Host.waitFor(Integer.parseInt(word[1]));
                }
                Host.settle();
                break;
            case "print":
                print();
                break;
            case "toast":
                System.out.println("toast: " + Host.lastToast());
                break;
            case "sms":
                Host.type(word[1], Backend.store().codes.get(word[2]).getString("code"));
                break;
            case "push":
                Host.openPush(word.length > 1 ? String.join(" ", java.util.Arrays.copyOfRange(word, 1, word.length)) : "{\"data\":\"{}\"}");
                break;
            case "wechat":
                if (Integer.parseInt(word[1]) == 0) {
                    throw new IllegalArgumentException("no payment is ever made here: WeChat answers -1 or -2");
                }
                Host.weChatPays(Integer.parseInt(word[1]));
                break;
            case "intent":
                System.out.println("to another app: " + Host.lastExternal());
                break;
            case "upgrade":
                Host.reachUpgradeServer();
                Host.relaunch();
                print();
                break;
            case "login":
                Host.login(word[1]);
                Host.relaunch();
                print();
                break;
            default:
                System.out.println("! unknown step: " + word[0]);
        }
    }

    private void print() throws Exception {
        System.out.println(Host.screenText());
        File dir = new File(System.getProperty("shots", "target/screens"));
        dir.mkdirs();
        File png = new File(dir, String.format("screen-%02d.png", ++shots));
        Host.screenshot(png);
        System.out.println("(screenshot " + png.getPath() + ")");
    }
}
