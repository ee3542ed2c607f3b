#!/usr/bin/env bash
# Puts the copied AARs' classes on the class path; aapt makes the R classes and resources Robolectric loads.
set -e
cd "$(dirname "$0")"
mkdir -p target/x target/r target/test-classes/com/android/tools
res=() pkgs=()
for aar in $(find target/dependency -name '*.aar'); do
    d=target/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d target/classes
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/r -F target/res.apk
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/res.apk
android_custom_package=com.world.news.corr\n' > target/test-classes/com/android/tools/test_config.properties
