#!/usr/bin/env bash
# The AARs' classes, then R (from aapt) and stubs/ as sources in target/r.
set -e
mkdir -p "$(dirname "$0")/../target/r" && cd "$(dirname "$0")/../target"
for a in dependency/*.aar; do
    unzip -qo "$a" -d "${a%.aar}" && unzip -qo "${a%.aar}/classes.jar" -d classes
done
cp -r ../stubs/. r
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res -S dependency/appcompat-v7/res -I /usr/share/android-framework-res/framework-res.apk -J r \
    -F resources.ap_
