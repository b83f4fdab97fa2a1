#!/usr/bin/env bash
# Run by Maven in target/ as build-res.sh PROJECT_DIR: unpacks the AARs in aar/ onto the class paths and links
# all res in one aapt run: every R, and the resource package that Robolectric reads.
set -e
base=$1
mkdir -p test-classes/com/android/tools generated-sources/r
res=; pkgs=
for a in aar/*/*.aar; do
  d=aar-x/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  case $a in aar/test/*) out=test-classes ;; *) out=classes ;; esac
  unzip -qo "$d/classes.jar" -d $out
  pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  if [ -d "$d/res" ]; then
    # aapt v1 reads no <id name=".."/> in values: it takes the <item type="id"> form.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -J generated-sources/r -F resources.ap_ \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(echo $pkgs | tr ' ' :)" -S "$base/src/main/res" $res
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" \
  > test-classes/com/android/tools/test_config.properties
