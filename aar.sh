# Unpacks the AARs given as arguments: their classes go to target/classes, and aapt links
# their resources with the app's into R and target/app.ap_, which Robolectric reads.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/r
mkdir -p target/aar target/r target/classes target/test-classes/com/android/tools
res="" pkgs=""
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    --extra-packages "${pkgs#:}" -J target/r -F target/app.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/app.ap_
android_custom_package=com.norlaRex.prophetStoriesFree
END
