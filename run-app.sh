#!/bin/sh
# Start the app for a person: the replacement backend on 127.0.0.1:18080, then the launcher activity
# under Robolectric. Prints the screen the app reaches and writes target/app-start.png.
# Builds first (mvn test-compile; SKIP_BUILD=1 skips it), then runs a plain `java` on the test class path.
set -e
cd "$(dirname "$0")"
[ -n "$SKIP_BUILD" ] || mvn -q -B test-compile
mkdir -p target/tmp
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dscreenshot.dir=target -Djava.io.tmpdir=target/tmp \
  --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  in.welratro.parent.Launch "$@"
