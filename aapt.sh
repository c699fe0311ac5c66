#!/bin/bash
# Android glue for the Maven build, run by exec-maven-plugin in generate-sources right after
# dependency:copy-dependencies has put every AAR dependency (direct + transitive) in target/aar/.
#  1. unzips each AAR into target/aar/<name>/ and its classes.jar + libs/*.jar into target/classes
#     (target/classes is on javac's and surefire's classpath, so the library classes become visible);
#  2. runs aapt over src/main/res plus each AAR's res/ (first -S wins: the app overrides libraries),
#     writing R.java for the app and for every library package (library code reads its own R) to
#     target/generated-sources/r, and the binary resource apk target/resources.ap_ that Robolectric
#     loads (see src/test/resources/com/android/tools/test_config.properties).
# Needs (Debian): apt-get install -y aapt android-framework-res unzip
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
command -v aapt >/dev/null && command -v unzip >/dev/null ||
  { echo "aapt.sh: run first: apt-get update && apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
classes=target/classes gen=target/generated-sources/r
mkdir -p "$classes" "$gen"
res=() assets=() pkgs=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -qo "$jar" -d "$classes" || [ $? -eq 1 ]  # 1 = only a warning, e.g. an empty classes.jar
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" -F target/resources.ap_
# the project keeps its own com.sky.rider.Manifest; drop the one aapt writes for the declared <permission>
rm -f "$gen/com/sky/rider/Manifest.java"
