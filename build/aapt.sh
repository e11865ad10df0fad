#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars: its classes.jar goes onto the class path
# (target/classes), its res/ is compiled with the app's and stubs/ resources by Debian's aapt into
# the R classes (target/generated-sources/r) and the resources that Robolectric loads (target/resources.ap_).
set -euo pipefail
t=target
mkdir -p "$t/classes" "$t/generated-sources/r"
packages=com.imagecrop.library
res=(-S src/main/res -S stubs/res)
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 reads neither <id name=…/> nor the API 31 attribute android:lStar.
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' \
      -e 's/android:lStar/android_lStar/g' {} +
    res+=(-S "$d/res")
    packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$packages" -M src/main/AndroidManifest.xml \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_"
