package in.welratro.parent;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for a person: runs {@link AppLauncher} under Robolectric outside of surefire. */
public final class Launch {
    private Launch() {
    }

    /** What surefire's configuration does for `mvn test`, done here for a plain `java` launch. */
    static void prepareJvm() {
        System.setProperty("java.vm.name", "Dalvik");   // Retrofit/OkHttp: Android platform (see pom)
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
    }

    public static void main(String[] args) {
        prepareJvm();
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "[app] ran OK" : "[app] FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
