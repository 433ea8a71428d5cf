#!/usr/bin/env bash
# Makes R for the app, for com.sytenix and for every library with resources, and the resource
# file that Robolectric reads, with Debian's aapt.  Called by the build: aapt.sh BASEDIR TARGET
set -euo pipefail
base=$1; target=$2
gen=$target/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk
args=(-S "$base/src/main/res")
pkgs=com.sytenix
: > "$target/aar/dropped.txt"
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  python3 "$base/build/libres.py" "$dir/res" "$dir/res1" >> "$target/aar/dropped.txt"
  args+=(-S "$dir/res1"); pkgs=$pkgs:$pkg
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" "${args[@]}" --extra-packages "$pkgs" -J "$gen" -F "$target/resources.ap_"
python3 "$base/build/rfix.py" "$target/aar/dropped.txt" "$gen"
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.fenvetro.worksschememonitoring
PROPS
