#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (their classes into target/classes,
# the test ones into target/test-classpath), then writes R for the app, for
# com.fof.android.vlcplayer and for each AAR, and the resource apk that Robolectric loads
# (target/app.ap_), with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
mkdir -p "$gen" target/classes target/test-classpath
for aar in target/aar-files/*.aar target/test-aar-files/*.aar; do
  dir=target/aars/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../../../$aar")
  case "$aar" in
    target/test-*) out=target/test-classpath ;;
    *) out=target/classes ;;
  esac
  [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "../../$dir/classes.jar")
done
args=()
packages=com.fof.android.vlcplayer
for aar in target/aar-files/*.aar; do
  dir=target/aars/$(basename "$aar" .aar)
  [ -d "$dir/res" ] || continue
  # aapt reads <item type="id" .../>, not the short <id .../> of newer AARs.
  find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  args+=(-S "$dir/res")
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ --extra-packages "$packages"
