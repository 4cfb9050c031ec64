// The start command (README "Start"): runs the program on Robolectric against the stand-in server,
// from the launcher; prints each screen it reaches and draws it to screen-N.png in the build folder
// (target/) until the screen stays the same for three seconds (twenty at most). It is not a test:
// its name keeps it out of `mvn test`.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.sdk.common.config.UrlConst;
import com.quarivik.core.redpacket.http.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(0).start();
        System.out.println("[start] stand-in server on " + server.baseUrl());
        UrlConst.url = server.baseUrl();
        Request.INSTANCE.setUrl(server.baseUrl());
        try {
            Host host = new Host();
            host.launch();
            String shown = "";
            int screens = 0;
            long end = System.currentTimeMillis() + 20_000;
            long still = System.currentTimeMillis() + 3_000;
            while (System.currentTimeMillis() < Math.min(end, still)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                host.settleFor(100);
                String screen = host.describe();
                if (!screen.equals(shown)) {
                    shown = screen;
                    File png = new File(System.getProperty("build.dir", "target"), "screen-" + ++screens + ".png");
                    host.screenshot(png);
                    System.out.print("[start] screen " + screens + " (" + png + "):\n" + screen);
                    still = System.currentTimeMillis() + 3_000;
                }
            }
        } finally {
            server.stop();
        }
    }
}
