#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes where javac and the tests
# see them, and runs Debian's aapt once: R for the app and for each library, and the resource
# package (target/app.ap_) that Robolectric loads in its default (binary) resource mode.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar/$name
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    # aapt (v1) rejects <id name="x"/> in values files.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec \
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  case $name in androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -x "META-INF/*" -d "$out" 2>/dev/null || [ $? -eq 11 ]; fi
  case $name in androidx.test.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I $fw --extra-packages "$extra" -F $t/app.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
P
