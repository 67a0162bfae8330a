#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AndroidX AARs that target/aar holds, puts their classes on the
# class paths, and has aapt write R for the app and each library and the resources apk Robolectric loads.
set -eu
out=$PWD/target
cd "$out/aar"
args=()
mkdir -p "$out/classes"
pkgs=
for a in */*.aar; do
  d=$(dirname "$a")
  (cd "$d" && jar xf "$(basename "$a")")
  if [ -d "$d/res" ]; then args+=(-S "$out/aar/$d/res"); fi
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
for j in */classes.jar */libs/*.jar; do
  if [ -f "$j" ]; then (cd "$out/classes" && jar xf "$out/aar/$j"); fi
done
# aapt v1 does not take the <id name="..."/> shorthand.
sed -i 's/<id name=/<item type="id" name=/' */res/values/*.xml
cd "$out/.."
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "${pkgs#:}"
echo "android_resource_apk=$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"
