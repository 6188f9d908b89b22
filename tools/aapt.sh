#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project folder, after
# maven-dependency-plugin copied the AARs to target/aar/<scope>/. It
#  1. unpacks each AAR and puts its classes.jar into target/classes (test AARs: target/test-classes),
#  2. runs Debian's aapt over src/main/res plus every AAR's res/, writing R.java for the app and for
#     each library package into target/generated-sources/r, and target/resources.ap_ (the compiled
#     resources and binary manifest that Robolectric loads).
set -eu
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/no-sources
RES="" PKGS=""
for aar in $T/aar/*/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  case "$aar" in
    $T/aar/test/*) out=$T/test-classes ;;
    *)             out=$T/classes ;;
  esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  # Only main-scope AARs that carry resources take part in aapt (the others have no R class).
  if [ "$out" = $T/classes ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    RES="$RES -S $dir/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)"
  fi
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
# -S order is priority: the app's res first, then the libraries.
exec aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I "$FRAMEWORK" \
  --extra-packages "${PKGS#:}" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
