#!/usr/bin/env bash
# generate-sources helper, run by exec-maven-plugin (see pom.xml):
#   tools/android-prepare.sh <basedir> <buildDir> <classesDir> <testClassesDir> <framework-res.apk>
# Input: AARs copied by maven-dependency-plugin to <buildDir>/aar/*.aar (app) and <buildDir>/aar-test/*.aar (test).
#  1. unzips each AAR to <dir>/<artifactId>/ and extracts its classes.jar (+ libs/*.jar) into
#     <classesDir> (app AARs) or <testClassesDir> (test AARs). Those dirs are on the compile/test
#     classpath by definition. (system-scope deps pointing into target/ don't work: Maven resolves
#     the project's dependencies before the first mojo runs, i.e. before the AARs exist.)
#  2. aapt (v1, non-library mode => R ids are constants) over app res + AAR res:
#       <buildDir>/generated-sources/r/**/R.java  (manifest package + --extra-packages of AARs with res)
#       <buildDir>/resources.ap_                  (binary resources apk for Robolectric)
#  3. writes <buildDir>/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
BUILD=$2
CLASSES=$3
TEST_CLASSES=$4
FRAMEWORK_RES=${5:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
GEN_R="$BUILD/generated-sources/r"
APK="$BUILD/resources.ap_"
CFG_DIR="$BUILD/generated-test-resources/robolectric/com/android/tools"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
JAR=jar
if [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/jar" ]; then JAR="$JAVA_HOME/bin/jar"; fi

# 1. <aarDir>/*.aar -> <aarDir>/<name>/ ; classes -> <dest>
explode_aars() { # <aarDir> <destClassesDir>
  mkdir -p "$2"
  local aar dir j
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    if [ ! -f "$dir/.unzipped" ] || [ "$aar" -nt "$dir/.unzipped" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && "$JAR" xf "$aar") && touch "$dir/.unzipped"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && "$JAR" xf "$j"); fi
    done
  done
}
explode_aars "$BUILD/aar" "$CLASSES"
explode_aars "$BUILD/aar-test" "$TEST_CLASSES"

# 2. aapt: app resources first (they take precedence), then every app AAR that ships resources.
RES_ARGS=(-S "$BASEDIR/src/main/res")
EXTRA_PKGS=()
for dir in "$BUILD"/aar/*/; do
  if [ ! -d "$dir/res" ] || [ -z "$(ls -A "$dir/res")" ]; then continue; fi
  RES_ARGS+=(-S "${dir%/}/res")
  # R class for the library's own package too (e.g. android.support.v7.appcompat.R)
  EXTRA_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
done
ASSET_ARGS=()
if [ -d "$BASEDIR/src/main/assets" ]; then ASSET_ARGS=(-A "$BASEDIR/src/main/assets"); fi
EXTRA_ARGS=()
if [ ${#EXTRA_PKGS[@]} -gt 0 ]; then EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${EXTRA_PKGS[*]}")"); fi

rm -rf "$GEN_R" && mkdir -p "$GEN_R" "$CFG_DIR"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  "${RES_ARGS[@]}" ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  -I "$FRAMEWORK_RES" \
  ${EXTRA_ARGS[@]+"${EXTRA_ARGS[@]}"} \
  -J "$GEN_R" \
  -F "$APK"

# 3. The keys Robolectric 4.18.1 reads (org.robolectric.internal.DefaultManifestFactory);
#    android_merged_resources / android_merged_assets are not read any more (assets go into the apk via -A).
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
cat > "$CFG_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
