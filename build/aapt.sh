#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies left in target/aars, puts their classes on the class path
# (target/classes; test AARs into target/test-classes) and runs Debian's aapt once over the app's
# resources and every AAR's, which writes R for the app and each AAR package, and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/generated-sources/r $T/classes $T/test-classes $T/aars-unpacked
res=() ; pkgs=()
for dir in aars test-aars; do
  [ -d $T/$dir ] || continue
  for aar in $T/$dir/*.aar; do
    name=$(basename "$aar" .aar); out=$T/aars-unpacked/$name
    rm -rf "$out"; mkdir -p "$out"; unzip -q -o "$aar" -d "$out"
    dest=$T/classes; [ $dir = test-aars ] && dest=$T/test-classes
    [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d $dest -x 'META-INF/*' 2>/dev/null || true
    for jar in "$out"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $dest -x 'META-INF/*' 2>/dev/null || true; done
    [ $dir = aars ] || continue
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then res+=(-S "$out/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=() ; [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galdeza.education
PROPS
