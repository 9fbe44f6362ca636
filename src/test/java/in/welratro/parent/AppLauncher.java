package in.welratro.parent;

import android.app.Activity;

import in.welratro.parent.view.login.LoginActivity;
import in.welratro.parent.view.splash.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start" the app for a person: the replacement backend on 127.0.0.1:18080, then the manifest's
 * launcher activity under Robolectric (native graphics). It prints the screen the app reaches
 * with its texts and writes a PNG of it. Not a test (surefire's includes don't match the name);
 * run it with {@link Launch} (run-app.sh).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("[app] backend on http://127.0.0.1:18080/");
        launch(SplashActivity.class);
        idleFor(2000);
        Activity screen = next(LoginActivity.class);
        System.out.println("[app] screen: " + screen.getClass().getSimpleName());
        System.out.print(Screens.visibleText(screen.getWindow().getDecorView()));
        File png = Screens.saveScreen(screen, "app-start.png");
        System.out.println("[app] wrote " + png.getAbsolutePath());
    }
}
