#!/bin/sh
# The start command: runs the app under Robolectric from the manifest's launcher with the backend
# stand-in up. User actions (README's Start section, or the top of StartCommand.kt lists them), one
# a line, come from the file given as the first argument, else from standard input.
cd "$(dirname "$0")/.." || exit 1
if [ -n "$1" ]; then actions=$(realpath "$1"); else actions=$(mktemp); cat > "$actions"; fi
exec mvn -B -o -q test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.actions="$actions" -DtrimStackTrace=false -Dsurefire.useFile=false
