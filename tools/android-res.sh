#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars onto the class
# path, links the app's and the AARs' resources with Debian's aapt (R classes and
# target/resources.ap_), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-unpacked
res_args=()
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# packages of the first commit that import an R of their own
pkgs+=(com.alipay.watch.point com.alipay.watch.personalcenter com.alipay.watch.res com.alipay.watch.skincenter
       com.alipay.watch.feature com.alipay.watch.checkname.res com.alipay.watch.memberkit.res com.alipay.watch.member)
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I $FRAMEWORK -F $T/resources.ap_ -J $T/generated-sources/r \
  --custom-package com.eg.android.AlipayGphone.x --extra-packages "$extra"
# assets whose names Debian's aapt 1 refuses (non-ASCII: the idioms' voices) join the package after it
python3 - <<'PY'
import os, zipfile
src = 'src/main/assets-utf8'
with zipfile.ZipFile('target/resources.ap_', 'a') as z:
    for d, _, files in os.walk(src):
        for f in sorted(files):
            z.write(os.path.join(d, f), 'assets/' + os.path.relpath(os.path.join(d, f), src), zipfile.ZIP_STORED)
PY
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.eg.android.AlipayGphone.x
PROPS
