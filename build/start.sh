#!/bin/sh
# The start command: runs the app under Robolectric from the manifest's launcher with the backend
# stand-in up. User actions (README's Start section, or the top of StartCommand.kt lists them), one
# a line, come from the file given as the first argument, else from standard input.
cd "$(dirname "$0")/.." || exit 1
if [ -n "$1" ]; then actions=$(realpath "$1"); else actions=$(mktemp); cat > "$actions"; fi
# The build stamps itself (target/built.stamp); with no source, stand-in, build file or list newer
# than the stamp, the app as built is run (surefire alone), else it is built first.
goal=test
if [ -f target/built.stamp ] && [ -z "$(find pom.xml not-built.txt build src stubs -newer target/built.stamp -print -quit)" ]; then
  goal=surefire:test
fi
exec mvn -B -o -q $goal -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.actions="$actions" -DtrimStackTrace=false -Dsurefire.useFile=false
